/*
 * Passes an 11-row, 12-column character grid to OutlineShape under the love kind.
 */
package com.dorratia.textart.designapps.textcreator.love;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A heart with a keyhole.
 */
public class LoveShape13 extends OutlineShape {

    public LoveShape13() {
        // Apart from the keyhole, this matches the LoveShape1 outline row for row; the hole is a
        // two-cell '.' slot in rows five to eight.
        super(KIND_LOVE,
                "..###..###..",
                ".##########.",
                "############",
                "############",
                "#####..#####",
                "#####..#####",
                ".####..####.",
                ".####..####.",
                "..########..",
                "...######...",
                "....####....");
    }
}
