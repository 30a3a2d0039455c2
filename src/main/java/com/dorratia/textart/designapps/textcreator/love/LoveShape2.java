/*
 * Passes a 10-row, 14-column character grid to OutlineShape tagged with the love kind.
 */
package com.dorratia.textart.designapps.textcreator.love;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A wide heart.
 */
public class LoveShape2 extends OutlineShape {

    public LoveShape2() {
        // The four-column lobes leave a two-cell notch, and the grid is wider than tall, ending in
        // a two-column tip.
        super(KIND_LOVE,
                "..####..####..",
                ".############.",
                "##############",
                "##############",
                "##############",
                ".############.",
                "..##########..",
                "...########...",
                "....######....",
                "......##......");
    }
}
