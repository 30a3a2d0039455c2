/*
 * Gives OutlineShape an hourglass as a text grid, tagged with the figure kind.
 */
package com.dorratia.textart.designapps.textcreator.figures;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * An hourglass.
 */
public class FigureShape20 extends OutlineShape {

    public FigureShape20() {
        // Twelve rows of ten cells, symmetric top to bottom, narrowing to a two-cell neck in rows
        // 5 to 8.
        super(KIND_FIGURE,
                "##########",
                ".########.",
                "..######..",
                "...####...",
                "....##....",
                "....##....",
                "....##....",
                "....##....",
                "...####...",
                "..######..",
                ".########.",
                "##########");
    }
}
