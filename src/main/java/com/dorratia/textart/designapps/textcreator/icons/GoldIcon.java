/*
 * Supplies OutlineShape with the KIND_ICON kind and a fixed grid of '#' and '.' rows.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A stack of gold bars.
 */
public class GoldIcon extends OutlineShape {

    public GoldIcon() {
        // The grid is only 7 rows of 12, mirrored left to right, with a central gap widening from
        // two to four dots.
        super(KIND_ICON,
                "....####....",
                "...######...",
                "..########..",
                ".####..####.",
                ".####..####.",
                "####....####",
                "####....####");
    }
}
