/*
 * Supplies a fixed grid to OutlineShape, tagged KIND_HALLOWEEN.
 */
package com.dorratia.textart.designapps.textcreator.halloween;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A ghost.
 */
public class HalloweenShape2 extends OutlineShape {

    public HalloweenShape2() {
        // Twelve by twelve; rows 5 to 11 are full, and the last row leaves '.' at columns 3-4 and
        // 9-10, giving an uneven bottom edge.
        super(KIND_HALLOWEEN,
                "....####....",
                "..########..",
                ".##########.",
                ".##########.",
                "############",
                "############",
                "############",
                "############",
                "############",
                "############",
                "############",
                "##..####..##");
    }
}
