/*
 * Gives OutlineShape an upward arrow as a text grid, tagged with the figure kind.
 */
package com.dorratia.textart.designapps.textcreator.figures;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * An arrow pointing up.
 */
public class FigureShape16 extends OutlineShape {

    public FigureShape16() {
        // Eleven rows of eight cells; the head widens to full width in row 4 and the shaft stays
        // four cells wide below it.
        super(KIND_FIGURE,
                "...##...",
                "..####..",
                ".######.",
                "########",
                "..####..",
                "..####..",
                "..####..",
                "..####..",
                "..####..",
                "..####..",
                "..####..");
    }
}
