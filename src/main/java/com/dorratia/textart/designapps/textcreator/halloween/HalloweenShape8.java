/*
 * Passes a literal KIND_HALLOWEEN grid to OutlineShape.
 */
package com.dorratia.textart.designapps.textcreator.halloween;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A tombstone.
 */
public class HalloweenShape8 extends OutlineShape {

    public HalloweenShape8() {
        // Twelve by twelve: a six-wide top row, ten-wide rows 2 to 10 in columns 2 to 11, and two
        // full rows as the base.
        super(KIND_HALLOWEEN,
                "...######...",
                ".##########.",
                ".##########.",
                ".##########.",
                ".##########.",
                ".##########.",
                ".##########.",
                ".##########.",
                ".##########.",
                ".##########.",
                "############",
                "############");
    }
}
