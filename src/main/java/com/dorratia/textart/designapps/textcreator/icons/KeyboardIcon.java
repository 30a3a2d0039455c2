/*
 * Passes OutlineShape the KIND_ICON kind and a fixed grid of '#' and '.' rows.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A keyboard, its key gaps left empty.
 */
public class KeyboardIcon extends OutlineShape {

    public KeyboardIcon() {
        // The grid is 7 rows of 12; the dots in row 3 sit one column to the right of those in row
        // 1, and row 5 has a six-dot run.
        super(KIND_ICON,
                "############",
                "#.#.#.#.#.##",
                "############",
                "##.#.#.#.#.#",
                "############",
                "#.#......#.#",
                "############");
    }
}
