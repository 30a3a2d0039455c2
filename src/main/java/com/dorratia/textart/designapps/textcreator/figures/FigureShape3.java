/*
 * Supplies OutlineShape with the literal rows of a KIND_FIGURE shape and adds nothing else.
 */
package com.dorratia.textart.designapps.textcreator.figures;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A five-pointed star.
 */
public class FigureShape3 extends OutlineShape {

    public FigureShape3() {
        // Thirteen rows of fifteen, mirrored left to right; row 6 spans all fifteen columns, and
        // the last two rows split into two separate runs of '#'.
        super(KIND_FIGURE,
                ".......#.......",
                ".......#.......",
                "......###......",
                "......###......",
                "......###......",
                "###############",
                "..###########..",
                "...#########...",
                "....#######....",
                "....#######....",
                "....#######....",
                "...###...###...",
                "...##.....##...");
    }
}
