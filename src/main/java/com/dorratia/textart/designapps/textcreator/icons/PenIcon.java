/*
 * Declares a fixed icon: the constructor passes OutlineShape the KIND_ICON kind and its rows of
 * characters.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A pen.
 */
public class PenIcon extends OutlineShape {

    public PenIcon() {
        // The 12-by-12 grid is a three-wide diagonal from the upper right, thinning to single
        // cells in the last two rows.
        super(KIND_ICON,
                "..........#.",
                ".........###",
                "........###.",
                ".......###..",
                "......###...",
                ".....###....",
                "....###.....",
                "...###......",
                "..###.......",
                "..##........",
                ".#..........",
                "#...........");
    }
}
