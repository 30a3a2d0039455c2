/*
 * Hands OutlineShape a 12-row, 10-column character grid tagged with the letter kind.
 */
package com.dorratia.textart.designapps.textcreator.letters;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The letter J.
 */
public class LetterJ extends OutlineShape {

    public LetterJ() {
        // The top bar starts at the third column, the stem stays in the eighth and ninth, and the
        // last four rows curl the hook left.
        super(KIND_LETTER,
                "..########",
                "..########",
                ".......##.",
                ".......##.",
                ".......##.",
                ".......##.",
                ".......##.",
                ".......##.",
                "##.....##.",
                "###...###.",
                ".#######..",
                "..#####...");
    }
}
