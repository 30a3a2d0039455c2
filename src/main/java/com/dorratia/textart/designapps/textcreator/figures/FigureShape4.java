/*
 * Gives OutlineShape a constant KIND_FIGURE grid; the class has only this constructor.
 */
package com.dorratia.textart.designapps.textcreator.figures;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A pentagon.
 */
public class FigureShape4 extends OutlineShape {

    public FigureShape4() {
        // Ten rows of twelve, mirrored left to right. Row widths run 4, 6, 8 and 12, then 10 for
        // three rows and 8 for the last three.
        super(KIND_FIGURE,
                "....####....",
                "...######...",
                "..########..",
                "############",
                ".##########.",
                ".##########.",
                ".##########.",
                "..########..",
                "..########..",
                "..########..");
    }
}
