/*
 * Passes an 8-row, 12-column character grid to OutlineShape as an icon.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * An eye, its pupil left empty.
 */
public class ViewEyeIcon extends OutlineShape {

    public ViewEyeIcon() {
        // The central '.' hole is two cells wide in rows three and six and four wide in rows four
        // and five.
        super(KIND_ICON,
                "....####....",
                "..########..",
                ".####..####.",
                "####....####",
                "####....####",
                ".####..####.",
                "..########..",
                "....####....");
    }
}
