/*
 * Gives OutlineShape the digit 1 as a text grid, tagged with the digit kind.
 */
package com.dorratia.textart.designapps.textcreator.digits;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The digit 1.
 */
public class Digit1 extends OutlineShape {

    public Digit1() {
        // Twelve rows of eight cells; the two full rows at the bottom are the base and columns 4
        // and 5 the stem.
        super(KIND_DIGIT,
                "...##...",
                "..###...",
                ".####...",
                "##.##...",
                "...##...",
                "...##...",
                "...##...",
                "...##...",
                "...##...",
                "...##...",
                "########",
                "########");
    }
}
