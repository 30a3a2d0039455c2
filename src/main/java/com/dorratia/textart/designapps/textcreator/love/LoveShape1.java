/*
 * Supplies an 11-row, 12-column character grid to OutlineShape under the love kind.
 */
package com.dorratia.textart.designapps.textcreator.love;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A heart.
 */
public class LoveShape1 extends OutlineShape {

    public LoveShape1() {
        // The two three-column lobes in row one have a two-cell notch between them, and the point
        // narrows to four columns in the last row.
        super(KIND_LOVE,
                "..###..###..",
                ".##########.",
                "############",
                "############",
                "############",
                "############",
                ".##########.",
                ".##########.",
                "..########..",
                "...######...",
                "....####....");
    }
}
