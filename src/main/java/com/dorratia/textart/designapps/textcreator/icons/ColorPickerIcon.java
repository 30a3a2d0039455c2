/*
 * Builds a fixed icon for OutlineShape from the inherited KIND_ICON kind and a grid of '#' and '.'
 * rows.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A colour dropper.
 */
public class ColorPickerIcon extends OutlineShape {

    public ColorPickerIcon() {
        // The 12-by-12 grid runs as a diagonal band from the upper right corner to the single '#'
        // at the lower left.
        super(KIND_ICON,
                ".........###",
                "........####",
                ".......#####",
                "......#####.",
                ".....####...",
                "....###.....",
                "...###......",
                "..###.......",
                ".###........",
                "###.........",
                "##..........",
                "#...........");
    }
}
