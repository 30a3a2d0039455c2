/*
 * Gives OutlineShape a lightning bolt as a text grid, tagged with the figure kind.
 */
package com.dorratia.textart.designapps.textcreator.figures;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A lightning bolt.
 */
public class FigureShape21 extends OutlineShape {

    public FigureShape21() {
        // Thirteen rows of eight cells; row 7, the widest, is the bolt's kink, and the tail thins
        // to one cell in the last two rows.
        super(KIND_FIGURE,
                "...#####",
                "...#####",
                "..#####.",
                "..####..",
                ".#####..",
                ".####...",
                "#######.",
                "######..",
                "...###..",
                "..###...",
                "..##....",
                "..#.....",
                ".#......");
    }
}
