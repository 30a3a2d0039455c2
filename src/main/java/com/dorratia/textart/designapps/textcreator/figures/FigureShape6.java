/*
 * Declares a KIND_FIGURE OutlineShape whose outline is the literal grid below.
 */
package com.dorratia.textart.designapps.textcreator.figures;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * An octagon.
 */
public class FigureShape6 extends OutlineShape {

    public FigureShape6() {
        // Twelve by twelve and mirrored both ways. Widths run 6, 8 and 10, then six full rows,
        // then 10, 8 and 6, so each corner loses a three-step diagonal.
        super(KIND_FIGURE,
                "...######...",
                "..########..",
                ".##########.",
                "############",
                "############",
                "############",
                "############",
                "############",
                "############",
                ".##########.",
                "..########..",
                "...######...");
    }
}
