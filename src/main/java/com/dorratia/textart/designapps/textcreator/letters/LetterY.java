/*
 * Passes a 12-row, 10-column character grid to OutlineShape under the letter kind.
 */
package com.dorratia.textart.designapps.textcreator.letters;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The letter Y.
 */
public class LetterY extends OutlineShape {

    public LetterY() {
        // The arms merge by row four, and the stem holds the fifth and sixth columns from row six
        // to row twelve.
        super(KIND_LETTER,
                "##......##",
                "###....###",
                ".###..###.",
                "..######..",
                "...####...",
                "....##....",
                "....##....",
                "....##....",
                "....##....",
                "....##....",
                "....##....",
                "....##....");
    }
}
