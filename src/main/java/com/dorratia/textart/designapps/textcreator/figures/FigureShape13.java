/*
 * Gives OutlineShape a trapezoid as a text grid, tagged with the figure kind.
 */
package com.dorratia.textart.designapps.textcreator.figures;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A trapezoid.
 */
public class FigureShape13 extends OutlineShape {

    public FigureShape13() {
        // Nine rows of fourteen cells; the width grows 8, 10, 12 and then 14 from the top rows to
        // the base.
        super(KIND_FIGURE,
                "...########...",
                "...########...",
                "...########...",
                "..##########..",
                "..##########..",
                ".############.",
                ".############.",
                ".############.",
                "##############");
    }
}
