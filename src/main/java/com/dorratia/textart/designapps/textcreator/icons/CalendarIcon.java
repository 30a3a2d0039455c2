/*
 * Declares a fixed icon whose only behaviour is handing OutlineShape the KIND_ICON kind and its
 * rows of '#' and '.' characters.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A calendar page, its days left empty.
 */
public class CalendarIcon extends OutlineShape {

    public CalendarIcon() {
        // The grid is 10 rows of 12; rows 4, 5, 7 and 8 share one pattern of three two-dot gaps
        // between solid columns.
        super(KIND_ICON,
                "..##....##..",
                "############",
                "############",
                "############",
                "#..##..##..#",
                "#..##..##..#",
                "############",
                "#..##..##..#",
                "#..##..##..#",
                "############");
    }
}
