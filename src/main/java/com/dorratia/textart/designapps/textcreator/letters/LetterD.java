/*
 * Supplies a 12-row, 10-column character grid to OutlineShape as a letter.
 */
package com.dorratia.textart.designapps.textcreator.letters;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The letter D, with its hole left empty.
 */
public class LetterD extends OutlineShape {

    public LetterD() {
        // The '.' counter spans rows three to ten, and rows four and nine use three-cell right
        // sides to round the bowl.
        super(KIND_LETTER,
                "#######...",
                "########..",
                "##....###.",
                "##.....###",
                "##......##",
                "##......##",
                "##......##",
                "##......##",
                "##.....###",
                "##....###.",
                "########..",
                "#######...");
    }
}
