/*
 * Gives OutlineShape the digit 7 as a text grid, tagged with the digit kind.
 */
package com.dorratia.textart.designapps.textcreator.digits;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The digit 7.
 */
public class Digit7 extends OutlineShape {

    public Digit7() {
        // Twelve rows of ten cells; two full top rows, then a stroke that shifts left as it falls
        // and runs straight down columns 3 and 4 in the last three rows.
        super(KIND_DIGIT,
                "##########",
                "##########",
                ".......###",
                "......###.",
                ".....###..",
                "....###...",
                "...###....",
                "...##.....",
                "..###.....",
                "..##......",
                "..##......",
                "..##......");
    }
}
