/*
 * Gives OutlineShape a 12-row, 10-column character grid under the letter kind.
 */
package com.dorratia.textart.designapps.textcreator.letters;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The letter O, with its hole left empty.
 */
public class LetterO extends OutlineShape {

    public LetterO() {
        // Symmetric both ways; the '.' counter is two cells wide in rows three and ten, four in
        // rows four and nine, and six in rows five to eight.
        super(KIND_LETTER,
                "...####...",
                "..######..",
                ".###..###.",
                "###....###",
                "##......##",
                "##......##",
                "##......##",
                "##......##",
                "###....###",
                ".###..###.",
                "..######..",
                "...####...");
    }
}
