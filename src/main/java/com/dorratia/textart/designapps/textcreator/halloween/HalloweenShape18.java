/*
 * Builds a KIND_HALLOWEEN OutlineShape from fixed rows.
 */
package com.dorratia.textart.designapps.textcreator.halloween;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A haunted house.
 */
public class HalloweenShape18 extends OutlineShape {

    public HalloweenShape18() {
        // Twelve by twelve; rows 1 to 6 widen by two cells each, rows 8 and 9 leave two 2-wide '.'
        // windows, and rows 11 and 12 leave a gap at columns 6-7.
        super(KIND_HALLOWEEN,
                ".....##.....",
                "....####....",
                "...######...",
                "..########..",
                ".##########.",
                "############",
                ".##########.",
                ".##..##..##.",
                ".##..##..##.",
                ".##########.",
                ".####..####.",
                ".####..####.");
    }
}
