/*
 * Hands a 12-by-12 character grid to OutlineShape under the icon kind.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * An umbrella.
 */
public class UmbrellaIcon extends OutlineShape {

    public UmbrellaIcon() {
        // Row six leaves single '.' cells along the canopy's lower edge, the shaft stays in the
        // sixth and seventh columns, and the last two rows curl the handle left.
        super(KIND_ICON,
                ".....##.....",
                "...######...",
                ".##########.",
                "############",
                "############",
                "#.##.##.##.#",
                ".....##.....",
                ".....##.....",
                ".....##.....",
                ".....##.....",
                ".##..##.....",
                "..####......");
    }
}
