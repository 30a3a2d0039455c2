/*
 * Gives OutlineShape one literal KIND_ICON grid.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * An anchor.
 */
public class AnchorIcon extends OutlineShape {

    public AnchorIcon() {
        // Twelve by twelve and mirrored left to right; a ring with a two-cell '.' hole tops the
        // shank in columns 6-7, a crossbar fills rows 5 and 6, and the flukes curve up in rows 9
        // to 12.
        super(KIND_ICON,
                "....####....",
                "....#..#....",
                "....####....",
                ".....##.....",
                "..########..",
                "..########..",
                ".....##.....",
                ".....##.....",
                "##...##...##",
                "##...##...##",
                ".##########.",
                "...######...");
    }
}
