/*
 * Passes a 13-row, 8-column character grid to OutlineShape tagged with the love kind.
 */
package com.dorratia.textart.designapps.textcreator.love;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A small heart over a big one.
 */
public class LoveShape10 extends OutlineShape {

    public LoveShape10() {
        // Row five is entirely '.', leaving a blank row between the block in rows one to four and
        // the larger block below.
        super(KIND_LOVE,
                "..####..",
                "..####..",
                "..####..",
                "...##...",
                "........",
                "########",
                "########",
                "########",
                "########",
                "########",
                ".######.",
                ".######.",
                "..####..");
    }
}
