/*
 * Supplies OutlineShape with a fixed KIND_HALLOWEEN grid.
 */
package com.dorratia.textart.designapps.textcreator.halloween;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A carved pumpkin, its face left empty.
 */
public class HalloweenShape14 extends OutlineShape {

    public HalloweenShape14() {
        // Has the same outline as HalloweenShape1, row for row, but '.' cells cut two eyes into
        // rows 5 and 6 and a mouth into rows 9 and 10.
        super(KIND_HALLOWEEN,
                ".....##.....",
                ".....##.....",
                ".####..####.",
                "############",
                "###.####.###",
                "##...##...##",
                "############",
                "############",
                "##........##",
                "###.#..#.###",
                ".##########.",
                "..###..###..");
    }
}
