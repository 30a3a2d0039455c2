/*
 * Gives OutlineShape a 12-row, 10-column character grid under the letter kind.
 */
package com.dorratia.textart.designapps.textcreator.letters;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The letter G.
 */
public class LetterG extends OutlineShape {

    public LetterG() {
        // Matches the LetterC grid except rows six to nine, where a five-column spur and a
        // returning right side form the hook.
        super(KIND_LETTER,
                "...######.",
                "..########",
                ".###....##",
                "###.......",
                "##........",
                "##...#####",
                "##...#####",
                "##......##",
                "###.....##",
                ".###....##",
                "..########",
                "...######.");
    }
}
