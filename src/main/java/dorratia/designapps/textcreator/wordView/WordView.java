/*
 * refresh snapshots the style on the main thread, numbers the request, and runs computeLayout on a
 * BackgroundTask. computeLayout places words one at a time through place, which asks isFree about
 * overlaps and the shape. The finished WordLayout is stored only if no newer refresh has started,
 * and onDraw then paints it. Colours, fill and outline come from content and the shared
 * EditorState and TextStyleState at draw time, so changing them needs only invalidate. setContent
 * must come before refresh, because refresh returns early while content is null.
 */
package dorratia.designapps.textcreator.wordView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.dorratia.textart.designapps.textcreator.common.AppLog;
import com.dorratia.textart.designapps.textcreator.common.BackgroundTask;
import com.dorratia.textart.designapps.textcreator.model.EditorState;
import com.dorratia.textart.designapps.textcreator.shapes.OutlineShape;
import com.dorratia.textart.designapps.textcreator.shapes.ShapeElement;
import com.dorratia.textart.designapps.textcreator.shapes.ShapeRegistry;
import com.dorratia.textart.designapps.textcreator.word.ColorItem;
import com.dorratia.textart.designapps.textcreator.word.TextStyleState;
import com.dorratia.textart.designapps.textcreator.word.WordStyleManager;

import java.util.ArrayList;

/**
 * Fills the chosen shape with the words. The biggest word comes first at the size index 0 of the
 * style gives, each next one a little smaller, the words repeating until the shape is full or
 * MAX_WORDS are placed. A word goes to the free spot nearest the centre where its box lies inside
 * the shape and overlaps no earlier word. The layout is computed off the main thread while the
 * progress bar shows; colours, fill and outline are applied when drawing.
 */
public class WordView extends View {
    /**
     * Caps both the distinct words read from the style and the number of words placed.
     */
    private static final int MAX_WORDS = 60;
    /**
     * Placement gives up after this many words in a row fail at the smallest size, or after fewer
     * when there are fewer distinct words.
     */
    private static final int MAX_FAILURES = 5;
    /**
     * Each placement, and each failed try above the floor, multiplies the size by this factor;
     * from 100 the next sizes are 82, 67.24 and 55.14.
     */
    private static final float SHRINK = 0.82f;
    /**
     * Style sizes are given for a 540 px wide view, so a 1080 px wide view doubles them.
     */
    private static final float REFERENCE_WIDTH = 540f;
    private static final int OUTLINE_COLOR = 0xFF212121;

    private WordStyleManager content;
    private ProgressBar progressBar;
    /**
     * Replaced whole in onPostExecute on the main thread. onDraw reads the reference once, so a
     * frame never mixes two layouts.
     */
    private WordLayout layout;
    /**
     * Counts refresh calls; a finished computation whose number is no longer current is dropped.
     */
    private int generation;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shapePaint = new Paint();

    public WordView(Context context) {
        super(context);
    }

    public WordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContent(WordStyleManager content) {
        this.content = content;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Lays the words out again from the style as it is now. Before the view has a size the
     * progress bar shows and the layout waits for onSizeChanged.
     */
    public void refresh() {
        if (content == null) {
            return;
        }
        showProgress(true);
        // The count rises even when the view has no size yet, so a layout still running for an
        // older request is discarded.
        final int requested = ++generation;
        final int width = getWidth();
        final int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        // The words and style values are copied here on the main thread, so the worker never reads
        // content.
        final ArrayList<String> words = new ArrayList<>(content.getWords());
        final int shape = content.getShape();
        final Typeface typeface = content.getTypeface();
        // For example, getSize(0) of 90 on a 1080 px wide view gives 180.
        final float biggest = content.getSize(0) * width / REFERENCE_WIDTH;
        new BackgroundTask() {
            @Override
            protected Object doInBackground(Object... params) {
                return computeLayout(words, shape, typeface, biggest, width, height);
            }

            @Override
            protected void onPostExecute(Object result) {
                // Only the latest request is shown.
                if (requested == generation) {
                    layout = (WordLayout) result;
                    showProgress(false);
                    invalidate();
                }
            }
        }.execute();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are skipped; refresh would only show the progress bar and return.
        if (w > 0 && h > 0) {
            refresh();
        }
    }

    private void showProgress(boolean visible) {
        if (progressBar != null) {
            progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background is painted before the checks, so an empty or pending layout still shows
        // the colour.
        canvas.drawColor(EditorState.bgColor);
        WordLayout current = layout;
        if (current == null || content == null) {
            return;
        }
        // Only OutlineShape shapes are drawn; any other shape only limits where words go.
        if (current.shape instanceof OutlineShape) {
            shapePaint.setColor(TextStyleState.shapeColor);
            canvas.save();
            // The shape draws in its own units scaled by current.scale, moved to the corner where
            // computeLayout centred it.
            canvas.translate(current.left, current.top);
            ((OutlineShape) current.shape).draw(canvas, shapePaint, current.scale);
            canvas.restore();
        }
        // An empty or invalid palette selection leaves the list empty, so words fall back to
        // black.
        ArrayList<ColorItem> palette = new ArrayList<>();
        if (EditorState.selectedPalleteID >= 0 && EditorState.selectedPalleteID < EditorState.palettes.size()) {
            palette = EditorState.palettes.get(EditorState.selectedPalleteID);
        }
        textPaint.setTypeface(current.typeface);
        textPaint.setStyle(content.isFill() ? Paint.Style.FILL : Paint.Style.STROKE);
        outlinePaint.setTypeface(current.typeface);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(OUTLINE_COLOR);
        for (int i = 0; i < current.words.size(); i++) {
            PlacedWord word = current.words.get(i);
            textPaint.setTextSize(word.size);
            // Stroke width grows with size but never drops under 1 px; size 60 gives 2 px here and
            // 1.5 px for the outline.
            textPaint.setStrokeWidth(Math.max(1f, word.size / 30f));
            // Colours cycle in placement order, so with a 3-colour palette the 4th word takes the
            // first colour again.
            textPaint.setColor(palette.isEmpty() ? Color.BLACK : palette.get(i % palette.size()).color);
            // drawText positions text at its baseline, so the stored baseline is used rather than
            // the box top.
            canvas.drawText(word.text, word.bounds.left, word.baseline, textPaint);
            // The outline is drawn after the fill, so it sits on top of it.
            if (content.isOutline()) {
                outlinePaint.setTextSize(word.size);
                outlinePaint.setStrokeWidth(Math.max(1f, word.size / 40f));
                canvas.drawText(word.text, word.bounds.left, word.baseline, outlinePaint);
            }
        }
    }

    /**
     * Runs on a worker thread. Any failure gives an empty layout, so the progress bar still goes.
     */
    private static WordLayout computeLayout(ArrayList<String> words, int shapeIndex, Typeface typeface,
                                            float biggest, int width, int height) {
        WordLayout result = new WordLayout(typeface);
        try {
            // Index 0 means no shape. shape stays null, scale stays 1, and the whole view is the
            // area.
            if (shapeIndex != 0) {
                result.shape = ShapeRegistry.get(shapeIndex);
                result.shape.setOffset(0, 0);
                // One scale fits the shape both ways. A 100x50 shape in a 1000x2000 view gets
                // min(10, 40) = 10, left 0 and top (2000 - 500) / 2 = 750.
                result.scale = Math.min(width / result.shape.getWidth(), height / result.shape.getHeight());
                result.left = (width - result.shape.getWidth() * result.scale) / 2;
                result.top = (height - result.shape.getHeight() * result.scale) / 2;
            }
            ArrayList<String> texts = new ArrayList<>();
            for (String word : words) {
                // Null and blank entries are dropped and the rest trimmed; at most MAX_WORDS are
                // kept.
                if (word != null && word.trim().length() > 0 && texts.size() < MAX_WORDS) {
                    texts.add(word.trim());
                }
            }
            // With no usable words the layout keeps its shape but places nothing.
            if (texts.isEmpty()) {
                return result;
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTypeface(typeface);
            // The size floor is a fifth of biggest, raised to 6 but never above biggest. Biggest
            // 180 gives 36, biggest 20 gives 6, and biggest 4 gives 4.
            float smallest = Math.max(biggest / 5f, Math.min(biggest, 6f));
            float size = biggest;
            int index = 0;
            int failures = 0;
            // With two distinct words, two failures in a row end the loop.
            while (result.words.size() < MAX_WORDS && failures < Math.min(texts.size(), MAX_FAILURES)) {
                // The modulo makes the words repeat in order.
                PlacedWord placed = place(texts.get(index % texts.size()), size, paint, result, width, height);
                if (placed != null) {
                    result.words.add(placed);
                    failures = 0;
                    index++;
                    size = Math.max(smallest, size * SHRINK);
                } else if (size > smallest) {
                    size = Math.max(smallest, size * SHRINK);
                } else {
                    // At the floor the word is skipped and the next one is tried.
                    failures++;
                    index++;
                }
            }
        } catch (Exception e) {
            AppLog.logError(e);
        }
        return result;
    }

    /**
     * Scans a grid of top-left corners in square rings around the centre and takes the first
     * free one, or gives null.
     */
    private static PlacedWord place(String text, float size, Paint paint, WordLayout layout, int width, int height) {
        paint.setTextSize(size);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float wordWidth = paint.measureText(text);
        float wordHeight = metrics.descent - metrics.ascent;
        // A word bigger than the view in either direction can never fit, so the scan is skipped.
        if (wordWidth <= 0 || wordHeight <= 0 || wordWidth > width || wordHeight > height) {
            return null;
        }
        // The grid step is a quarter of the line height, at least 2 px; a 40 px line gives 10 px
        // steps and a 5 px gap.
        float step = Math.max(2f, wordHeight / 4f);
        // Keeps words on one line from running into each other.
        float gap = wordHeight / 8f;
        // The centre is the top-left position that centres the box in the view.
        float centerX = (width - wordWidth) / 2;
        float centerY = (height - wordHeight) / 2;
        // There are enough rings for the grid to reach from the centre position to the farther
        // view edge.
        int rings = (int) Math.ceil(Math.max(centerX, centerY) / step);
        RectF box = new RectF();
        for (int ring = 0; ring <= rings; ring++) {
            for (int row = -ring; row <= ring; row++) {
                // Inside the ring only its two side columns are new.
                int columnStep = Math.abs(row) == ring ? 1 : Math.max(1, 2 * ring);
                for (int column = -ring; column <= ring; column += columnStep) {
                    float x = centerX + column * step;
                    float y = centerY + row * step;
                    // Positions that would put the box outside the view are skipped before any
                    // overlap test.
                    if (x < 0 || y < 0 || x + wordWidth > width || y + wordHeight > height) {
                        continue;
                    }
                    box.set(x, y, x + wordWidth, y + wordHeight);
                    if (isFree(box, gap, layout)) {
                        // The box is copied because the same RectF is reused for the next
                        // candidate. The ascent is negative, so y - ascent lies below the top.
                        return new PlacedWord(text, size, new RectF(box), y - metrics.ascent);
                    }
                }
            }
        }
        return null;
    }

    private static boolean isFree(RectF box, float gap, WordLayout layout) {
        for (PlacedWord word : layout.words) {
            // Only the left and right edges get the gap, so words on lines above and below may
            // touch.
            if (word.bounds.intersects(box.left - gap, box.top, box.right + gap, box.bottom)) {
                return false;
            }
        }
        if (layout.shape == null) {
            return true;
        }
        // The box is mapped back into shape units and rounded outward, so the checked rectangle
        // covers all of it. With scale 10 and left 0, an x range of 15 to 37 checks 1 to 4.
        return layout.shape.containsRect(
                (int) Math.floor((box.left - layout.left) / layout.scale),
                (int) Math.floor((box.top - layout.top) / layout.scale),
                (int) Math.ceil((box.right - layout.left) / layout.scale),
                (int) Math.ceil((box.bottom - layout.top) / layout.scale));
    }

    /**
     * One placed word: its text size, its box (ascent to descent) and its baseline, in view pixels.
     */
    private static class PlacedWord {
        final String text;
        final float size;
        final RectF bounds;
        final float baseline;

        PlacedWord(String text, float size, RectF bounds, float baseline) {
            this.text = text;
            this.size = size;
            this.bounds = bounds;
            this.baseline = baseline;
        }
    }

    /**
     * The shape (null for none) fitted to the view with one scale, its top-left corner at
     * (left, top), and the words placed in it.
     */
    private static class WordLayout {
        final Typeface typeface;
        final ArrayList<PlacedWord> words = new ArrayList<>();
        ShapeElement shape;
        float scale = 1f;
        float left;
        float top;

        WordLayout(Typeface typeface) {
            this.typeface = typeface;
        }
    }
}
