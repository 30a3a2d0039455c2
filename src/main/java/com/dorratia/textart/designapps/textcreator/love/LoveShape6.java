/*
 * Passes an eleven-row, ten-column KIND_LOVE mask to OutlineShape, a 1000 x 1100 unit shape; each
 * row is LoveShape7's row read backwards, so the two masks mirror each other.
 */
package com.dorratia.textart.designapps.textcreator.love;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A heart tilted to the left.
 */
public class LoveShape6 extends OutlineShape {

    public LoveShape6() {
        // Column 0 is filled only in rows 4 and 5.
        super(KIND_LOVE,
                "......##..",
                ".....#####",
                ".#########",
                ".#########",
                "##########",
                "##########",
                ".#########",
                "..########",
                "...######.",
                "....####..",
                ".......#..");
    }
}
