/*
 * Passes OutlineShape the KIND_ICON kind and a fixed grid of '#' and '.' rows for this icon.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A shield.
 */
public class ShieldIcon extends OutlineShape {

    public ShieldIcon() {
        // Rows 0 to 5 are fully solid; from row 6 the filled width shrinks from ten to two, ending
        // at the middle two columns.
        super(KIND_ICON,
                "############",
                "############",
                "############",
                "############",
                "############",
                "############",
                ".##########.",
                ".##########.",
                "..########..",
                "...######...",
                "....####....",
                ".....##.....");
    }
}
