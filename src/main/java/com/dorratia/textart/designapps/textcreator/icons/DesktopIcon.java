/*
 * Supplies OutlineShape with the inherited KIND_ICON kind and a fixed 12-by-12 character grid, one
 * string per row.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A desktop monitor on its stand.
 */
public class DesktopIcon extends OutlineShape {

    public DesktopIcon() {
        // Rows 0 to 7 are fully solid, and the four rows below narrow to a two-wide stem before
        // widening into the base.
        super(KIND_ICON,
                "############",
                "############",
                "############",
                "############",
                "############",
                "############",
                "############",
                "############",
                ".....##.....",
                ".....##.....",
                "...######...",
                "..########..");
    }
}
