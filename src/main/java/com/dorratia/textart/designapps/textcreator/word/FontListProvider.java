package com.dorratia.textart.designapps.textcreator.word;

/**
 * The fonts the editor offers, in the order the font list shows them. The files are in
 * assets/fonts.
 */
public abstract class FontListProvider {

    public static ShapeItem[] getFonts() {
        return new ShapeItem[]{
                new ShapeItem("Classic", "fonts/classic.ttf"),
                new ShapeItem("Elegant", "fonts/elegant.ttf"),
                new ShapeItem("Typewriter", "fonts/typewriter.ttf"),
                new ShapeItem("Thin", "fonts/thin.ttf")
        };
    }
}
