/*
 * Supplies a 12-by-12 character grid to OutlineShape, tagged as an icon.
 */
package com.dorratia.textart.designapps.textcreator.icons;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;

/**
 * A shield with a user, the user left empty.
 */
public class UserShieldIcon extends OutlineShape {

    public UserShieldIcon() {
        // The '.' cells in rows two to seven form a narrow head above wider shoulders, and the
        // lower rows narrow to a two-column point.
        super(KIND_ICON,
                "############",
                "#####..#####",
                "####....####",
                "####....####",
                "#####..#####",
                "###......###",
                ".##......##.",
                ".##########.",
                "..########..",
                "...######...",
                "....####....",
                ".....##.....");
    }
}
