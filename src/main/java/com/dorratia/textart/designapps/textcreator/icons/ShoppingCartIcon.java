/*
 * Builds a fixed icon by handing OutlineShape the inherited KIND_ICON kind and its character rows.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A shopping cart.
 */
public class ShoppingCartIcon extends OutlineShape {

    public ShoppingCartIcon() {
        // The grid is 11 rows of 12; the last two rows repeat one pattern of two two-wide blocks
        // three dots apart.
        super(KIND_ICON,
                "###.........",
                ".##.........",
                ".###########",
                ".##########.",
                ".##########.",
                "..#########.",
                "..########..",
                "..##........",
                "..#########.",
                "...##...##..",
                "...##...##..");
    }
}
