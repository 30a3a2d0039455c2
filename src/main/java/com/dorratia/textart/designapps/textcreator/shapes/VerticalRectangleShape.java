/*
 * Passes a fully filled ten-row, six-column KIND_BASIC mask, giving 600 x 1000 units, so only the
 * rectangle's bounds decide containsRect.
 */
package com.dorratia.textart.designapps.textcreator.shapes;

/**
 * A rectangle standing upright.
 */
public class VerticalRectangleShape extends OutlineShape {

    public VerticalRectangleShape() {
        super(KIND_BASIC,
                "######",
                "######",
                "######",
                "######",
                "######",
                "######",
                "######",
                "######",
                "######",
                "######");
    }
}
