/*
 * Passes OutlineShape a fixed KIND_FIGURE grid; there is no other code.
 */
package com.dorratia.textart.designapps.textcreator.figures;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A plus sign.
 */
public class FigureShape7 extends OutlineShape {

    public FigureShape7() {
        // Twelve by twelve: columns 5 to 8 run the full height and rows 5 to 8 run the full width,
        // crossing in a four-by-four centre.
        super(KIND_FIGURE,
                "....####....",
                "....####....",
                "....####....",
                "....####....",
                "############",
                "############",
                "############",
                "############",
                "....####....",
                "....####....",
                "....####....",
                "....####....");
    }
}
