/*
 * Passes a 12-row, 10-column character grid to OutlineShape under the letter kind.
 */
package com.dorratia.textart.designapps.textcreator.letters;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The letter U.
 */
public class LetterU extends OutlineShape {

    public LetterU() {
        // Straight stems run through row nine, and rows ten to twelve pull the bottom inward to
        // close the curve.
        super(KIND_LETTER,
                "##......##",
                "##......##",
                "##......##",
                "##......##",
                "##......##",
                "##......##",
                "##......##",
                "##......##",
                "##......##",
                "###....###",
                ".########.",
                "..######..");
    }
}
