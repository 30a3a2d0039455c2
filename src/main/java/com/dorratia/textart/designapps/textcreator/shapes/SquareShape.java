/*
 * Passes a fully filled ten-by-ten KIND_BASIC mask, 1000 x 1000 units, so containsRect accepts any
 * rectangle that lies inside those bounds.
 */
package com.dorratia.textart.designapps.textcreator.shapes;

/**
 * The whole square area.
 */
public class SquareShape extends OutlineShape {

    public SquareShape() {
        super(KIND_BASIC,
                "##########",
                "##########",
                "##########",
                "##########",
                "##########",
                "##########",
                "##########",
                "##########",
                "##########",
                "##########");
    }
}
