/*
 * Declares a fixed icon: its constructor passes OutlineShape the KIND_ICON kind and a grid of
 * character rows.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A quill in an ink pot.
 */
public class InkQuillIcon extends OutlineShape {

    public InkQuillIcon() {
        // The 12-by-12 grid runs a three-wide diagonal from the upper right into the solid block
        // filling rows 8 to 11.
        super(KIND_ICON,
                "..........##",
                ".........###",
                "........###.",
                ".......###..",
                "......###...",
                ".....###....",
                "....###.....",
                "..#.##......",
                ".########...",
                ".########...",
                "##########..",
                "##########..");
    }
}
