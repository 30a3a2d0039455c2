/*
 * Defines a fixed icon by passing OutlineShape the KIND_ICON kind and its rows of characters.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A cloud.
 */
public class CloudIcon extends OutlineShape {

    public CloudIcon() {
        // The grid is 8 rows of 11 characters and is not symmetric; only row 4 fills every column.
        super(KIND_ICON,
                "....###....",
                "...#####...",
                "..######...",
                "##########.",
                "###########",
                "##########.",
                "##########.",
                "##########.");
    }
}
