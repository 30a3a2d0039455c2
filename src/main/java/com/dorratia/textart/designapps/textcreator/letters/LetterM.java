/*
 * Passes a 12-row, 12-column character grid to OutlineShape under the letter kind.
 */
package com.dorratia.textart.designapps.textcreator.letters;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The letter M.
 */
public class LetterM extends OutlineShape {

    public LetterM() {
        // The two diagonals meet at row six, and rows seven to twelve keep only the outer
        // two-column stems.
        super(KIND_LETTER,
                "###......###",
                "####....####",
                "#####..#####",
                "##.######.##",
                "##..####..##",
                "##...##...##",
                "##........##",
                "##........##",
                "##........##",
                "##........##",
                "##........##",
                "##........##");
    }
}
