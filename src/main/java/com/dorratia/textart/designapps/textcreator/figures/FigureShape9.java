/*
 * Builds a KIND_FIGURE OutlineShape from literal rows alone.
 */
package com.dorratia.textart.designapps.textcreator.figures;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A ring, its middle left empty.
 */
public class FigureShape9 extends OutlineShape {

    public FigureShape9() {
        // Twelve by twelve and mirrored both ways; the '.' hole is four wide in rows 4 and 9 and
        // six wide in rows 5 to 8.
        super(KIND_FIGURE,
                "....####....",
                "..########..",
                ".##########.",
                ".###....###.",
                "###......###",
                "###......###",
                "###......###",
                "###......###",
                ".###....###.",
                ".##########.",
                "..########..",
                "....####....");
    }
}
