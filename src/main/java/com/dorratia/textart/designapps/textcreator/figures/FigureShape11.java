/*
 * Gives OutlineShape an ellipse as a text grid, tagged with the figure kind.
 */
package com.dorratia.textart.designapps.textcreator.figures;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * An ellipse.
 */
public class FigureShape11 extends OutlineShape {

    public FigureShape11() {
        // Nine rows of fourteen cells, full width only in the middle three rows.
        super(KIND_FIGURE,
                "....######....",
                "..##########..",
                ".############.",
                "##############",
                "##############",
                "##############",
                ".############.",
                "..##########..",
                "....######....");
    }
}
