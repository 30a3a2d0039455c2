/*
 * Passes a 12-row, 10-column character grid to OutlineShape under the letter kind.
 */
package com.dorratia.textart.designapps.textcreator.letters;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The letter E.
 */
public class LetterE extends OutlineShape {

    public LetterE() {
        // The middle bar in rows six and seven is eight columns, two shorter than the top and
        // bottom bars.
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
                "##########",
                "##########");
    }
}
