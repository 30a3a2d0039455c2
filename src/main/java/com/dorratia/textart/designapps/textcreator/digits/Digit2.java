/*
 * Gives OutlineShape the digit 2 as a text grid, tagged with the digit kind.
 */
package com.dorratia.textart.designapps.textcreator.digits;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The digit 2.
 */
public class Digit2 extends OutlineShape {

    public Digit2() {
        // Twelve rows of ten cells; a three-cell stroke steps one column left per row from row 4
        // to row 10, ending on a two-row base.
        super(KIND_DIGIT,
                "..######..",
                ".########.",
                "###....###",
                ".......###",
                "......###.",
                ".....###..",
                "....###...",
                "...###....",
                "..###.....",
                ".###......",
                "##########",
                "##########");
    }
}
