/*
 * Builds a fixed icon by handing OutlineShape the inherited KIND_ICON kind and its rows of
 * characters.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A round pot with a handle.
 */
public class KledyIcon extends OutlineShape {

    public KledyIcon() {
        // The grid is 11 rows of 12, mirrored left to right; rows 1 and 2 hold single '#' cells at
        // columns 3 and 8 around a four-dot gap.
        super(KIND_ICON,
                "....####....",
                "...#....#...",
                "...#....#...",
                "..########..",
                ".##########.",
                "############",
                "############",
                "############",
                "############",
                ".##########.",
                "..########..");
    }
}
