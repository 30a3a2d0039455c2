/*
 * Supplies a 12-row, 10-column character grid to OutlineShape as a letter.
 */
package com.dorratia.textart.designapps.textcreator.letters;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The letter P, with its hole left empty.
 */
public class LetterP extends OutlineShape {

    public LetterP() {
        // The bowl closes at row seven, and from row eight down only the two-column stem remains.
        super(KIND_LETTER,
                "########..",
                "#########.",
                "##.....###",
                "##......##",
                "##.....###",
                "#########.",
                "########..",
                "##........",
                "##........",
                "##........",
                "##........",
                "##........");
    }
}
