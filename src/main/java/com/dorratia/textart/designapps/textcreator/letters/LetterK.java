/*
 * Gives OutlineShape a 12-row, 10-column character grid under the letter kind.
 */
package com.dorratia.textart.designapps.textcreator.letters;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The letter K.
 */
public class LetterK extends OutlineShape {

    public LetterK() {
        // Each three-cell arm moves one column per row from the corner toward the stem, merging
        // with it in rows six and seven.
        super(KIND_LETTER,
                "##.....###",
                "##....###.",
                "##...###..",
                "##..###...",
                "##.###....",
                "#####.....",
                "#####.....",
                "##.###....",
                "##..###...",
                "##...###..",
                "##....###.",
                "##.....###");
    }
}
