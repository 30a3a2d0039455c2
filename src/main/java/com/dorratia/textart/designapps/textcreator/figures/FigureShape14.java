/*
 * Gives OutlineShape a speech bubble as a text grid, tagged with the figure kind.
 */
package com.dorratia.textart.designapps.textcreator.figures;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A speech bubble.
 */
public class FigureShape14 extends OutlineShape {

    public FigureShape14() {
        // Eleven rows of twelve cells; the rounded body fills rows 1 to 9 and the last two rows
        // form the tail at the lower left.
        super(KIND_FIGURE,
                "...######...",
                "..########..",
                ".##########.",
                "############",
                "############",
                "############",
                "############",
                ".##########.",
                ".#########..",
                ".###.##.....",
                ".##.........");
    }
}
