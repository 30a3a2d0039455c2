/*
 * Gives OutlineShape one hard-coded KIND_HALLOWEEN grid.
 */
package com.dorratia.textart.designapps.textcreator.halloween;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A coffin.
 */
public class HalloweenShape17 extends OutlineShape {

    public HalloweenShape17() {
        // Fourteen rows of eight. Widths go 4, 6 and 6, full in rows 4 to 6, then 6 for five rows
        // and 4 for the last three.
        super(KIND_HALLOWEEN,
                "..####..",
                ".######.",
                ".######.",
                "########",
                "########",
                "########",
                ".######.",
                ".######.",
                ".######.",
                ".######.",
                ".######.",
                "..####..",
                "..####..",
                "..####..");
    }
}
