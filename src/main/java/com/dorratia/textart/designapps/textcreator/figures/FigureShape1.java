/*
 * Gives OutlineShape a triangle as a text grid, tagged with the figure kind.
 */
package com.dorratia.textart.designapps.textcreator.figures;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A triangle.
 */
public class FigureShape1 extends OutlineShape {

    public FigureShape1() {
        // Ten rows of twelve cells, widening from a two-cell tip in the top two rows to a full
        // base.
        super(KIND_FIGURE,
                ".....##.....",
                ".....##.....",
                "....####....",
                "....####....",
                "...######...",
                "..########..",
                "..########..",
                ".##########.",
                ".##########.",
                "############");
    }
}
