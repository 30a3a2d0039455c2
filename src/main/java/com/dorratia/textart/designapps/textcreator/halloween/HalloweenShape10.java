/*
 * Passes a hard-coded KIND_HALLOWEEN grid to OutlineShape.
 */
package com.dorratia.textart.designapps.textcreator.halloween;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A cauldron with bubbles.
 */
public class HalloweenShape10 extends OutlineShape {

    public HalloweenShape10() {
        // Twelve by twelve; row 1 holds two separate runs of '#' above a full row 2, row 3 is one
        // cell narrower on each side, and rows 11 and 12 end as two legs.
        super(KIND_HALLOWEEN,
                "...#..##....",
                "############",
                ".##########.",
                "############",
                "############",
                "############",
                "############",
                "############",
                ".##########.",
                "..########..",
                "..#......#..",
                ".##......##.");
    }
}
