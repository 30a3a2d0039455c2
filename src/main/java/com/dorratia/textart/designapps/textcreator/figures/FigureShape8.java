/*
 * Hands a constant grid to OutlineShape, tagged KIND_FIGURE.
 */
package com.dorratia.textart.designapps.textcreator.figures;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * An arrow pointing right.
 */
public class FigureShape8 extends OutlineShape {

    public FigureShape8() {
        // Eight rows of eleven, mirrored top to bottom; the shaft fills rows 3 to 6 from column 1,
        // and only rows 4 and 5 reach column 11.
        super(KIND_FIGURE,
                ".......#...",
                ".......##..",
                "##########.",
                "###########",
                "###########",
                "##########.",
                ".......##..",
                ".......#...");
    }
}
