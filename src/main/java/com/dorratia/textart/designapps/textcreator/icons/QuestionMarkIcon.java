/*
 * Builds a fixed icon by handing OutlineShape the inherited KIND_ICON kind and its character rows.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A question mark.
 */
public class QuestionMarkIcon extends OutlineShape {

    public QuestionMarkIcon() {
        // The grid is 12 rows of only 10 characters; row 9 is all dots, leaving the last two rows
        // apart from the shape above.
        super(KIND_ICON,
                "..######..",
                ".########.",
                "###....###",
                ".......###",
                "......###.",
                ".....###..",
                "....###...",
                "....##....",
                "....##....",
                "..........",
                "....##....",
                "....##....");
    }
}
