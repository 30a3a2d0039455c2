/*
 * Passes OutlineShape the KIND_ICON kind and a fixed grid so every instance of this icon carries
 * identical rows.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A flag on its pole.
 */
public class FlagIcon extends OutlineShape {

    public FlagIcon() {
        // The grid is 12 by 12: rows 0 to 4 are fully solid, and rows 5 to 11 keep only the two
        // leftmost columns filled.
        super(KIND_ICON,
                "############",
                "############",
                "############",
                "############",
                "############",
                "##..........",
                "##..........",
                "##..........",
                "##..........",
                "##..........",
                "##..........",
                "##..........");
    }
}
