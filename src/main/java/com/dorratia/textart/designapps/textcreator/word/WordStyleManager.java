/*
 * Keeps the word view's settings in one object built from the word list and the preferences: the
 * constructor restores the saved font path, setFontShape changes and saves it, and getTypeface
 * resolves it through the AssetLoader. setAssetLoader has to be called before getTypeface can
 * return anything but the default. The words list is kept by reference, so changes the caller
 * makes to it show through getWords.
 */
package com.dorratia.textart.designapps.textcreator.word;

import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.dorratia.textart.designapps.textcreator.common.AppConstants;

import java.util.ArrayList;

/**
 * What the word view draws: the words, their font, the shape they fill, the size of the biggest
 * word and the fill and outline flags. The chosen font is kept in the preferences under
 * AppConstants.FONTS_KEY, so the next editor opens with it.
 */
public class WordStyleManager {
    private final ArrayList<String> words;
    private final SharedPreferences preferences;
    /**
     * Index 0 is the size of the biggest word, in units of 1/540 of the view's width.
     */
    private final int[] sizes = {95};
    private AssetLoader assetLoader;
    private String fontPath;
    /**
     * Filling starts on and outlining off.
     */
    private boolean fill = true;
    private boolean outline;
    private int shape;

    public WordStyleManager(ArrayList<String> words, SharedPreferences preferences) {
        this.words = words;
        this.preferences = preferences;
        // null when no font was ever saved, which makes getTypeface fall back to the default.
        fontPath = preferences.getString(AppConstants.FONTS_KEY, null);
    }

    public ArrayList<String> getWords() {
        return words;
    }

    public void setAssetLoader(AssetLoader assetLoader) {
        this.assetLoader = assetLoader;
    }

    public void setFontShape(FontItem font) {
        fontPath = font.getAssetPath();
        // apply() updates the preferences in memory at once and writes them to disk in the
        // background.
        preferences.edit().putString(AppConstants.FONTS_KEY, fontPath).apply();
    }

    /**
     * The chosen font, or the default typeface while none is chosen or there is no asset loader.
     */
    public Typeface getTypeface() {
        if (assetLoader == null || fontPath == null) {
            return Typeface.DEFAULT;
        }
        return assetLoader.getTypeface(fontPath);
    }

    public void setFill(boolean fill) {
        this.fill = fill;
    }

    public boolean isFill() {
        return fill;
    }

    public void setOutline(boolean outline) {
        this.outline = outline;
    }

    public boolean isOutline() {
        return outline;
    }

    /**
     * A ShapeRegistry index; 0 means no shape, the words then fill the whole view.
     */
    public void setShape(int shape) {
        this.shape = shape;
    }

    public int getShape() {
        return shape;
    }

    /**
     * Only index 0 exists, so any other index throws ArrayIndexOutOfBoundsException, here and in
     * setSize.
     */
    public int getSize(int index) {
        return sizes[index];
    }

    public void setSize(int index, int size) {
        sizes[index] = size;
    }
}
