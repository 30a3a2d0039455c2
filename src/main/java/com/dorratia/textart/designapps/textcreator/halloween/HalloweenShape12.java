/*
 * Hands OutlineShape the literal rows of a KIND_HALLOWEEN shape.
 */
package com.dorratia.textart.designapps.textcreator.halloween;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * An owl.
 */
public class HalloweenShape12 extends OutlineShape {

    public HalloweenShape12() {
        // Twelve by twelve and mirrored left to right; '.' cells in rows 4 to 6 open two holes,
        // each four wide in row 5, and row 12 leaves separate feet.
        super(KIND_HALLOWEEN,
                ".#........#.",
                ".##......##.",
                ".##########.",
                "##..####..##",
                "#....##....#",
                "##..####..##",
                "############",
                ".##########.",
                ".##########.",
                ".##########.",
                "..########..",
                "...#.##.#...");
    }
}
