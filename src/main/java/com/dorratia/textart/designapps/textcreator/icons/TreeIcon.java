/*
 * Passes a fixed 12-by-12 character grid to OutlineShape as an icon.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A fir tree.
 */
public class TreeIcon extends OutlineShape {

    public TreeIcon() {
        // Rows one to four and rows five to nine each widen two columns per row, followed by a
        // two-column trunk and a four-column base.
        super(KIND_ICON,
                ".....##.....",
                "....####....",
                "...######...",
                "..########..",
                "....####....",
                "...######...",
                "..########..",
                ".##########.",
                "############",
                ".....##.....",
                ".....##.....",
                "....####....");
    }
}
