/*
 * Defines a fixed icon by giving OutlineShape the KIND_ICON kind and its character rows.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A girl's dress.
 */
public class DressGirlIcon extends OutlineShape {

    public DressGirlIcon() {
        // The 12-by-12 grid is mirrored left to right; after the narrow row 4 the filled width
        // grows by two every two rows until row 11 is solid.
        super(KIND_ICON,
                "...##..##...",
                "...##..##...",
                "...######...",
                "...######...",
                "....####....",
                "...######...",
                "...######...",
                "..########..",
                "..########..",
                ".##########.",
                ".##########.",
                "############");
    }
}
