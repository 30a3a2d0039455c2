/*
 * Supplies a fixed grid to OutlineShape under KIND_HALLOWEEN; nothing is computed.
 */
package com.dorratia.textart.designapps.textcreator.halloween;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A pumpkin with its stem.
 */
public class HalloweenShape1 extends OutlineShape {

    public HalloweenShape1() {
        // Twelve by twelve: a two-column stem in rows 1 and 2, a '.' notch below it in row 3, full
        // rows 4 to 10, and two separate lobes in the bottom row.
        super(KIND_HALLOWEEN,
                ".....##.....",
                ".....##.....",
                ".####..####.",
                "############",
                "############",
                "############",
                "############",
                "############",
                "############",
                "############",
                ".##########.",
                "..###..###..");
    }
}
