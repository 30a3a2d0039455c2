/*
 * Gives OutlineShape the digit 5 as a text grid, tagged with the digit kind.
 */
package com.dorratia.textart.designapps.textcreator.digits;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The digit 5.
 */
public class Digit5 extends OutlineShape {

    public Digit5() {
        // Twelve rows of ten cells; the top two rows are the bar, columns 1 and 2 the left stroke
        // down to row 4, and the bowl fills rows 5 to 12.
        super(KIND_DIGIT,
                "#########.",
                "#########.",
                "##........",
                "##........",
                "########..",
                "#########.",
                ".......###",
                "........##",
                "........##",
                "##.....###",
                "#########.",
                ".#######..");
    }
}
