/*
 * Wraps a palette colour in an object with a public field, so palette lists can hold it and change
 * it in place.
 */
package com.dorratia.textart.designapps.textcreator.word;

/**
 * One colour of a text palette, as an ARGB int.
 */
public class ColorItem {
    public int color;

    public ColorItem(int color) {
        this.color = color;
    }
}
