/*
 * Gives OutlineShape a rounded rectangle as a text grid, tagged with the figure kind.
 */
package com.dorratia.textart.designapps.textcreator.figures;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A rounded rectangle.
 */
public class FigureShape18 extends OutlineShape {

    public FigureShape18() {
        // Ten rows of fourteen cells; only the four corner cells are empty, which rounds the
        // corners.
        super(KIND_FIGURE,
                ".############.",
                "##############",
                "##############",
                "##############",
                "##############",
                "##############",
                "##############",
                "##############",
                "##############",
                ".############.");
    }
}
