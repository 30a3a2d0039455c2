/*
 * Hands OutlineShape the inherited KIND_ICON kind and a fixed grid of '#' and '.' rows for this
 * icon.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A feather pen.
 */
public class PenFeatherIcon extends OutlineShape {

    public PenFeatherIcon() {
        // The 12-by-12 grid runs a band up to six wide from the upper right, thinning to a single
        // '#' at the lower left.
        super(KIND_ICON,
                ".........###",
                ".......#####",
                "......######",
                ".....######.",
                "....######..",
                "...######...",
                "...#####....",
                "..####......",
                "..##........",
                ".##.........",
                "##..........",
                "#...........");
    }
}
