/*
 * Supplies a 14-row, 14-column character grid to OutlineShape as a love shape.
 */
package com.dorratia.textart.designapps.textcreator.love;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * Three hearts.
 */
public class LoveShape14 extends OutlineShape {

    public LoveShape14() {
        // Rows one to seven form two hearts side by side that run together in rows two to four,
        // and rows eight to fourteen form a narrower third below.
        super(KIND_LOVE,
                ".##.##..##.##.",
                "##############",
                "##############",
                "##############",
                ".#####..#####.",
                "..###....###..",
                "...#......#...",
                "....######....",
                "....######....",
                "....######....",
                "....######....",
                "....######....",
                ".....####.....",
                "......##......");
    }
}
