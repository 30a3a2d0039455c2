/*
 * Hands OutlineShape the inherited KIND_ICON kind and a fixed grid of '#' and '.' rows, one string
 * per row.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A lion's head with its mane, its eyes left empty.
 */
public class LionHeadSymbolIcon extends OutlineShape {

    public LionHeadSymbolIcon() {
        // The 12-by-12 grid is mirrored left to right; row 5 holds the only interior gaps, single
        // dots at columns 4 and 7, and the first and last rows are the same.
        super(KIND_ICON,
                ".....##.....",
                "..########..",
                "..########..",
                ".##########.",
                "############",
                ".###.##.###.",
                ".##########.",
                "############",
                ".##########.",
                "..########..",
                "..########..",
                ".....##.....");
    }
}
