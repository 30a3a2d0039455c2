/*
 * Passes an eleven-row, ten-column KIND_LOVE mask to OutlineShape, 1000 x 1100 units; every row is
 * the reverse of the matching LoveShape6 row, so editing one mask without the other breaks the
 * pair.
 */
package com.dorratia.textart.designapps.textcreator.love;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A heart tilted to the right.
 */
public class LoveShape7 extends OutlineShape {

    public LoveShape7() {
        super(KIND_LOVE,
                "..##......",
                "#####.....",
                "#########.",
                "#########.",
                "##########",
                "##########",
                "#########.",
                "########..",
                ".######...",
                "..####....",
                "..#.......");
    }
}
