/*
 * Gives OutlineShape a diamond as a text grid, tagged with the figure kind.
 */
package com.dorratia.textart.designapps.textcreator.figures;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A diamond.
 */
public class FigureShape2 extends OutlineShape {

    public FigureShape2() {
        // Thirteen rows of thirteen cells; the odd width lets each row grow by one cell per side
        // around a single centre column, from 1 cell to 13 in row 7 and back.
        super(KIND_FIGURE,
                "......#......",
                ".....###.....",
                "....#####....",
                "...#######...",
                "..#########..",
                ".###########.",
                "#############",
                ".###########.",
                "..#########..",
                "...#######...",
                "....#####....",
                ".....###.....",
                "......#......");
    }
}
