/*
 * Hands a literal KIND_HALLOWEEN grid to OutlineShape.
 */
package com.dorratia.textart.designapps.textcreator.halloween;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A cat's face, its eyes left empty.
 */
public class HalloweenShape20 extends OutlineShape {

    public HalloweenShape20() {
        // Twelve by twelve and mirrored left to right; ears grow from the corners over rows 1 to
        // 3, '.' eyes sit in rows 6 and 7, and the chin narrows in rows 10 to 12.
        super(KIND_HALLOWEEN,
                "#..........#",
                "##........##",
                "###......###",
                "############",
                "############",
                "###..##..###",
                "###..##..###",
                "############",
                "############",
                ".##########.",
                "..########..",
                "...######...");
    }
}
