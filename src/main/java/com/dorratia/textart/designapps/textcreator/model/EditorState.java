/*
 * Holds the word list's and the editor's shared values as static fields, so every screen reads and
 * writes the same objects without passing them along; the class is abstract and has no instance
 * members, so nothing is ever built from it. The values live as long as the process, keeping
 * whatever the last screen left in them, so a screen refilling one of the lists has to clear it
 * first or the old entries remain.
 */
package com.dorratia.textart.designapps.textcreator.model;

import android.content.res.Resources;

import com.dorratia.textart.designapps.textcreator.word.ColorItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * State shared by the word list (WordInsertActivity) and the word-art editor (DorraTiaActivity).
 * The lists that callers clear before filling start out empty, never null.
 */
public abstract class EditorState {
    public static int insertMode;
    public static int resumeState;

    // Word list: the confirmed words handed to the editor, the tags shown and the typed words.
    public static String[] wordArray;
    /**
     * The list objects are created once with the class and only ever emptied and refilled, so code
     * holding a reference to them keeps seeing the current contents.
     */
    public static ArrayList<WordTag> tags = new ArrayList<>();
    public static ArrayList<String> tagTexts = new ArrayList<>();
    public static int wordCount;
    public static ArrayList<String> categoryNames = new ArrayList<>();
    public static ArrayList<ArrayList<String>> categoryWordLists = new ArrayList<>();
    public static HashMap<String, ArrayList<String>> savedWordMap = new HashMap<>();
    public static String defaultSaveName = "My words";

    // Editor: colour modes, the colour grid and the text palettes.
    public static boolean bgColorMode;
    public static boolean shapeColorMode;
    /**
     * Opaque white as an ARGB int, with alpha in the top byte.
     */
    public static int bgColor = 0xFFFFFFFF;
    public static ArrayList<Integer> gridColors = new ArrayList<>();
    public static HashMap<Integer, Object> cache = new HashMap<>();
    public static int selectedPalleteID;
    public static boolean defaultPaletteSelected = true;
    public static int lastColorIndex;
    public static ArrayList<ColorItem> palette = new ArrayList<>();
    public static ArrayList<ArrayList<ColorItem>> palettes = new ArrayList<>();
    public static int currentIndex;
    /**
     * No initializer, so this stays null until some screen assigns it.
     */
    public static Resources resources;
}
