/*
 * Supplies OutlineShape with the inherited KIND_ICON kind and a fixed character grid, so every
 * instance of this icon carries the same rows.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A light bulb.
 */
public class BulbOnIcon extends OutlineShape {

    public BulbOnIcon() {
        // The grid is 12 by 12, each row mirrored left to right; rows 9 to 11 repeat the same
        // four-wide run before the two-wide last row.
        super(KIND_ICON,
                "....####....",
                "..########..",
                ".##########.",
                ".##########.",
                ".##########.",
                ".##########.",
                "..########..",
                "...######...",
                "....####....",
                "....####....",
                "....####....",
                ".....##.....");
    }
}
