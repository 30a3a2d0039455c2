/*
 * Gives OutlineShape a 12-row, 12-column character grid under the letter kind.
 */
package com.dorratia.textart.designapps.textcreator.letters;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The letter W.
 */
public class LetterW extends OutlineShape {

    public LetterW() {
        // A centre stroke rises from row four and splits, and the inner strokes widen until they
        // join the outer stems in rows nine to twelve.
        super(KIND_LETTER,
                "##........##",
                "##........##",
                "##........##",
                "##...##...##",
                "##...##...##",
                "##..####..##",
                "##..####..##",
                "##.##..##.##",
                "#####..#####",
                "####....####",
                "###......###",
                "##........##");
    }
}
