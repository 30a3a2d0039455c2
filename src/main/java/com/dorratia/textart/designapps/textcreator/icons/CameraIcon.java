/*
 * Gives OutlineShape a fixed icon grid under the inherited KIND_ICON kind; the no-argument
 * constructor is the whole behaviour.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A camera, its lens left empty.
 */
public class CameraIcon extends OutlineShape {

    public CameraIcon() {
        // The 10-by-12 grid is mirrored left to right, and rows 4 to 7 open a dot run two, four,
        // four, then two wide.
        super(KIND_ICON,
                "....####....",
                "...######...",
                "############",
                "############",
                "#####..#####",
                "####....####",
                "####....####",
                "#####..#####",
                "############",
                "############");
    }
}
