/*
 * Supplies a 12-row, 10-column character grid to OutlineShape as a letter.
 */
package com.dorratia.textart.designapps.textcreator.letters;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The letter H.
 */
public class LetterH extends OutlineShape {

    public LetterH() {
        // The first two and last two columns are set in every row; only rows six and seven bridge
        // them.
        super(KIND_LETTER,
                "##......##",
                "##......##",
                "##......##",
                "##......##",
                "##......##",
                "##########",
                "##########",
                "##......##",
                "##......##",
                "##......##",
                "##......##",
                "##......##");
    }
}
