/*
 * Builds a KIND_HALLOWEEN OutlineShape from literal rows.
 */
package com.dorratia.textart.designapps.textcreator.halloween;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A potion bottle.
 */
public class HalloweenShape22 extends OutlineShape {

    public HalloweenShape22() {
        // Twelve by twelve: a four-wide cap in rows 1 and 2 and a two-wide neck in rows 3 and 4,
        // then a body that widens to full width in rows 8 to 10.
        super(KIND_HALLOWEEN,
                "....####....",
                "....####....",
                ".....##.....",
                ".....##.....",
                "....####....",
                "..########..",
                ".##########.",
                "############",
                "############",
                "############",
                ".##########.",
                "..########..");
    }
}
