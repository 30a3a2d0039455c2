/*
 * Passes an eleven-row, twelve-column KIND_LOVE mask with a hole in rows 4 to 6, columns 5 and 6;
 * containsRect refuses any rectangle overlapping those six cells, and draw leaves them unpainted.
 */
package com.dorratia.textart.designapps.textcreator.love;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A heart with a round hole.
 */
public class LoveShape9 extends OutlineShape {

    public LoveShape9() {
        super(KIND_LOVE,
                "..###..###..",
                ".##########.",
                "############",
                "############",
                "#####..#####",
                "#####..#####",
                ".####..####.",
                ".##########.",
                "..########..",
                "...######...",
                "....####....");
    }
}
