/*
 * Supplies OutlineShape with the KIND_ICON kind and a fixed grid of '#' and '.' rows.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A bin with its lid.
 */
public class RecycleBinIcon extends OutlineShape {

    public RecycleBinIcon() {
        // The grid is 10 rows of 12; rows 4 to 7 repeat one pattern of single-dot gaps between
        // filled columns.
        super(KIND_ICON,
                "....####....",
                "############",
                "############",
                ".##########.",
                ".#.##.##.##.",
                ".#.##.##.##.",
                ".#.##.##.##.",
                ".#.##.##.##.",
                ".##########.",
                "..########..");
    }
}
