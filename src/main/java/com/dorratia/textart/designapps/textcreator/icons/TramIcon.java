/*
 * Gives OutlineShape a 10-row, 12-column character grid under the icon kind.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A tram, its windows left empty.
 */
public class TramIcon extends OutlineShape {

    public TramIcon() {
        // The top two rows hold a single '#' each, one column apart, and rows five and six leave
        // three two-cell gaps between the bars.
        super(KIND_ICON,
                ".....#......",
                "....#.......",
                "...######...",
                "############",
                "#..##..##..#",
                "#..##..##..#",
                "############",
                "############",
                "############",
                ".##......##.");
    }
}
