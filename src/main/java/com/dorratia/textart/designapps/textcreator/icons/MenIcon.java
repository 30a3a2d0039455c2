/*
 * Builds a fixed icon from the inherited KIND_ICON kind and a grid of '#' and '.' rows handed to
 * OutlineShape.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A standing man.
 */
public class MenIcon extends OutlineShape {

    public MenIcon() {
        // The 12-by-12 grid is mirrored left to right; rows 9 to 11 split into two two-wide
        // columns separated by two dots.
        super(KIND_ICON,
                "....####....",
                "....####....",
                ".....##.....",
                "..########..",
                ".##########.",
                ".##########.",
                ".##.####.##.",
                ".##.####.##.",
                "....####....",
                "...##..##...",
                "...##..##...",
                "...##..##...");
    }
}
