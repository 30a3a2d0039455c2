/*
 * Supplies a hard-coded KIND_ICON grid to OutlineShape.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A charging battery, its bolt left empty.
 */
public class BatteryChargingIcon extends OutlineShape {

    public BatteryChargingIcon() {
        // Eight rows of twelve; column 12 holds '#' only in rows 3 to 7, and the '.' cells zigzag
        // from column 8 in row 2 down to column 4 in row 7.
        super(KIND_ICON,
                "###########.",
                "#######.###.",
                "######..####",
                "#####....###",
                "###....#####",
                "####..######",
                "###.########",
                "###########.");
    }
}
