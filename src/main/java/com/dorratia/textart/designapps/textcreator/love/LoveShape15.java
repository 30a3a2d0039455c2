/*
 * Hands OutlineShape an 11-row, 10-column character grid under the love kind.
 */
package com.dorratia.textart.designapps.textcreator.love;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A slim pointed heart.
 */
public class LoveShape15 extends OutlineShape {

    public LoveShape15() {
        // Rows eight and nine repeat four columns and rows ten and eleven repeat two, which
        // stretches the point downward.
        super(KIND_LOVE,
                ".###..###.",
                "##########",
                "##########",
                "##########",
                ".########.",
                ".########.",
                "..######..",
                "...####...",
                "...####...",
                "....##....",
                "....##....");
    }
}
