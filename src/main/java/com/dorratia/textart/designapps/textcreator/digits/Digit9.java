/*
 * Gives OutlineShape the digit 9 as a text grid, tagged with the digit kind.
 */
package com.dorratia.textart.designapps.textcreator.digits;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The digit 9, with its hole left empty.
 */
public class Digit9 extends OutlineShape {

    public Digit9() {
        // Twelve rows of ten cells; the hole spans rows 3 to 5, and the tail curls down and left
        // from row 8 to the bottom.
        super(KIND_DIGIT,
                "..######..",
                ".########.",
                "###....###",
                "##......##",
                "###....###",
                ".#########",
                "..########",
                "........##",
                ".......###",
                "......###.",
                ".#######..",
                ".######...");
    }
}
