/*
 * Gives OutlineShape a six-pointed star as a text grid, tagged with the figure kind.
 */
package com.dorratia.textart.designapps.textcreator.figures;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A six-pointed star.
 */
public class FigureShape15 extends OutlineShape {

    public FigureShape15() {
        // Ten rows of ten cells; the full rows 3 and 8 carry the side points, and rows 1 to 2 and
        // 9 to 10 the top and bottom points.
        super(KIND_FIGURE,
                "....##....",
                "...####...",
                "##########",
                ".########.",
                ".########.",
                ".########.",
                ".########.",
                "##########",
                "...####...",
                "....##....");
    }
}
