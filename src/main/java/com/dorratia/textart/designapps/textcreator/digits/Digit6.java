/*
 * Gives OutlineShape the digit 6 as a text grid, tagged with the digit kind.
 */
package com.dorratia.textart.designapps.textcreator.digits;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The digit 6, with its hole left empty.
 */
public class Digit6 extends OutlineShape {

    public Digit6() {
        // Twelve rows of ten cells; the loop's empty middle sits in rows 8 to 10, under the filled
        // rows 6 and 7.
        super(KIND_DIGIT,
                "...######.",
                "..#######.",
                ".###......",
                "###.......",
                "##........",
                "########..",
                "#########.",
                "###....###",
                "##......##",
                "###....###",
                ".########.",
                "..######..");
    }
}
