/*
 * Gives OutlineShape a constant KIND_HALLOWEEN grid.
 */
package com.dorratia.textart.designapps.textcreator.halloween;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A candy corn.
 */
public class HalloweenShape11 extends OutlineShape {

    public HalloweenShape11() {
        // Twelve rows of twelve whose widths go 8, 10, 12, 12, 10, 10, 8, 8, 6, 4, 4 and 2,
        // narrowing to a two-cell point.
        super(KIND_HALLOWEEN,
                "..########..",
                ".##########.",
                "############",
                "############",
                ".##########.",
                ".##########.",
                "..########..",
                "..########..",
                "...######...",
                "....####....",
                "....####....",
                ".....##.....");
    }
}
