/*
 * Hands OutlineShape a literal KIND_HALLOWEEN grid.
 */
package com.dorratia.textart.designapps.textcreator.halloween;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A bone.
 */
public class HalloweenShape16 extends OutlineShape {

    public HalloweenShape16() {
        // Six rows of fourteen, mirrored both ways; rows 3 and 4 are full, and both ends swell
        // into knobs.
        super(KIND_HALLOWEEN,
                ".##........##.",
                "####......####",
                "##############",
                "##############",
                "####......####",
                ".##........##.");
    }
}
