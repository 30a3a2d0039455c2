/*
 * Passes OutlineShape the KIND_ICON kind and a fixed grid so that every instance of this icon
 * holds the same rows.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A hand counting two.
 */
public class CountTwoHandIcon extends OutlineShape {

    public CountTwoHandIcon() {
        // The grid is 12 by 12; two separate two-wide columns in the top rows merge at row 5 into
        // the wider block below.
        super(KIND_ICON,
                ".##...##....",
                ".##...##....",
                ".##..##.....",
                ".##..##.....",
                ".##.##......",
                "..####......",
                ".#######....",
                "##########..",
                "##########..",
                ".########...",
                "..######....",
                "..######....");
    }
}
