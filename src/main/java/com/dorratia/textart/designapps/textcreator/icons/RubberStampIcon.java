/*
 * Declares a fixed icon by passing OutlineShape the KIND_ICON kind and its rows of characters.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A rubber stamp.
 */
public class RubberStampIcon extends OutlineShape {

    public RubberStampIcon() {
        // The grid is 11 rows of 12, mirrored left to right; a four-wide stem in rows 3 to 5 joins
        // the top to the wider base.
        super(KIND_ICON,
                "....####....",
                "...######...",
                "...######...",
                "....####....",
                "....####....",
                "....####....",
                "..########..",
                "############",
                "############",
                "############",
                ".##########.");
    }
}
