/*
 * Gives OutlineShape a constant KIND_HALLOWEEN grid.
 */
package com.dorratia.textart.designapps.textcreator.halloween;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A witch's hat.
 */
public class HalloweenShape6 extends OutlineShape {

    public HalloweenShape6() {
        // Eleven rows of twelve; the cone leans, with its single-cell tip in column 8 of row 1 and
        // its base seven wide in rows 8 and 9, above a full brim in rows 10 and 11.
        super(KIND_HALLOWEEN,
                ".......#....",
                "......##....",
                "......##....",
                ".....###....",
                ".....####...",
                "....#####...",
                "....#####...",
                "...#######..",
                "...#######..",
                "############",
                "############");
    }
}
