/*
 * Builds a new array of four FontItem entries on every call, so a caller may change its copy
 * freely; the paths are relative to the assets root, as Typeface.createFromAsset expects.
 */
package com.dorratia.textart.designapps.textcreator.word;

/**
 * The fonts the editor offers, in the order the font list shows them. The files are in
 * assets/fonts.
 */
public abstract class FontListProvider {

    public static FontItem[] getFonts() {
        return new FontItem[]{
                new FontItem("Classic", "fonts/classic.ttf"),
                new FontItem("Elegant", "fonts/elegant.ttf"),
                new FontItem("Typewriter", "fonts/typewriter.ttf"),
                new FontItem("Thin", "fonts/thin.ttf")
        };
    }
}
