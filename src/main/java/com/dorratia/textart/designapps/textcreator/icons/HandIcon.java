/*
 * Builds a fixed icon by handing OutlineShape the KIND_ICON kind and its rows of characters, one
 * string per row.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * An open hand.
 */
public class HandIcon extends OutlineShape {

    public HandIcon() {
        // The grid is 12 by 12; rows 0 to 3 alternate '#' and '.' in separate columns that join
        // into a solid block from row 4.
        super(KIND_ICON,
                "...#.#.#....",
                "...#.#.#....",
                ".#.#.#.#....",
                ".#.#.#.#....",
                ".#######....",
                ".#######.##.",
                ".#######.#..",
                ".#########..",
                ".########...",
                "..#######...",
                "...#####....",
                "...#####....");
    }
}
