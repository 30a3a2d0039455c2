/*
 * Hands OutlineShape the inherited KIND_ICON kind together with a fixed character grid, one string
 * per row.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A church with its cross and door.
 */
public class ChurchIcon extends OutlineShape {

    public ChurchIcon() {
        // The grid is 12 by 12 and mirrored left to right; its last two rows leave a four-dot gap
        // in the middle of a solid base.
        super(KIND_ICON,
                ".....##.....",
                "....####....",
                ".....##.....",
                "....####....",
                "...######...",
                "..########..",
                "..########..",
                "############",
                "############",
                "############",
                "####....####",
                "####....####");
    }
}
