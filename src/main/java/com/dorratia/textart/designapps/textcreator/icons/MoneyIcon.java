/*
 * Declares a fixed icon by giving OutlineShape the KIND_ICON kind and its rows of characters.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A banknote, its coin mark left empty.
 */
public class MoneyIcon extends OutlineShape {

    public MoneyIcon() {
        // This grid is 8 rows of 14, wider than most here, and mirrored both ways around a central
        // gap four, six, six and four dots wide.
        super(KIND_ICON,
                "##############",
                "##############",
                "#####....#####",
                "####......####",
                "####......####",
                "#####....#####",
                "##############",
                "##############");
    }
}
