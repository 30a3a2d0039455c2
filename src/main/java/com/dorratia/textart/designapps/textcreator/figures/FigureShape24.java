/*
 * Passes a fixed character grid to OutlineShape as a KIND_FIGURE shape, with nothing computed at
 * run time.
 */
package com.dorratia.textart.designapps.textcreator.figures;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A drop.
 */
public class FigureShape24 extends OutlineShape {

    public FigureShape24() {
        // Twelve rows of eight: a two-column tip at the top, full width in rows 6 to 10, then four
        // wide again in the last row.
        super(KIND_FIGURE,
                "...##...",
                "...##...",
                "..####..",
                "..####..",
                ".######.",
                "########",
                "########",
                "########",
                "########",
                "########",
                ".######.",
                "..####..");
    }
}
