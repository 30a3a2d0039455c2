/*
 * Builds a KIND_ICON OutlineShape from a constant grid.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * An apple with a leaf and a bite.
 */
public class AppleLogoIcon extends OutlineShape {

    public AppleLogoIcon() {
        // Twelve by twelve and not mirrored; the leaf slants through rows 1 and 2, and the shorter
        // right ends of rows 5 to 8 cut the bite.
        super(KIND_ICON,
                ".......##...",
                "......##....",
                "..###..###..",
                ".##########.",
                "##########..",
                "#########...",
                "#########...",
                "##########..",
                "###########.",
                ".##########.",
                "..########..",
                "...###.###..");
    }
}
