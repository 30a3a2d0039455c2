/*
 * Passes OutlineShape the inherited KIND_ICON kind and a fixed grid of '#' and '.' rows.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A guitar.
 */
public class GuitarIcon extends OutlineShape {

    public GuitarIcon() {
        // The 12-by-12 grid runs a two- or three-wide band from the upper right down to a wider
        // block in rows 4 to 11 on the left.
        super(KIND_ICON,
                "..........##",
                ".........###",
                "........##..",
                ".......##...",
                "...####.....",
                "..######....",
                ".#######....",
                "..######....",
                ".########...",
                "##########..",
                ".########...",
                "..######....");
    }
}
