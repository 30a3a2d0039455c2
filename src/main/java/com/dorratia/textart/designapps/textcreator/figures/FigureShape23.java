/*
 * Hands OutlineShape one fixed grid of '#' and '.' rows under KIND_FIGURE; the class keeps no
 * state of its own.
 */
package com.dorratia.textart.designapps.textcreator.figures;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A four-pointed star.
 */
public class FigureShape23 extends OutlineShape {

    public FigureShape23() {
        // Thirteen rows of thirteen characters, mirrored about the seventh row and the seventh
        // column; only that middle row is all '#'.
        super(KIND_FIGURE,
                "......#......",
                "......#......",
                ".....###.....",
                ".....###.....",
                "....#####....",
                "..#########..",
                "#############",
                "..#########..",
                "....#####....",
                ".....###.....",
                ".....###.....",
                "......#......",
                "......#......");
    }
}
