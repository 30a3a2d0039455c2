/*
 * Gives OutlineShape a half circle as a text grid, tagged with the figure kind.
 */
package com.dorratia.textart.designapps.textcreator.figures;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A half circle.
 */
public class FigureShape17 extends OutlineShape {

    public FigureShape17() {
        // Six rows of twelve cells, the flat side being the two full bottom rows.
        super(KIND_FIGURE,
                "....####....",
                "..########..",
                ".##########.",
                ".##########.",
                "############",
                "############");
    }
}
