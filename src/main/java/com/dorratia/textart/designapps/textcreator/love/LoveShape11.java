/*
 * Hands OutlineShape a 14-row, 10-column character grid under the love kind.
 */
package com.dorratia.textart.designapps.textcreator.love;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A heart balloon on its string.
 */
public class LoveShape11 extends OutlineShape {

    public LoveShape11() {
        // The heart fills rows one to nine, and the last five rows carry its two-column point
        // straight down, so the string is over a third of the height.
        super(KIND_LOVE,
                ".###..###.",
                "##########",
                "##########",
                "##########",
                "##########",
                ".########.",
                ".########.",
                "..######..",
                "...####...",
                "....##....",
                "....##....",
                "....##....",
                "....##....",
                "....##....");
    }
}
