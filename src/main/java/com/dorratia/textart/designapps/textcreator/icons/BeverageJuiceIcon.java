/*
 * Passes a fixed KIND_ICON grid to OutlineShape.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A juice cup with a straw.
 */
public class BeverageJuiceIcon extends OutlineShape {

    public BeverageJuiceIcon() {
        // Twelve by twelve; a two-cell straw steps left from columns 10-11 in row 1 to columns 8-9
        // in row 3, then the cup narrows from 10 to 8 to 6 cells.
        super(KIND_ICON,
                ".........##.",
                "........##..",
                ".......##...",
                ".##########.",
                ".##########.",
                "..########..",
                "..########..",
                "..########..",
                "..########..",
                "...######...",
                "...######...",
                "...######...");
    }
}
