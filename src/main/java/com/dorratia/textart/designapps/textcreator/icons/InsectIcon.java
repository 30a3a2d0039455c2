/*
 * Gives OutlineShape the inherited KIND_ICON kind and a fixed grid, one string per row.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A beetle.
 */
public class InsectIcon extends OutlineShape {

    public InsectIcon() {
        // The 12-by-12 grid is mirrored left to right, and rows 4, 7 and 10 repeat one pattern
        // with single cells set apart at both edges.
        super(KIND_ICON,
                "..#......#..",
                "...#....#...",
                "....####....",
                "...######...",
                "#.########.#",
                ".##########.",
                "...######...",
                "#.########.#",
                ".##########.",
                "...######...",
                "#.########.#",
                "....####....");
    }
}
