/*
 * Gives OutlineShape the inherited KIND_ICON kind and a fixed grid so every instance holds the
 * same rows.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A sad face, its eyes and mouth left empty.
 */
public class SadFaceIcon extends OutlineShape {

    public SadFaceIcon() {
        // The 12-by-12 grid is mirrored left to right; the dot gaps sit in rows 3, 4, 7 and 8, and
        // the first and last rows are the same.
        super(KIND_ICON,
                "....####....",
                "..########..",
                ".##########.",
                ".##.####.##.",
                "###..##..###",
                "############",
                "############",
                "#####..#####",
                ".##......##.",
                ".##########.",
                "..########..",
                "....####....");
    }
}
