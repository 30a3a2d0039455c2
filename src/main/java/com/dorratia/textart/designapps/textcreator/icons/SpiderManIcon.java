/*
 * Passes a fixed 12-by-12 character grid to OutlineShape under the icon kind, with nothing
 * computed at run time.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A masked hero's head, its eyes left empty.
 */
public class SpiderManIcon extends OutlineShape {

    public SpiderManIcon() {
        // Rows four to six open '.' gaps inside the otherwise solid head, and the top and bottom
        // rows taper with dots at both ends.
        super(KIND_ICON,
                "...######...",
                ".##########.",
                "############",
                "#...####...#",
                "##...##...##",
                "###..##..###",
                "############",
                "############",
                ".##########.",
                "..########..",
                "...######...",
                "....####....");
    }
}
