/*
 * Declares a fixed icon whose constructor gives OutlineShape the KIND_ICON kind and its character
 * rows.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A magic wand with a star.
 */
public class MagicWandIcon extends OutlineShape {

    public MagicWandIcon() {
        // The grid is 11 rows of 12; rows 0 to 4 widen and narrow around column 7, and a two-wide
        // diagonal runs down to the lower left.
        super(KIND_ICON,
                ".......#....",
                "......###...",
                "....#######.",
                ".....#####..",
                ".....##.##..",
                "....##......",
                "...##.......",
                "..##........",
                ".##.........",
                "##..........",
                "#...........");
    }
}
