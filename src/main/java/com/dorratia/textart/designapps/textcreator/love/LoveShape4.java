/*
 * Passes a thirteen-row, fourteen-column KIND_LOVE mask whose middle rows are mostly dots, so
 * containsRect refuses any word rectangle placed inside the ring and draw leaves that area
 * unpainted.
 */
package com.dorratia.textart.designapps.textcreator.love;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A heart outline, its inside left empty.
 */
public class LoveShape4 extends OutlineShape {

    public LoveShape4() {
        // Fourteen columns by thirteen rows gives 1400 x 1300 shape units.
        super(KIND_LOVE,
                "..####..####..",
                ".############.",
                "##############",
                "####......####",
                "###........###",
                "###........###",
                "###........###",
                ".###......###.",
                ".####....####.",
                "..####..####..",
                "...########...",
                "....######....",
                ".....####.....");
    }
}
