/*
 * Builds a fixed icon by passing OutlineShape the inherited KIND_ICON kind and a grid of '#' and
 * '.' rows, one string per row.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A bow with an arrow.
 */
public class BowArrowIcon extends OutlineShape {

    public BowArrowIcon() {
        // The grid is 12 rows of 12 characters; the lower six rows repeat the upper six in reverse
        // order, so the figure mirrors top to bottom.
        super(KIND_ICON,
                ".##.........",
                "..##........",
                "...##.......",
                "....#....#..",
                "....##...##.",
                "############",
                "############",
                "....##...##.",
                "....#....#..",
                "...##.......",
                "..##........",
                ".##.........");
    }
}
