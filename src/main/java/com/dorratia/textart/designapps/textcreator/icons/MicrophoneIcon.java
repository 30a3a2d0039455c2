/*
 * Supplies OutlineShape with the KIND_ICON kind and a fixed character grid for this icon, one
 * string per row.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A microphone on its stand.
 */
public class MicrophoneIcon extends OutlineShape {

    public MicrophoneIcon() {
        // The 12-by-12 grid is mirrored left to right; row 7 holds single cells at columns 2 and 9
        // around a six-dot gap.
        super(KIND_ICON,
                "....####....",
                "...######...",
                "...######...",
                "...######...",
                "...######...",
                ".#.######.#.",
                ".#..####..#.",
                "..#......#..",
                "...######...",
                ".....##.....",
                ".....##.....",
                "...######...");
    }
}
