/*
 * Declares a fixed icon whose constructor passes OutlineShape the KIND_ICON kind and its character
 * rows.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A tuft of grass.
 */
public class GrassIcon extends OutlineShape {

    public GrassIcon() {
        // The grid is 8 rows of 12; the last two rows are fully solid and form the base beneath
        // the uneven upper rows.
        super(KIND_ICON,
                "#....#....#.",
                "#...##...##.",
                "##..##..##..",
                ".#..##.##..#",
                ".##.####..##",
                "..#######.#.",
                "############",
                "############");
    }
}
