/*
 * Gives OutlineShape a 12-row, 10-column character grid under the letter kind.
 */
package com.dorratia.textart.designapps.textcreator.letters;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The letter S.
 */
public class LetterS extends OutlineShape {

    public LetterS() {
        // Rows six and seven carry the spine across, rows four and five keep only the left side,
        // and rows eight and nine only the right.
        super(KIND_LETTER,
                "..#######.",
                ".#########",
                "###.....##",
                "##........",
                "###.......",
                ".#######..",
                "..#######.",
                ".......###",
                "........##",
                "##.....###",
                "#########.",
                ".#######..");
    }
}
