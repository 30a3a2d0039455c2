/*
 * Hands OutlineShape a fixed KIND_ICON grid; the class has no other code.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * An airplane seen from above.
 */
public class AirplaneIcon extends OutlineShape {

    public AirplaneIcon() {
        // Eleven rows of twelve, mirrored left to right; rows 6 and 7 are full width, and rows 10
        // and 11 widen again at the tail.
        super(KIND_ICON,
                ".....##.....",
                "....####....",
                "....####....",
                "....####....",
                "..########..",
                "############",
                "############",
                "....####....",
                "....####....",
                "...######...",
                "..########..");
    }
}
