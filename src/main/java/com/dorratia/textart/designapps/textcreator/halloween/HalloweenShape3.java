/*
 * Passes a constant KIND_HALLOWEEN grid to OutlineShape.
 */
package com.dorratia.textart.designapps.textcreator.halloween;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A bat with spread wings.
 */
public class HalloweenShape3 extends OutlineShape {

    public HalloweenShape3() {
        // Nine rows of sixteen, mirrored left to right; the wing tips start in columns 1 and 16,
        // rows 4 and 5 are full, and the body tapers to four cells.
        super(KIND_HALLOWEEN,
                "#.....#..#.....#",
                "##....####....##",
                "###..######..###",
                "################",
                "################",
                ".##############.",
                "..#.########.#..",
                ".....######.....",
                "......####......");
    }
}
