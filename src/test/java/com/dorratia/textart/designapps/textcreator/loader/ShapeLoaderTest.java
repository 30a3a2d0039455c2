/*
 * Draws the thumbnail for every index ShapeRegistry names and requires at least one
 * non-transparent pixel in each. Robolectric's native graphics mode makes the pixels really
 * render. The test then checks that repeat calls for one index return the same Bitmap. It also
 * checks that a shape with a hole has a transparent centre while a solid one is opaque there.
 */
package com.dorratia.textart.designapps.textcreator.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.dorratia.textart.designapps.textcreator.shapes.ShapeRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeLoaderTest {

    @Test
    public void loaderDrawsEveryShapeAndLeavesHolesEmpty() {
        ShapeLoader loader = ShapeLoader.getInstance();
        for (int index = 0; index < ShapeRegistry.getNames().length; index++) {
            Bitmap thumbnail = loader.getThumbnail(index);
            int[] pixels = new int[thumbnail.getWidth() * thumbnail.getHeight()];
            thumbnail.getPixels(pixels, 0, thumbnail.getWidth(), 0, 0, thumbnail.getWidth(), thumbnail.getHeight());
            assertTrue("index " + index, Arrays.stream(pixels).anyMatch(pixel -> Color.alpha(pixel) != 0));
        }
        // assertSame compares instances rather than pixels, so rendering the thumbnail again on
        // the second call would fail.
        assertSame(loader.getThumbnail(172), loader.getThumbnail(172));
        int middle = ShapeLoader.THUMBNAIL_SIZE / 2;
        assertEquals(0, Color.alpha(loader.getThumbnail(15).getPixel(middle, middle)));   // the O
        assertEquals(255, Color.alpha(loader.getThumbnail(0).getPixel(middle, middle)));  // the square
    }
}
