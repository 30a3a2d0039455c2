/*
 * Hands OutlineShape a 12-by-12 character grid under the icon kind.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The Virgo sign.
 */
public class VirgoZodiacIcon extends OutlineShape {

    public VirgoZodiacIcon() {
        // Three two-column strokes in the second-third, fifth-sixth and eighth-ninth columns hang
        // from the row-two bar, and rows ten to twelve slant down and left.
        super(KIND_ICON,
                "##.##.##....",
                "###########.",
                ".##.##.##...",
                ".##.##.##...",
                ".##.##.##.#.",
                ".##.##.####.",
                ".##.##.###..",
                ".##.##.###..",
                ".##.##.####.",
                ".......##.#.",
                "......##....",
                ".....##.....");
    }
}
