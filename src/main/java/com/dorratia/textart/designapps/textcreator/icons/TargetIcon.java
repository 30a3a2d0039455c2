/*
 * Builds a 13-by-13 character grid as an icon-kind OutlineShape, fixed in the constructor.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A target, its rings left empty.
 */
public class TargetIcon extends OutlineShape {

    public TargetIcon() {
        // The grid mirrors left to right and top to bottom, so the rings stay centred; keeping
        // that symmetry means mirroring each edit across all four quarters.
        super(KIND_ICON,
                "....#####....",
                "..#########..",
                ".###.....###.",
                ".##..###..##.",
                "##..#####..##",
                "##.#######.##",
                "##.#######.##",
                "##.#######.##",
                "##..#####..##",
                ".##..###..##.",
                ".###.....###.",
                "..#########..",
                "....#####....");
    }
}
