/*
 * Supplies OutlineShape with the KIND_ICON kind and a fixed grid so that every instance holds the
 * same rows.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A parachute with its load.
 */
public class ParachuteIcon extends OutlineShape {

    public ParachuteIcon() {
        // The grid is 10 rows of 12, mirrored left to right; rows 4 to 7 hold single cells closing
        // in one column per row.
        super(KIND_ICON,
                "...######...",
                ".##########.",
                "############",
                "############",
                "#..........#",
                ".#........#.",
                "..#......#..",
                "...#....#...",
                "....####....",
                "....####....");
    }
}
