/*
 * Exercises the word-art editor end to end under native graphics. Before each test the shared
 * editor state is reset and the activity is built. The test then waits until the progress bar is
 * gone, which it takes as the end of the word layout. Words drawn by the word view are captured
 * through a Canvas subclass so their colour, paint style, size and box can be checked. Taps go
 * through the real tab views and lists, and Done is followed through to a saved PNG and the share
 * screen.
 */
package dorratia.designapps.textcreator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratia.textart.designapps.textcreator.R;
import com.dorratia.textart.designapps.textcreator.model.EditorState;
import com.dorratia.textart.designapps.textcreator.shapes.ShapeElement;
import com.dorratia.textart.designapps.textcreator.shapes.ShapeRegistry;
import com.dorratia.textart.designapps.textcreator.word.ColorItem;
import com.dorratia.textart.designapps.textcreator.word.TextStyleState;
import com.flask.colorpicker.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import dorratia.designapps.textcreator.wordView.WordView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DorraTiaActivityTest {
    /**
     * This is the registry index of the heart shape; in ShapesTest it is the first index of the
     * kind-3 group.
     */
    private static final int HEART = 37;
    private DorraTiaActivity activity;

    @Before
    public void openEditor() {
        // These fields are static, so every test sets them before the activity is built. Three
        // words are laid out.
        EditorState.wordArray = new String[]{"love", "happy", "sun"};
        EditorState.selectedPalleteID = 0;
        EditorState.bgColorMode = false;
        EditorState.shapeColorMode = false;
        EditorState.bgColor = Color.WHITE;
        TextStyleState.shapeColor = Color.LTGRAY;
        activity = Robolectric.buildActivity(DorraTiaActivity.class).setup().get();
        waitFor(this::layoutDone);
    }

    private boolean layoutDone() {
        // This is taken as the sign that the current word layout has finished, and every wait
        // below relies on it.
        return activity.progressBar.getVisibility() == View.GONE;
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // Each round idles the main looper, checks the condition, then sleeps 10 ms of real time
        // so background layout can run. The wait fails after 10 s.
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            SystemClock.sleep(10);
        }
    }

    private void tapRow(int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // A view holder exists only for a bound row, so the list is scrolled and idled first.
        // Otherwise findViewHolderForAdapterPosition would return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // A tap can start a new layout, so the method waits for it to finish.
        waitFor(this::layoutDone);
    }

    private void chooseHeart() {
        // Opens the shape tab so that its list is shown before the row is tapped.
        activity.findViewById(R.id.ll_shape).performClick();
        tapRow(R.id.list_word_shape, HEART);
    }

    /**
     * Draws the word view and records every word drawn: {colour, style, text, text size, box from
     * ascent to descent in view pixels}.
     */
    private List<Object[]> drawnWords() {
        List<Object[]> drawn = new ArrayList<>();
        Bitmap bitmap = Bitmap.createBitmap(activity.wordView.getWidth(), activity.wordView.getHeight(), Bitmap.Config.ARGB_8888);
        activity.wordView.draw(new Canvas(bitmap) {
            // Only this drawText overload is recorded, so text drawn through other methods is
            // missed.
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                Paint.FontMetrics metrics = paint.getFontMetrics();
                // Ascent is negative, so y plus ascent is the top of the box above the baseline.
                RectF box = new RectF(x, y + metrics.ascent, x + paint.measureText(text), y + metrics.descent);
                // Rows may touch; the inset keeps float rounding from reading that as overlap.
                box.inset(0.01f, 0.01f);
                drawn.add(new Object[]{paint.getColor(), paint.getStyle(), text, paint.getTextSize(), box});
            }
        });
        return drawn;
    }

    private static HashSet<Integer> colorsOf(List<Object[]> drawn) {
        HashSet<Integer> colors = new HashSet<>();
        for (Object[] word : drawn) {
            colors.add((Integer) word[0]);
        }
        return colors;
    }

    private static HashSet<Integer> paletteColors(int position) {
        HashSet<Integer> colors = new HashSet<>();
        for (ColorItem item : EditorState.palettes.get(position)) {
            colors.add(item.color);
        }
        return colors;
    }

    @Test
    public void heartHoldsEveryWordInsideWithoutOverlap() {
        chooseHeart();
        List<Object[]> words = drawnWords();
        ShapeElement heart = ShapeRegistry.get(HEART);
        float width = activity.wordView.getWidth();
        float height = activity.wordView.getHeight();
        // Maps view pixels back to shape units, since the shape is scaled to fit and centred. For
        // a 1000 by 800 view and a 2000 by 2000 shape, scale is 0.4, left is 100 and top is 0.
        float scale = Math.min(width / heart.getWidth(), height / heart.getHeight());
        float left = (width - heart.getWidth() * scale) / 2;
        float top = (height - heart.getHeight() * scale) / 2;
        HashSet<String> texts = new HashSet<>();
        for (int i = 0; i < words.size(); i++) {
            RectF box = (RectF) words.get(i)[4];
            texts.add((String) words.get(i)[2]);
            // Left and top are truncated and right and bottom are rounded up, so the rectangle
            // tested covers the whole word box.
            assertTrue(heart.containsRect((int) ((box.left - left) / scale), (int) ((box.top - top) / scale),
                    (int) Math.ceil((box.right - left) / scale), (int) Math.ceil((box.bottom - top) / scale)));
            // Each pair of boxes is compared exactly once.
            for (int j = 0; j < i; j++) {
                assertFalse(RectF.intersects(box, (RectF) words.get(j)[4]));
            }
        }
        assertEquals(3, texts.size());
        assertEquals("love", words.get(0)[2]);
        // The first word drawn is "love", and it is drawn larger than the second.
        assertTrue((float) words.get(0)[3] > (float) words.get(1)[3]);
    }

    @Test
    public void paletteTapRecoloursAndSecondTapOpensPaletteEditor() {
        // Palette 0 is selected in openEditor, so the drawn colours are exactly its colours.
        assertEquals(paletteColors(0), colorsOf(drawnWords()));
        tapRow(R.id.list_color_pallete, 2);
        assertEquals(paletteColors(2), colorsOf(drawnWords()));

        // Tapping the selected palette again opens its editor for a result, passing the palette
        // position as an extra.
        tapRow(R.id.list_color_pallete, 2);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WordColorPalletEditActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("position", -1));

        WordColorPalletEditActivity editor = Robolectric.buildActivity(WordColorPalletEditActivity.class, intent).setup().get();
        RecyclerView colors = editor.findViewById(R.id.list_palette_colors);
        // Tapping the first colour opens the colour wheel dialog.
        colors.findViewHolderForAdapterPosition(0).itemView.performClick();
        pickOnWheelAndConfirm();
        assertEquals(Color.RED, EditorState.palettes.get(2).get(0).color);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }

    /**
     * Touches the right edge of the wheel's middle row (hue 0, full saturation) and presses OK.
     */
    private static void pickOnWheelAndConfirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Idling first lets the dialog lay out, so the wheel has a size to touch.
        shadowOf(Looper.getMainLooper()).idle();
        ColorPickerView wheel = findWheel(dialog.getWindow().getDecorView());
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Sends down and then up at the same point, one pixel inside the right edge and at mid
            // height.
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, wheel.getWidth() - 1, wheel.getHeight() / 2f, 0));
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ColorPickerView findWheel(View view) {
        if (view instanceof ColorPickerView) {
            return (ColorPickerView) view;
        }
        // Searches the dialog's views depth-first, returning null when no wheel is found.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ColorPickerView wheel = findWheel(((ViewGroup) view).getChildAt(i));
            if (wheel != null) {
                return wheel;
            }
        }
        return null;
    }

    @Test
    public void shapeColourNeedsAShape() {
        activity.findViewById(R.id.ll_color).performClick();
        // Without a shape, the colour tap only shows a toast, and shapeColor keeps the LTGRAY set
        // in openEditor.
        tapRow(R.id.list_shape_colors, 5);
        assertEquals(activity.getString(R.string.msg_first_select_shape), ShadowToast.getTextOfLatestToast());
        assertEquals(Color.LTGRAY, TextStyleState.shapeColor);

        chooseHeart();
        activity.findViewById(R.id.ll_color).performClick();
        tapRow(R.id.list_shape_colors, 5);
        // With the heart chosen, the same row sets the shape colour to grid colour 5.
        assertEquals((int) EditorState.gridColors.get(5), TextStyleState.shapeColor);
    }

    @Test
    public void backgroundTabGridColourFillsTheSavedPicture() throws Exception {
        activity.findViewById(R.id.ll_img_bg_color).performClick();
        // The background tab shows the same colour list that the shape colour tab uses.
        assertTrue(activity.findViewById(R.id.list_shape_colors).isShown());
        tapRow(R.id.list_shape_colors, 5);
        try (FileInputStream in = new FileInputStream(saveAndOpenShare())) {
            // Pixel 0,0 of the saved picture carries the background colour.
            assertEquals((int) EditorState.gridColors.get(5), BitmapFactory.decodeStream(in).getPixel(0, 0));
        }
    }

    @Test
    public void colourWheelOkAppliesThePickedColour() {
        chooseHeart();
        activity.findViewById(R.id.ll_color).performClick();
        activity.findViewById(R.id.iv_shape_colors_wheel).performClick();
        pickOnWheelAndConfirm();
        // Hue 0 at full saturation comes out as pure red.
        assertEquals(Color.RED, TextStyleState.shapeColor);
    }

    @Test
    public void sizeSeekBarSetsTheBiggestWordSize() {
        float before = (float) drawnWords().get(0)[3];
        SeekBar seekBar = activity.findViewById(R.id.sb_word_size);
        seekBar.setProgress(30);
        // setProgress does not call onStopTrackingTouch, so the listener is called by hand.
        // Progress 30 gives a largest size of 165.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(165, activity.getWordStyle().getSize(0));
        // Advances app time so that the delayed relayout runs, then waits for it to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(this::layoutDone);
        // The largest drawn size grows in the ratio 165 to 95, within half a pixel.
        assertEquals(before * 165 / 95, (float) drawnWords().get(0)[3], 0.5f);
    }

    /**
     * Presses Done while the words are still being laid out (a toast), then again, and returns the
     * PNG that the share screen is opened with.
     */
    private File saveAndOpenShare() {
        // refresh starts a new layout, so the first Done lands while that layout runs and gets the
        // toast.
        activity.wordView.refresh();
        shadowOf(activity).clickMenuItem(R.id.img_word_art_done);
        assertEquals(activity.getString(R.string.msg_word_art_generate_process), ShadowToast.getTextOfLatestToast());
        waitFor(this::layoutDone);
        shadowOf(activity).clickMenuItem(R.id.img_word_art_done);
        // Waits until the share screen has been requested, then returns the file named in its
        // image_uri extra.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
        return new File(intent.getStringExtra("image_uri"));
    }

    @Test
    public void doneSavesAPngAndOpensTheShareScreen() throws Exception {
        File file = saveAndOpenShare();
        byte[] signature = new byte[4];
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(4, in.read(signature));
        }
        // ISO-8859-1 maps each byte to one char, so the four bytes compare directly with the start
        // of the PNG signature.
        assertEquals("\u0089PNG", new String(signature, "ISO-8859-1"));
        // Done also finishes the editor.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fillAndOutlineTogglesChangeThePaint() {
        List<Object[]> drawn = drawnWords();
        assertEquals(Paint.Style.FILL, drawn.get(0)[1]);
        int words = drawn.size();

        activity.findViewById(R.id.ll_fill).performClick();
        assertEquals(Paint.Style.STROKE, drawnWords().get(0)[1]);

        // After the reset the view makes twice as many drawText calls, and the second call uses
        // STROKE.
        shadowOf(activity).clickMenuItem(R.id.img_word_art_reset);
        drawn = drawnWords();
        assertEquals(2 * words, drawn.size());
        assertEquals(Paint.Style.STROKE, drawn.get(1)[1]);
    }
}
