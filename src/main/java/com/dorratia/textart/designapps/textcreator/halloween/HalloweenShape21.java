/*
 * Gives OutlineShape a hard-coded KIND_HALLOWEEN grid.
 */
package com.dorratia.textart.designapps.textcreator.halloween;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A wrapped candy.
 */
public class HalloweenShape21 extends OutlineShape {

    public HalloweenShape21() {
        // Eight rows of fourteen, mirrored both ways; the end wedges grow from one to three cells
        // toward the full middle rows 4 and 5.
        super(KIND_HALLOWEEN,
                "#............#",
                "##...####...##",
                "###.######.###",
                "##############",
                "##############",
                "###.######.###",
                "##...####...##",
                "#............#");
    }
}
