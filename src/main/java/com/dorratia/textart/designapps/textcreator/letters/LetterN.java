/*
 * Hands OutlineShape a 12-row, 10-column character grid tagged with the letter kind.
 */
package com.dorratia.textart.designapps.textcreator.letters;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The letter N.
 */
public class LetterN extends OutlineShape {

    public LetterN() {
        // The diagonal moves right about one column every two rows, from top left to bottom right,
        // between fixed stems.
        super(KIND_LETTER,
                "###.....##",
                "####....##",
                "#####...##",
                "##.##...##",
                "##.###..##",
                "##..##..##",
                "##..###.##",
                "##...##.##",
                "##...#####",
                "##....####",
                "##.....###",
                "##......##");
    }
}
