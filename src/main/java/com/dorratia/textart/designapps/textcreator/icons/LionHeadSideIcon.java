/*
 * Supplies OutlineShape with the KIND_ICON kind and a fixed character grid for this icon.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A lion's head in profile.
 */
public class LionHeadSideIcon extends OutlineShape {

    public LionHeadSideIcon() {
        // The 12-by-12 grid is not symmetric; the single '.' at column 4 of row 4 is the only gap
        // inside the filled area.
        super(KIND_ICON,
                "...######...",
                ".#########..",
                "###########.",
                "############",
                "####.#######",
                "########....",
                "#########...",
                "##########..",
                "##########..",
                ".#########..",
                "..#######...",
                "...####.....");
    }
}
