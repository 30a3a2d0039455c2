/*
 * Gives OutlineShape a parallelogram as a text grid, tagged with the figure kind.
 */
package com.dorratia.textart.designapps.textcreator.figures;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A parallelogram.
 */
public class FigureShape12 extends OutlineShape {

    public FigureShape12() {
        // Eight rows of fourteen cells; a ten-cell band shifts one column left every second row
        // after the first.
        super(KIND_FIGURE,
                "....##########",
                "...##########.",
                "...##########.",
                "..##########..",
                "..##########..",
                ".##########...",
                ".##########...",
                "##########....");
    }
}
