/*
 * Hands OutlineShape the inherited KIND_ICON kind and a fixed grid, one string per row, for this
 * icon.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A graduation cap with its tassel.
 */
public class GraduationIcon extends OutlineShape {

    public GraduationIcon() {
        // The grid is 10 rows of 12; rows 5 to 9 set a '#' in the last column, apart from the
        // body, down to the bottom row.
        super(KIND_ICON,
                ".....##.....",
                "...######...",
                ".##########.",
                "############",
                ".##########.",
                "...######..#",
                "...######..#",
                "...######..#",
                "....####...#",
                "...........#");
    }
}
