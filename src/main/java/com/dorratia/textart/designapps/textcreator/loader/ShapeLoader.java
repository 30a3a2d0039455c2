/*
 * Draws ShapeRegistry shapes into square thumbnails and caches them in one shared instance. On a
 * cache miss, getThumbnail has drawThumbnail scale and centre the shape with the constructor's
 * fill Paint. Both public methods are synchronized, so only one thread at a time touches the cache
 * and Paint.
 */
package com.dorratia.textart.designapps.textcreator.loader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.LruCache;

import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;
import com.dorratia.textart.designapps.textcreator.shapes.ShapeRegistry;

/**
 * Draws the thumbnail of a ShapeRegistry shape, filled in one solid colour and centred in a square
 * bitmap, and keeps the latest ones in memory.
 */
public class ShapeLoader {

    public static final int THUMBNAIL_SIZE = 96;
    private static final int THUMBNAIL_PADDING = 8;
    private static final int THUMBNAIL_COLOR = 0xFF6A1B9A;
    /**
     * Each bitmap counts as one LruCache unit by default, so at most 48 stay cached.
     */
    private static final int CACHE_ENTRIES = 48;

    private static ShapeLoader instance;

    private final LruCache<Integer, Bitmap> thumbnails = new LruCache<>(CACHE_ENTRIES);
    private final Paint paint = new Paint();

    private ShapeLoader() {
        paint.setColor(THUMBNAIL_COLOR);
        paint.setStyle(Paint.Style.FILL);
    }

    public static synchronized ShapeLoader getInstance() {
        if (instance == null) {
            instance = new ShapeLoader();
        }
        return instance;
    }

    /**
     * The thumbnail of the shape at this ShapeRegistry index, drawn on first use.
     */
    public synchronized Bitmap getThumbnail(int index) {
        // Hits return the same Bitmap object, so callers share it.
        Bitmap thumbnail = thumbnails.get(index);
        if (thumbnail == null) {
            thumbnail = drawThumbnail((OutlineShape) ShapeRegistry.get(index));
            thumbnails.put(index, thumbnail);
        }
        return thumbnail;
    }

    private Bitmap drawThumbnail(OutlineShape shape) {
        Bitmap thumbnail = Bitmap.createBitmap(THUMBNAIL_SIZE, THUMBNAIL_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(thumbnail);
        float room = THUMBNAIL_SIZE - 2 * THUMBNAIL_PADDING;
        // Room is 96 - 2 * 8 = 80, so a 10-wide, 12-high shape gets min(8, 6.67) = 6.67 and its
        // longer side fills the room.
        float scale = Math.min(room / shape.getWidth(), room / shape.getHeight());
        // In that example, x shifts (96 - 66.7) / 2 ≈ 14.7 and y shifts 8.
        canvas.translate((THUMBNAIL_SIZE - shape.getWidth() * scale) / 2, (THUMBNAIL_SIZE - shape.getHeight() * scale) / 2);
        shape.draw(canvas, paint, scale);
        return thumbnail;
    }
}
