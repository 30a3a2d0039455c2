/*
 * Passes a 12-row, 6-column character grid to OutlineShape under the letter kind.
 */
package com.dorratia.textart.designapps.textcreator.letters;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The letter I.
 */
public class LetterI extends OutlineShape {

    public LetterI() {
        // The stem keeps the middle two columns between two full-width bars.
        super(KIND_LETTER,
                "######",
                "######",
                "..##..",
                "..##..",
                "..##..",
                "..##..",
                "..##..",
                "..##..",
                "..##..",
                "..##..",
                "######",
                "######");
    }
}
