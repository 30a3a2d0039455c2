/*
 * Builds a KIND_FIGURE OutlineShape from a constant grid; every row is given literally.
 */
package com.dorratia.textart.designapps.textcreator.figures;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A square frame, its middle left empty.
 */
public class FigureShape25 extends OutlineShape {

    public FigureShape25() {
        // Twelve by twelve: a '#' border three cells thick surrounds a six-by-six block of '.' in
        // rows 4 to 9, columns 4 to 9.
        super(KIND_FIGURE,
                "############",
                "############",
                "############",
                "###......###",
                "###......###",
                "###......###",
                "###......###",
                "###......###",
                "###......###",
                "############",
                "############",
                "############");
    }
}
