/*
 * Hands OutlineShape a 12-row, 10-column character grid tagged with the letter kind.
 */
package com.dorratia.textart.designapps.textcreator.letters;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The letter R, with its hole left empty.
 */
public class LetterR extends OutlineShape {

    public LetterR() {
        // Rows one to seven repeat the LetterP grid; below them the leg steps one column right per
        // row toward the right edge.
        super(KIND_LETTER,
                "########..",
                "#########.",
                "##.....###",
                "##......##",
                "##.....###",
                "#########.",
                "########..",
                "##..###...",
                "##...###..",
                "##....###.",
                "##.....###",
                "##......##");
    }
}
