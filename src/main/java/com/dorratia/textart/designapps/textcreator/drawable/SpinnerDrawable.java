/*
 * Draws the spinning ring for progress bars. draw sizes the ring from the current bounds every
 * time and takes its start angle from the level, so a ProgressBar animating the level rotates it.
 * setColor, setAlpha and setColorFilter all change the one Paint and ask for a redraw.
 */
package com.dorratia.textart.designapps.textcreator.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The indeterminate drawable of the progress dialogs: a three-quarter ring in one colour. A
 * ProgressBar turns it by changing its level (0 to 10000 is one turn).
 */
public class SpinnerDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    public SpinnerDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF808080);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // Bounds of 100 by 60 give size 60 and stroke 6; the path is 54 square, and since the
        // stroke straddles it the drawn ring spans exactly 60, centred.
        float size = Math.min(getBounds().width(), getBounds().height());
        float stroke = size / 10f;
        paint.setStrokeWidth(stroke);
        ring.set(0, 0, size - stroke, size - stroke);
        ring.offset(getBounds().exactCenterX() - ring.centerX(), getBounds().exactCenterY() - ring.centerY());
        // Level 2500 starts the 270 degree arc at 90 degrees.
        canvas.drawArc(ring, getLevel() * 360f / 10000f, 270f, false, paint);
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        // true tells the caller the appearance changed.
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
