/*
 * Passes a constant grid to OutlineShape as a KIND_HALLOWEEN shape.
 */
package com.dorratia.textart.designapps.textcreator.halloween;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A ghost, its eyes left empty.
 */
public class HalloweenShape15 extends OutlineShape {

    public HalloweenShape15() {
        // Matches HalloweenShape2 row for row except rows 4 and 5, which each leave '.' at columns
        // 4-5 and 8-9.
        super(KIND_HALLOWEEN,
                "....####....",
                "..########..",
                ".##########.",
                ".##..##..##.",
                "###..##..###",
                "############",
                "############",
                "############",
                "############",
                "############",
                "############",
                "##..####..##");
    }
}
