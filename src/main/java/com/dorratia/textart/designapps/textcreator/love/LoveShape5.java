/*
 * Passes an eight-row, sixteen-column KIND_LOVE mask; columns 7 and 8 are empty in rows 0 and 4 to
 * 7, so only a rectangle kept within rows 1 to 3 can span both hearts.
 */
package com.dorratia.textart.designapps.textcreator.love;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * Two hearts side by side.
 */
public class LoveShape5 extends OutlineShape {

    public LoveShape5() {
        super(KIND_LOVE,
                ".######..######.",
                "################",
                "################",
                "################",
                ".######..######.",
                ".######..######.",
                "..####....####..",
                "...##......##...");
    }
}
