/*
 * Supplies OutlineShape with the KIND_ICON kind and a fixed character grid, so every instance
 * holds the same rows.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A welcoming hand with its thumb out.
 */
public class HandWelcomeIcon extends OutlineShape {

    public HandWelcomeIcon() {
        // The grid is 12 by 12; rows 5 and 6 add columns 0 and 1 to the seven-wide block, the only
        // cells filled left of column 3.
        super(KIND_ICON,
                "...#######..",
                "...#######..",
                "...#######..",
                "...#######..",
                "...#######..",
                "##.#######..",
                "###########.",
                ".##########.",
                "..#########.",
                "...#######..",
                "...######...",
                "...######...");
    }
}
