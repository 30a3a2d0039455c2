/*
 * Hands OutlineShape the inherited KIND_ICON kind and a fixed character grid, one string per row.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A royal crown.
 */
public class RoyalCrownIcon extends OutlineShape {

    public RoyalCrownIcon() {
        // The grid is 10 rows of 12, mirrored left to right; only the top three rows have gaps,
        // and rows 3 to 9 are fully solid.
        super(KIND_ICON,
                "#....##....#",
                "##..####..##",
                "###.####.###",
                "############",
                "############",
                "############",
                "############",
                "############",
                "############",
                "############");
    }
}
