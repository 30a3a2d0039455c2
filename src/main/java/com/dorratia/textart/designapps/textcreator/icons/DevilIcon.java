/*
 * Gives OutlineShape a fixed icon grid under KIND_ICON; constructing the class takes no arguments
 * and always yields these rows.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A devil's head with horns, its eyes left empty.
 */
public class DevilIcon extends OutlineShape {

    public DevilIcon() {
        // The 12-by-12 grid is mirrored left to right; the two-dot gaps in row 5 and the six-dot
        // run in row 8 are the only interior openings.
        super(KIND_ICON,
                "#..........#",
                "##........##",
                "###.####.###",
                ".##########.",
                "############",
                "###..##..###",
                "############",
                "############",
                "###......###",
                ".###....###.",
                "..########..",
                "....####....");
    }
}
