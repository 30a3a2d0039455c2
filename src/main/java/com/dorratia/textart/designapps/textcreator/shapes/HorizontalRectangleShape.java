/*
 * Passes a fully filled six-row, ten-column KIND_BASIC mask, 1000 x 600 units, so containsRect's
 * answer depends only on the rectangle's bounds.
 */
package com.dorratia.textart.designapps.textcreator.shapes;

/**
 * A rectangle lying on its side.
 */
public class HorizontalRectangleShape extends OutlineShape {

    public HorizontalRectangleShape() {
        super(KIND_BASIC,
                "##########",
                "##########",
                "##########",
                "##########",
                "##########",
                "##########");
    }
}
