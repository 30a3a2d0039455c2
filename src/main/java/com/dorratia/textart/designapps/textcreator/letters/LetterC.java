/*
 * Gives OutlineShape a 12-row, 10-column character grid under the letter kind.
 */
package com.dorratia.textart.designapps.textcreator.letters;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The letter C.
 */
public class LetterC extends OutlineShape {

    public LetterC() {
        // Rows two, three, ten and eleven reach the last column to form the arms, while rows four
        // to nine leave everything right of the stem as '.'.
        super(KIND_LETTER,
                "...######.",
                "..########",
                ".###....##",
                "###.......",
                "##........",
                "##........",
                "##........",
                "##........",
                "###.......",
                ".###....##",
                "..########",
                "...######.");
    }
}
