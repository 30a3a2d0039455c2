/*
 * Supplies a 12-row, 10-column character grid to OutlineShape as a letter.
 */
package com.dorratia.textart.designapps.textcreator.letters;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The letter T.
 */
public class LetterT extends OutlineShape {

    public LetterT() {
        // A full-width bar in rows one and two sits over a stem held in the fifth and sixth
        // columns for ten rows.
        super(KIND_LETTER,
                "##########",
                "##########",
                "....##....",
                "....##....",
                "....##....",
                "....##....",
                "....##....",
                "....##....",
                "....##....",
                "....##....",
                "....##....",
                "....##....");
    }
}
