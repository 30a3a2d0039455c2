/*
 * Passes an eleven-row, thirteen-column KIND_LOVE mask; every row has an empty cell in column 5 or
 * 6, so no accepted word rectangle can reach from one half of the heart to the other.
 */
package com.dorratia.textart.designapps.textcreator.love;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A broken heart.
 */
public class LoveShape8 extends OutlineShape {

    public LoveShape8() {
        super(KIND_LOVE,
                "..####.####..",
                ".#####.#####.",
                "#####.#######",
                "#####.#######",
                "#####.#######",
                "######.######",
                ".#####.#####.",
                ".#####.#####.",
                "..####.####..",
                "...###.###...",
                ".....#.#.....");
    }
}
