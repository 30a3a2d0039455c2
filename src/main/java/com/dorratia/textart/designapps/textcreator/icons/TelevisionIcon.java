/*
 * Passes an 11-row, 12-column character grid to OutlineShape under the icon kind.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A television with its antenna.
 */
public class TelevisionIcon extends OutlineShape {

    public TelevisionIcon() {
        // The first three rows are two strokes slanting inward, seven solid rows form the body and
        // the last row leaves two separate feet.
        super(KIND_ICON,
                "..#......#..",
                "...#....#...",
                "....#..#....",
                "############",
                "############",
                "############",
                "############",
                "############",
                "############",
                "############",
                ".##......##.");
    }
}
