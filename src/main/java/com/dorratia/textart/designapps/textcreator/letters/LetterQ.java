/*
 * Passes a 12-row, 10-column character grid to OutlineShape under the letter kind.
 */
package com.dorratia.textart.designapps.textcreator.letters;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The letter Q, with its hole left empty.
 */
public class LetterQ extends OutlineShape {

    public LetterQ() {
        // Rows one to seven match the LetterO grid; from row eight a tail cuts diagonally through
        // the lower right to the bottom-right corner.
        super(KIND_LETTER,
                "...####...",
                "..######..",
                ".###..###.",
                "###....###",
                "##......##",
                "##......##",
                "##......##",
                "##..##..##",
                "###..#####",
                ".###..###.",
                "..########",
                "...####.##");
    }
}
