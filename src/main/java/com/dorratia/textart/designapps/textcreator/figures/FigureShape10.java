/*
 * Gives OutlineShape a crescent as a text grid, tagged with the figure kind.
 */
package com.dorratia.textart.designapps.textcreator.figures;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A crescent.
 */
public class FigureShape10 extends OutlineShape {

    public FigureShape10() {
        // Twelve rows of eight cells; the horns sit at the left in the first and last rows, and
        // the body is thickest at the right in rows 5 to 8.
        super(KIND_FIGURE,
                "####....",
                ".#####..",
                "...####.",
                "....###.",
                "....####",
                "....####",
                "....####",
                "....####",
                "....###.",
                "...####.",
                ".#####..",
                "####....");
    }
}
