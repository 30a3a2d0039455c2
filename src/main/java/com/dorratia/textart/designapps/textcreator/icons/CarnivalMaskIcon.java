/*
 * Passes OutlineShape the KIND_ICON kind and a fixed grid of rows, so each instance describes the
 * same icon.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A carnival eye mask, its eyes left empty.
 */
public class CarnivalMaskIcon extends OutlineShape {

    public CarnivalMaskIcon() {
        // This grid is wider than most here: 8 rows of 14 characters, each row mirrored left to
        // right.
        super(KIND_ICON,
                "##..........##",
                "####......####",
                "##############",
                "###...##...###",
                "###...##...###",
                "##############",
                ".####....####.",
                "..##......##..");
    }
}
