/*
 * Builds a KIND_HALLOWEEN OutlineShape from fixed rows.
 */
package com.dorratia.textart.designapps.textcreator.halloween;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A skull, its eyes left empty.
 */
public class HalloweenShape7 extends OutlineShape {

    public HalloweenShape7() {
        // Twelve by twelve; '.' sockets span rows 5 to 7 at columns 4-5 and 8-9 and widen outward
        // to three cells in row 6, and one '.' at column 7 breaks row 9.
        super(KIND_HALLOWEEN,
                "...######...",
                ".##########.",
                "############",
                "############",
                "###..##..###",
                "##...##...##",
                "###..##..###",
                "############",
                ".#####.####.",
                "..########..",
                "..########..",
                "...######...");
    }
}
