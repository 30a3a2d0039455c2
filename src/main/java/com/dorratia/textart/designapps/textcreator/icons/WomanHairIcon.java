/*
 * Passes a 12-by-12 character grid to OutlineShape under the icon kind.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A woman's head with long hair.
 */
public class WomanHairIcon extends OutlineShape {

    public WomanHairIcon() {
        // The shape reaches all 12 columns by row seven, and rows ten to twelve open '.' cells at
        // the sides so the outer columns end as separate strands.
        super(KIND_ICON,
                "...######...",
                "..########..",
                ".##########.",
                ".##########.",
                ".##########.",
                ".##########.",
                "############",
                "############",
                "############",
                "##.######.##",
                "#..######..#",
                "...######...");
    }
}
