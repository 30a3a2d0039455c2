/*
 * Hands OutlineShape the inherited KIND_ICON kind and a fixed grid of '#' and '.' rows for this
 * icon.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A bearded head with a wreath.
 */
public class DionysusIcon extends OutlineShape {

    public DionysusIcon() {
        // The grid is 12 by 12 and mirrored left to right; below row 2 the filled width shrinks
        // from ten to four columns.
        super(KIND_ICON,
                "..#.####.#..",
                ".##########.",
                "##.######.##",
                ".##########.",
                ".##########.",
                ".##########.",
                "..########..",
                "..########..",
                "..########..",
                "...######...",
                "...######...",
                "....####....");
    }
}
