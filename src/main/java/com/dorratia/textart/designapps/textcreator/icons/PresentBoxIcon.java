/*
 * Gives OutlineShape the inherited KIND_ICON kind and a fixed grid, one string per row.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A present box with its bow.
 */
public class PresentBoxIcon extends OutlineShape {

    public PresentBoxIcon() {
        // The 12-by-12 grid is mirrored left to right; rows 3 to 5 are fully solid and the six
        // rows below are one column narrower on each side.
        super(KIND_ICON,
                "..##....##..",
                "...##..##...",
                "....####....",
                "############",
                "############",
                "############",
                ".##########.",
                ".##########.",
                ".##########.",
                ".##########.",
                ".##########.",
                ".##########.");
    }
}
