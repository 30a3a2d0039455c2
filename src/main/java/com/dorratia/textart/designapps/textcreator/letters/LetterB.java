/*
 * Hands OutlineShape a 12-row, 10-column character grid tagged with the letter kind.
 */
package com.dorratia.textart.designapps.textcreator.letters;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * The letter B, with its two holes left empty.
 */
public class LetterB extends OutlineShape {

    public LetterB() {
        // Rows six and seven separate the two '.' counters, and the tenth column stays '.' in
        // every row.
        super(KIND_LETTER,
                "#######...",
                "########..",
                "##....###.",
                "##.....##.",
                "##....###.",
                "#######...",
                "########..",
                "##....###.",
                "##.....##.",
                "##....###.",
                "#########.",
                "########..");
    }
}
