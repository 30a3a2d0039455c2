/*
 * Builds each tag as a horizontal LinearLayout child holding its text and, when deletable, a "×"
 * view; a tag's position is its child index. onMeasure and onLayout walk the children with the
 * same row-break rule, so the measured size matches where children are placed. A child starts a
 * new row when it would pass the usable width and is not first in its row. One spacing value
 * serves as the gap between tags and between rows, and doubled as the tags' side padding.
 */
package dorratia.designapps.textcreator.supporters;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorratia.textart.designapps.textcreator.model.WordTag;

/**
 * Shows word tags side by side, wrapping onto a new line when a row is full. A deletable tag has
 * a "×" that reports the tag and its position to the delete listener; removing it is left to the
 * listener.
 */
public class TagView extends ViewGroup {

    public interface OnTagDeleteListener {
        void onTagDeleted(TagView view, WordTag tag, int position);
    }

    private OnTagDeleteListener deleteListener;
    /**
     * 6dp converted to pixels once, at construction. At density 2 it is 12 px, so tags get 24 px
     * side padding and 12 px gaps.
     */
    private final int spacing;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
    }

    public void setOnTagDeleteListener(OnTagDeleteListener listener) {
        deleteListener = listener;
    }

    public void addTag(WordTag tag) {
        LinearLayout tagLayout = new LinearLayout(getContext());
        tagLayout.setOrientation(LinearLayout.HORIZONTAL);
        tagLayout.setGravity(Gravity.CENTER_VERTICAL);
        tagLayout.setPadding(spacing * 2, spacing, spacing * 2, spacing);
        // A null background keeps the LinearLayout's default.
        if (tag.background != null) tagLayout.setBackground(tag.background);

        TextView textView = new TextView(getContext());
        textView.setText(tag.text);
        // textColor is read as a colour resource id, with 0 meaning keep the theme's text colour.
        if (tag.textColor != 0) textView.setTextColor(ContextCompat.getColor(getContext(), tag.textColor));
        tagLayout.addView(textView);

        if (tag.deletable) {
            TextView deleteView = new TextView(getContext());
            deleteView.setText("\u00D7");
            // Copies the resolved label colour so the × always matches the text.
            deleteView.setTextColor(textView.getCurrentTextColor());
            deleteView.setPadding(spacing * 2, 0, 0, 0);
            // The position is looked up at the tap, so it stays right after earlier tags are removed.
            deleteView.setOnClickListener(v -> {
                if (deleteListener != null) deleteListener.onTagDeleted(this, tag, indexOfChild(tagLayout));
            });
            tagLayout.addView(deleteView);
        }
        addView(tagLayout);
    }

    /**
     * Positions outside the children are ignored, so an index that no longer exists does nothing.
     */
    public void remove(int position) {
        if (position >= 0 && position < getChildCount()) removeViewAt(position);
    }

    public void removeAll() {
        removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width means no limit, so every tag stays on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 test keeps a tag wider than the row on a row of its own, instead of
            // emitting an empty row before it.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            // x runs one spacing past the last tag, and widest subtracts that back. Tags 100 and
            // 80 wide with spacing 12 give x = 204 and widest 192.
            x += child.getMeasuredWidth() + spacing;
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // resolveSize caps the content size at an AT_MOST limit and uses an EXACTLY size as given.
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // This is the usable right edge in the view's own coordinates. It matches onMeasure's
        // limit, because x here already includes the left padding.
        int maxWidth = right - left - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Same row-break rule as onMeasure, so children land on the rows that were measured.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxWidth) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
