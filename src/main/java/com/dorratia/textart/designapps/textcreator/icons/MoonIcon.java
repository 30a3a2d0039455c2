/*
 * Passes OutlineShape the inherited KIND_ICON kind and a fixed grid of '#' and '.' rows.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A crescent moon.
 */
public class MoonIcon extends OutlineShape {

    public MoonIcon() {
        // The grid is 12 rows of only 10 characters and is not symmetric; the filled cells keep to
        // the right side until the bottom rows.
        super(KIND_ICON,
                "...###....",
                ".....###..",
                ".....####.",
                "......###.",
                "......####",
                "......####",
                "......####",
                "......####",
                ".....####.",
                "....#####.",
                "########..",
                "..####....");
    }
}
