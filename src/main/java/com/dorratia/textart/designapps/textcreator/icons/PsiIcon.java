/*
 * Passes OutlineShape the KIND_ICON kind and a fixed grid of '#' and '.' rows for this icon.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The Greek letter psi.
 */
public class PsiIcon extends OutlineShape {

    public PsiIcon() {
        // The 12-by-12 grid is mirrored left to right; three two-wide columns join at rows 4 to 6
        // into a single stem.
        super(KIND_ICON,
                "##...##...##",
                "##...##...##",
                "##...##...##",
                "##...##...##",
                "###..##..###",
                ".##########.",
                "..########..",
                ".....##.....",
                ".....##.....",
                ".....##.....",
                "...######...",
                "...######...");
    }
}
