/*
 * Builds a KIND_HALLOWEEN OutlineShape from a constant grid.
 */
package com.dorratia.textart.designapps.textcreator.halloween;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A witch's broom.
 */
public class HalloweenShape13 extends OutlineShape {

    public HalloweenShape13() {
        // Twelve by twelve; a two-cell handle steps one column left per row, from columns 11-12 in
        // row 1 to columns 6-7 in row 6, and then the wider head fills the lower left.
        super(KIND_HALLOWEEN,
                "..........##",
                ".........##.",
                "........##..",
                ".......##...",
                "......##....",
                ".....##.....",
                "...#####....",
                "..######....",
                ".######.....",
                "#######.....",
                "######......",
                "####........");
    }
}
