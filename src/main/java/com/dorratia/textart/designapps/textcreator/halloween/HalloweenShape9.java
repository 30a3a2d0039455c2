/*
 * Supplies OutlineShape with a hard-coded KIND_HALLOWEEN grid.
 */
package com.dorratia.textart.designapps.textcreator.halloween;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A spider.
 */
public class HalloweenShape9 extends OutlineShape {

    public HalloweenShape9() {
        // Twelve by twelve and mirrored left to right; every row has '#' near columns 5 to 8, and
        // single '#' cells stepping diagonally toward the edges form the legs.
        super(KIND_HALLOWEEN,
                "#....##....#",
                ".#..####..#.",
                "..#.####.#..",
                "...######...",
                "#..######..#",
                ".##########.",
                "...######...",
                ".##.####.##.",
                "#...####...#",
                "...#.##.#...",
                "..#......#..",
                ".#........#.");
    }
}
