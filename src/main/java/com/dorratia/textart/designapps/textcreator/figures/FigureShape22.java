/*
 * Gives OutlineShape a chevron as a text grid, tagged with the figure kind.
 */
package com.dorratia.textart.designapps.textcreator.figures;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A chevron.
 */
public class FigureShape22 extends OutlineShape {

    public FigureShape22() {
        // Ten rows of ten cells, symmetric top to bottom and pointing right, with its tip in rows
        // 5 and 6.
        super(KIND_FIGURE,
                "#####.....",
                ".#####....",
                "..######..",
                "....#####.",
                ".....#####",
                ".....#####",
                "....#####.",
                "..######..",
                ".#####....",
                "#####.....");
    }
}
