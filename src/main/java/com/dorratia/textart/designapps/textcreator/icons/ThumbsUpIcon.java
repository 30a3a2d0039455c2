/*
 * Hands a 12-by-12 character grid to OutlineShape as an icon-kind shape.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A thumbs-up hand.
 */
public class ThumbsUpIcon extends OutlineShape {

    public ThumbsUpIcon() {
        // The second column is '.' in rows seven to eleven, cutting the single '#' first column
        // off from the rest of the hand.
        super(KIND_ICON,
                "....##......",
                "...###......",
                "...###......",
                "..####......",
                ".##########.",
                "###########.",
                "#.#########.",
                "#.########..",
                "#.#########.",
                "#.########..",
                "#.#########.",
                "..#######...");
    }
}
