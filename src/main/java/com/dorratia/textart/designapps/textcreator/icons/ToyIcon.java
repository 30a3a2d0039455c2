/*
 * Supplies a 12-by-12 character grid to OutlineShape, tagged with the icon kind.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A teddy bear.
 */
public class ToyIcon extends OutlineShape {

    public ToyIcon() {
        // Row four holds two inner '.' gaps in the head, and the last two rows split into two
        // separate three-cell blocks.
        super(KIND_ICON,
                "##........##",
                "##.######.##",
                ".##########.",
                ".###.##.###.",
                ".##########.",
                "..###..###..",
                "...######...",
                ".##########.",
                "############",
                ".##########.",
                "..###..###..",
                "..###..###..");
    }
}
