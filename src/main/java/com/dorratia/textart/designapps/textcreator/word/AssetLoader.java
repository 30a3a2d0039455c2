/*
 * Caches typefaces by asset path so each font file is read at most once; getTypeface is
 * synchronized, so callers on several threads share the one map without racing. A failed load
 * stores Typeface.DEFAULT under that path, so later calls for it return the default at once,
 * without retrying or logging again.
 */
package com.dorratia.textart.designapps.textcreator.word;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.dorratia.textart.designapps.textcreator.common.AppLog;

import java.util.HashMap;

/**
 * Loads font files from the assets, each once. A file that cannot be read gives the default
 * typeface.
 */
public class AssetLoader {
    private final AssetManager assetManager;
    private final HashMap<String, Typeface> typefaces = new HashMap<>();

    public AssetLoader(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    public synchronized Typeface getTypeface(String assetPath) {
        Typeface typeface = typefaces.get(assetPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(assetManager, assetPath);
            } catch (Exception e) {
                AppLog.logError(e);
                // The fallback is cached below like a real font.
                typeface = Typeface.DEFAULT;
            }
            typefaces.put(assetPath, typeface);
        }
        return typeface;
    }
}
