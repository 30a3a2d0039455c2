/*
 * Gives OutlineShape an 11-row, 12-column character grid tagged with the love kind.
 */
package com.dorratia.textart.designapps.textcreator.love;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A round heart.
 */
public class LoveShape12 extends OutlineShape {

    public LoveShape12() {
        // Row one holds two-column lobes four cells apart, and the shape tapers from row six to a
        // two-column tip in row eleven.
        super(KIND_LOVE,
                "..##....##..",
                ".##########.",
                "############",
                "############",
                "############",
                ".##########.",
                "..########..",
                "..########..",
                "...######...",
                "....####....",
                ".....##.....");
    }
}
