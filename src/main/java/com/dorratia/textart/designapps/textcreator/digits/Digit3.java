/*
 * Gives OutlineShape the digit 3 as a text grid, tagged with the digit kind.
 */
package com.dorratia.textart.designapps.textcreator.digits;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The digit 3.
 */
public class Digit3 extends OutlineShape {

    public Digit3() {
        // Twelve rows of ten cells; the middle bar in rows 6 and 7 starts at column 4, so the
        // digit stays open on the left.
        super(KIND_DIGIT,
                ".#######..",
                "#########.",
                ".......###",
                "........##",
                ".......###",
                "...######.",
                "...######.",
                ".......###",
                "........##",
                ".......###",
                "#########.",
                ".#######..");
    }
}
