/*
 * Hands OutlineShape a 12-row, 10-column character grid tagged with the letter kind.
 */
package com.dorratia.textart.designapps.textcreator.letters;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The letter Z.
 */
public class LetterZ extends OutlineShape {

    public LetterZ() {
        // The three-cell diagonal steps one column left per row from row three to row ten, between
        // two-row bars at top and bottom.
        super(KIND_LETTER,
                "##########",
                "##########",
                ".......###",
                "......###.",
                ".....###..",
                "....###...",
                "...###....",
                "..###.....",
                ".###......",
                "###.......",
                "##########",
                "##########");
    }
}
