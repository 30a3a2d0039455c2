/*
 * Supplies a 12-row, 10-column character grid to OutlineShape as a letter.
 */
package com.dorratia.textart.designapps.textcreator.letters;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The letter X.
 */
public class LetterX extends OutlineShape {

    public LetterX() {
        // Symmetric in both directions; the strokes cross in rows six and seven, where the four
        // centre columns are set.
        super(KIND_LETTER,
                "##......##",
                "###....###",
                ".##....##.",
                ".###..###.",
                "..######..",
                "...####...",
                "...####...",
                "..######..",
                ".###..###.",
                ".##....##.",
                "###....###",
                "##......##");
    }
}
