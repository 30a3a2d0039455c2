/*
 * Passes a constant KIND_ICON grid to OutlineShape.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * An alarm clock with its bells and feet.
 */
public class AlarmClockIcon extends OutlineShape {

    public AlarmClockIcon() {
        // Twelve by twelve and mirrored left to right; the corner bells fill rows 1 to 3 beside
        // the top of the face, the face spans rows 3 to 11, and row 12 holds two feet.
        super(KIND_ICON,
                ".##......##.",
                "###......###",
                "###.####.###",
                "...######...",
                "..########..",
                "..########..",
                ".##########.",
                "..########..",
                "..########..",
                "..########..",
                "....####....",
                ".##......##.");
    }
}
