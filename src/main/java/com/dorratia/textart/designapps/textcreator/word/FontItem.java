/*
 * Pairs a display name with an asset path, both fixed at construction;
 * WordStyleManager.setFontShape reads the path and AssetLoader loads the file from it.
 */
package com.dorratia.textart.designapps.textcreator.word;

/**
 * One font of the editor's font list: the name shown and the font file's path in the assets.
 */
public class FontItem {
    private final String name;
    private final String assetPath;

    public FontItem(String name, String assetPath) {
        this.name = name;
        this.assetPath = assetPath;
    }

    public String getName() {
        return name;
    }

    public String getAssetPath() {
        return assetPath;
    }
}
