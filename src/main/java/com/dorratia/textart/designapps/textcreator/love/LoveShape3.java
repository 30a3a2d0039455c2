/*
 * Passes an eleven-row, ten-column mask in the KIND_LOVE group to OutlineShape, which turns each
 * '#' into a filled cell, giving a shape 1000 units wide and 1100 high.
 */
package com.dorratia.textart.designapps.textcreator.love;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A tall heart.
 */
public class LoveShape3 extends OutlineShape {

    public LoveShape3() {
        super(KIND_LOVE,
                ".###..###.",
                ".########.",
                "##########",
                "##########",
                "##########",
                "##########",
                ".########.",
                ".########.",
                "..######..",
                "..######..",
                "...####...");
    }
}
