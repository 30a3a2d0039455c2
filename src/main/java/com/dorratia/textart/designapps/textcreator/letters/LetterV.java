/*
 * Hands OutlineShape a 12-row, 10-column character grid tagged with the letter kind.
 */
package com.dorratia.textart.designapps.textcreator.letters;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The letter V.
 */
public class LetterV extends OutlineShape {

    public LetterV() {
        // Each side steps one column inward about every three rows, ending in a two-cell point in
        // the fifth and sixth columns.
        super(KIND_LETTER,
                "##......##",
                "##......##",
                "##......##",
                ".##....##.",
                ".##....##.",
                ".##....##.",
                "..##..##..",
                "..##..##..",
                "..##..##..",
                "...####...",
                "...####...",
                "....##....");
    }
}
