/*
 * One static ARGB value, opaque light grey at start, that any screen may change.
 */
package com.dorratia.textart.designapps.textcreator.word;

/**
 * The colour the word view paints the chosen shape in, behind the words.
 */
public abstract class TextStyleState {
    public static int shapeColor = 0xFFEEEEEE;
}
