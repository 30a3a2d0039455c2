/*
 * Supplies a 12-row, 10-column character grid to OutlineShape as a letter.
 */
package com.dorratia.textart.designapps.textcreator.letters;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The letter L.
 */
public class LetterL extends OutlineShape {

    public LetterL() {
        // Only the first two columns are set until rows eleven and twelve, which run the foot
        // across all ten columns.
        super(KIND_LETTER,
                "##........",
                "##........",
                "##........",
                "##........",
                "##........",
                "##........",
                "##........",
                "##........",
                "##........",
                "##........",
                "##########",
                "##########");
    }
}
