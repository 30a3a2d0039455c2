/*
 * Supplies OutlineShape with a fixed KIND_HALLOWEEN grid.
 */
package com.dorratia.textart.designapps.textcreator.halloween;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A sitting cat with its tail.
 */
public class HalloweenShape4 extends OutlineShape {

    public HalloweenShape4() {
        // Twelve by twelve and not mirrored: the head sits in columns 2 to 6 of rows 1 to 5, the
        // body widens below it, and the tail curls through columns 10 to 12 in rows 8 to 10.
        super(KIND_HALLOWEEN,
                ".#...#......",
                ".##.##......",
                ".#####......",
                ".#####......",
                "..###.......",
                "..####......",
                ".######.....",
                ".#######..##",
                "########..#.",
                "########.##.",
                "##########..",
                "#########...");
    }
}
