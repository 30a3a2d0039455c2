/*
 * Feeds one hard-coded grid to OutlineShape as a KIND_FIGURE shape.
 */
package com.dorratia.textart.designapps.textcreator.figures;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A hexagon.
 */
public class FigureShape5 extends OutlineShape {

    public FigureShape5() {
        // Ten rows of twelve, mirrored both ways; row widths go 8, 8, 10, 10, 12, 12 and then back
        // down in the same steps.
        super(KIND_FIGURE,
                "..########..",
                "..########..",
                ".##########.",
                ".##########.",
                "############",
                "############",
                ".##########.",
                ".##########.",
                "..########..",
                "..########..");
    }
}
