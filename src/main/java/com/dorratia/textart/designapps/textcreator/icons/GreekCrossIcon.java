/*
 * Gives OutlineShape a fixed icon grid under the KIND_ICON kind; the constructor is the class's
 * only behaviour.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A Greek cross.
 */
public class GreekCrossIcon extends OutlineShape {

    public GreekCrossIcon() {
        // This grid is 11 by 11, one column narrower than most here, and is symmetric both ways
        // with three-wide arms crossing at rows 4 to 6.
        super(KIND_ICON,
                "....###....",
                "....###....",
                "....###....",
                "....###....",
                "###########",
                "###########",
                "###########",
                "....###....",
                "....###....",
                "....###....",
                "....###....");
    }
}
