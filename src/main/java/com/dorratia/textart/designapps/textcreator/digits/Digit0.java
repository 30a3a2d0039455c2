/*
 * Gives OutlineShape the digit 0 as a text grid, tagged with the digit kind.
 */
package com.dorratia.textart.designapps.textcreator.digits;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The digit 0, with its hole left empty.
 */
public class Digit0 extends OutlineShape {

    public Digit0() {
        // Twelve rows of eight cells; '.' cells are left empty, which opens the middle from row 3
        // to row 10.
        super(KIND_DIGIT,
                "..####..",
                ".######.",
                "###..###",
                "##....##",
                "##....##",
                "##....##",
                "##....##",
                "##....##",
                "##....##",
                "###..###",
                ".######.",
                "..####..");
    }
}
