/*
 * Gives OutlineShape an 11-row, 13-column character grid as an icon.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A snowflake.
 */
public class WeatherSnowIcon extends OutlineShape {

    public WeatherSnowIcon() {
        // Rows five to seven fill all 13 columns, and the grid mirrors about that band and about
        // the centre column, so each arm matches its opposite.
        super(KIND_ICON,
                "..###...###..",
                "...###.###...",
                "...###.###...",
                "....#####....",
                "#############",
                "#############",
                "#############",
                "....#####....",
                "...###.###...",
                "...###.###...",
                "..###...###..");
    }
}
