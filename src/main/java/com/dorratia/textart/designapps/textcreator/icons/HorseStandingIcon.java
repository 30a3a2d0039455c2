/*
 * Hands OutlineShape the inherited KIND_ICON kind and a fixed grid of '#' and '.' rows for this
 * icon.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A standing horse.
 */
public class HorseStandingIcon extends OutlineShape {

    public HorseStandingIcon() {
        // The grid is 12 by 12; the top four rows run up to the right, and rows 8 to 11 split into
        // two separate columns of cells.
        super(KIND_ICON,
                ".........##.",
                "........####",
                ".......####.",
                "......###...",
                ".#########..",
                "##########..",
                ".#########..",
                ".#########..",
                ".##....##...",
                ".##....##...",
                ".#.....#....",
                ".#.....#....");
    }
}
