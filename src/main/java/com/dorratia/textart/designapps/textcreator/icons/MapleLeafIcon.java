/*
 * Passes OutlineShape the KIND_ICON kind and a fixed grid so every instance of this icon holds the
 * same rows.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A maple leaf.
 */
public class MapleLeafIcon extends OutlineShape {

    public MapleLeafIcon() {
        // The 12-by-12 grid is mirrored left to right, and its last two rows keep only the two
        // middle columns filled.
        super(KIND_ICON,
                ".....##.....",
                "....####....",
                ".#..####..#.",
                ".##.####.##.",
                ".##########.",
                "############",
                ".##########.",
                "..########..",
                "...######...",
                "..###..###..",
                ".....##.....",
                ".....##.....");
    }
}
