/*
 * Passes a fourteen-by-fourteen KIND_BASIC mask whose rows widen from six filled cells to all
 * fourteen and narrow back, approximating a circle 1400 units across.
 */
package com.dorratia.textart.designapps.textcreator.shapes;

/**
 * A circle.
 */
public class CircleShape extends OutlineShape {

    public CircleShape() {
        // The corner cells stay empty, so containsRect refuses words pushed into the four corners.
        super(KIND_BASIC,
                "....######....",
                "...########...",
                "..##########..",
                ".############.",
                "##############",
                "##############",
                "##############",
                "##############",
                "##############",
                "##############",
                ".############.",
                "..##########..",
                "...########...",
                "....######....");
    }
}
