package com.dorratia.textart.designapps.textcreator.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratia.textart.designapps.textcreator.loader.ShapeLoader;
import com.dorratia.textart.designapps.textcreator.shapes.ShapeRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeAdapterTest {

    @Test
    public void loaderDrawsEveryShapeAndLeavesHolesEmpty() {
        ShapeLoader loader = ShapeLoader.getInstance();
        for (int index = 0; index < ShapeRegistry.getNames().length; index++) {
            Bitmap thumbnail = loader.getThumbnail(index);
            int[] pixels = new int[thumbnail.getWidth() * thumbnail.getHeight()];
            thumbnail.getPixels(pixels, 0, thumbnail.getWidth(), 0, 0, thumbnail.getWidth(), thumbnail.getHeight());
            assertTrue("index " + index, Arrays.stream(pixels).anyMatch(pixel -> Color.alpha(pixel) != 0));
        }
        assertSame(loader.getThumbnail(172), loader.getThumbnail(172));
        int middle = ShapeLoader.THUMBNAIL_SIZE / 2;
        assertEquals(0, Color.alpha(loader.getThumbnail(15).getPixel(middle, middle)));   // the O
        assertEquals(255, Color.alpha(loader.getThumbnail(0).getPixel(middle, middle)));  // the square
    }

    @Test
    public void adapterReportsTheTappedShape() {
        ShapeAdapter adapter = new ShapeAdapter(ShapeLoader.getInstance());
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        adapter.setItems(new ArrayList<>(Arrays.asList(ShapeRegistry.getNames())));
        int[] tapped = {-1};
        View[] tappedView = {null};
        adapter.setOnItemClickListener((position, view) -> {
            tapped[0] = position;
            tappedView[0] = view;
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 200);
        View row = list.getChildAt(3);
        row.performClick();
        assertEquals(3, tapped[0]);
        assertSame(row, tappedView[0]);
        assertEquals("WordC", row.getContentDescription());
        adapter.clearItems();
        assertEquals(0, adapter.getItemCount());
    }
}
