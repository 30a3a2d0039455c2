/*
 * Builds a fixed icon by handing OutlineShape the KIND_ICON kind and its character rows, one
 * string per row.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A paint brush.
 */
public class PaintBrushIcon extends OutlineShape {

    public PaintBrushIcon() {
        // The 12-by-12 grid runs a two-wide diagonal from the upper right down to the wider block
        // filling the lower left.
        super(KIND_ICON,
                "..........##",
                ".........##.",
                "........##..",
                ".......##...",
                "......##....",
                ".....##.....",
                "...####.....",
                "..#####.....",
                ".#####......",
                "######......",
                "#####.......",
                "###.........");
    }
}
