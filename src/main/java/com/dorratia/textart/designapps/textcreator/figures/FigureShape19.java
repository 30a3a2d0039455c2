/*
 * Gives OutlineShape a downward triangle as a text grid, tagged with the figure kind.
 */
package com.dorratia.textart.designapps.textcreator.figures;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A triangle pointing down.
 */
public class FigureShape19 extends OutlineShape {

    public FigureShape19() {
        // Ten rows of twelve cells, FigureShape1's rows in reverse order: a full top row down to a
        // two-cell tip.
        super(KIND_FIGURE,
                "############",
                ".##########.",
                ".##########.",
                "..########..",
                "..########..",
                "...######...",
                "....####....",
                "....####....",
                ".....##.....",
                ".....##.....");
    }
}
