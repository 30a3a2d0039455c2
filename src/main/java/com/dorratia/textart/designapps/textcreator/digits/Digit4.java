/*
 * Gives OutlineShape the digit 4 as a text grid, tagged with the digit kind.
 */
package com.dorratia.textart.designapps.textcreator.digits;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The digit 4, with its hole left empty.
 */
public class Digit4 extends OutlineShape {

    public Digit4() {
        // Twelve rows of ten cells; rows 7 and 8 run full width as the crossbar, and the empty
        // cells above it inside the diagonal form the hole.
        super(KIND_DIGIT,
                ".....###..",
                "....####..",
                "...##.##..",
                "..##..##..",
                ".##...##..",
                "##....##..",
                "##########",
                "##########",
                "......##..",
                "......##..",
                "......##..",
                "......##..");
    }
}
