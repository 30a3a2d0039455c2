/*
 * Hands OutlineShape a literal KIND_ICON grid.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A cocktail glass.
 */
public class BeverageCocktailIcon extends OutlineShape {

    public BeverageCocktailIcon() {
        // Twelve by twelve and mirrored left to right; the bowl narrows by two cells per row from
        // 12 down to 2, a stem in columns 6-7 runs to row 10, and rows 11 and 12 form the foot.
        super(KIND_ICON,
                "############",
                ".##########.",
                "..########..",
                "...######...",
                "....####....",
                ".....##.....",
                ".....##.....",
                ".....##.....",
                ".....##.....",
                ".....##.....",
                "...######...",
                "..########..");
    }
}
