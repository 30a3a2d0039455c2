/*
 * Gives OutlineShape the digit 8 as a text grid, tagged with the digit kind.
 */
package com.dorratia.textart.designapps.textcreator.digits;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The digit 8, with its two holes left empty.
 */
public class Digit8 extends OutlineShape {

    public Digit8() {
        // Twelve rows of ten cells; the upper hole spans rows 3 to 5 and the lower rows 8 to 10,
        // split by the filled rows 6 and 7.
        super(KIND_DIGIT,
                "..######..",
                ".########.",
                "###....###",
                "###....###",
                ".###..###.",
                "..######..",
                ".########.",
                "###....###",
                "##......##",
                "###....###",
                ".########.",
                "..######..");
    }
}
