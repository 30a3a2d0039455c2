/*
 * Hands OutlineShape one literal KIND_HALLOWEEN grid.
 */
package com.dorratia.textart.designapps.textcreator.halloween;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A crescent moon.
 */
public class HalloweenShape5 extends OutlineShape {

    public HalloweenShape5() {
        // Twelve rows of ten; the thickest part is columns 1 to 4 of rows 5 to 8, and the thin
        // ends reach right in row 1 and in rows 11 and 12.
        super(KIND_HALLOWEEN,
                "....###...",
                "..###.....",
                ".####.....",
                ".###......",
                "####......",
                "####......",
                "####......",
                "####......",
                ".####.....",
                ".#####....",
                "..########",
                "....####..");
    }
}
