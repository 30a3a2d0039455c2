/*
 * Holds one word and how its tag is drawn: the text, whether it can be removed, a text colour and
 * a background; the fields are public and the setters only assign them.
 */
package com.dorratia.textart.designapps.textcreator.model;

import android.graphics.drawable.Drawable;

/**
 * One word shown as a tag in the word list's TagView.
 */
public class WordTag {
    public String text;
    public boolean deletable;
    // A colour resource id, as the word list passes it.
    public int textColor;
    public Drawable background;

    /**
     * Only the text is set here; deletable stays false, textColor 0 and background null until the
     * setters run.
     */
    public WordTag(String text) {
        this.text = text;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }
}
