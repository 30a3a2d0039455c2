/*
 * Passes a 12-row, 10-column character grid to OutlineShape under the letter kind, fixed at
 * construction.
 */
package com.dorratia.textart.designapps.textcreator.letters;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The letter A, with its hole left empty.
 */
public class LetterA extends OutlineShape {

    public LetterA() {
        // The apex is two columns wide, the '.' counter in rows three to six sits above the
        // crossbar in rows seven and eight, and the legs run straight below.
        super(KIND_LETTER,
                "....##....",
                "...####...",
                "..##..##..",
                "..##..##..",
                ".##....##.",
                ".##....##.",
                ".########.",
                ".########.",
                "##......##",
                "##......##",
                "##......##",
                "##......##");
    }
}
