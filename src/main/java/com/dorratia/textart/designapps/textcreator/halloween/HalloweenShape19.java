/*
 * Passes OutlineShape a constant KIND_HALLOWEEN grid.
 */
package com.dorratia.textart.designapps.textcreator.halloween;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A lit candle.
 */
public class HalloweenShape19 extends OutlineShape {

    public HalloweenShape19() {
        // Twelve rows of ten: a small cross of '#' in rows 1 to 3, a six-wide body in columns 3 to
        // 8 for rows 4 to 10, and two full base rows.
        super(KIND_HALLOWEEN,
                "....#.....",
                "...###....",
                "....#.....",
                "..######..",
                "..######..",
                "..######..",
                "..######..",
                "..######..",
                "..######..",
                "..######..",
                "##########",
                "##########");
    }
}
