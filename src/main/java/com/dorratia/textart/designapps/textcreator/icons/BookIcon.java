/*
 * Gives OutlineShape a constant KIND_ICON grid.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * An open book.
 */
public class BookIcon extends OutlineShape {

    public BookIcon() {
        // Nine rows of fourteen, mirrored left to right; columns 7-8 stay '.' in every row except
        // row 8, the only row that joins the two halves.
        super(KIND_ICON,
                ".###......###.",
                "######..######",
                "######..######",
                "######..######",
                "######..######",
                "######..######",
                "######..######",
                "##############",
                ".#####..#####.");
    }
}
