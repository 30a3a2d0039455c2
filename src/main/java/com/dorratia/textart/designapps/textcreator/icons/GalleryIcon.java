/*
 * Builds a fixed icon from the inherited KIND_ICON kind and a grid of character rows handed to
 * OutlineShape.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A framed picture of a sun over mountains.
 */
public class GalleryIcon extends OutlineShape {

    public GalleryIcon() {
        // The grid is 9 rows of 12; the two-wide left and right borders frame an inner area that
        // fills from the bottom up.
        super(KIND_ICON,
                "############",
                "##........##",
                "##.##.....##",
                "##.##..#..##",
                "##....###.##",
                "##...#######",
                "##.#########",
                "############",
                "############");
    }
}
