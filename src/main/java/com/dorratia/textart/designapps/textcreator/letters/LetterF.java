/*
 * Hands OutlineShape a 12-row, 10-column character grid tagged with the letter kind.
 */
package com.dorratia.textart.designapps.textcreator.letters;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The letter F.
 */
public class LetterF extends OutlineShape {

    public LetterF() {
        // Rows one to ten match the LetterE grid, but rows eleven and twelve keep only the
        // two-column stem.
        super(KIND_LETTER,
                "##########",
                "##########",
                "##........",
                "##........",
                "##........",
                "########..",
                "########..",
                "##........",
                "##........",
                "##........",
                "##........",
                "##........");
    }
}
