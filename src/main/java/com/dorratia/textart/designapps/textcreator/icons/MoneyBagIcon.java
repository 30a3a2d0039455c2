/*
 * Hands OutlineShape the inherited KIND_ICON kind and a fixed grid of character rows.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A money bag.
 */
public class MoneyBagIcon extends OutlineShape {

    public MoneyBagIcon() {
        // The 12-by-12 grid is mirrored left to right; the two-wide row 1 is narrower than the
        // four-wide rows above and below it.
        super(KIND_ICON,
                "....####....",
                ".....##.....",
                "....####....",
                "...######...",
                "..########..",
                ".##########.",
                "############",
                "############",
                "############",
                "############",
                ".##########.",
                "..########..");
    }
}
