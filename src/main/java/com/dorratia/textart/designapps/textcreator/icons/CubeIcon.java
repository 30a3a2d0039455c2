/*
 * Declares a fixed icon: the constructor hands OutlineShape the KIND_ICON kind and a grid of
 * character rows.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A cube, its edges left empty.
 */
public class CubeIcon extends OutlineShape {

    public CubeIcon() {
        // The 12-by-12 grid is mirrored left to right; a two-dot column runs down the middle from
        // row 5 to row 10 and widens to four dots at row 4.
        super(KIND_ICON,
                ".....##.....",
                "...######...",
                ".##########.",
                "###.####.###",
                "####....####",
                "#####..#####",
                "#####..#####",
                "#####..#####",
                "#####..#####",
                ".####..####.",
                "...##..##...",
                ".....##.....");
    }
}
