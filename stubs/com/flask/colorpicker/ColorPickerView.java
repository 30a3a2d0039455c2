// Stands in for the QuadFlask colour picker's ColorPickerView (com.github.QuadFlask:colorpicker), which no served registry has.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A colour wheel of dots in rings: the hue follows the angle around the centre, the saturation the
 * distance from it (white in the middle, full colours on the outer ring). A touch selects the dot
 * nearest to it.
 */
public class ColorPickerView extends View {

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int selectedColor);
    }

    private WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private OnColorSelectedListener onColorSelectedListener;
    private final ArrayList<float[]> dots = new ArrayList<>();
    private final ArrayList<Integer> dotColors = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setColor(Color.BLACK);
        markPaint.setStrokeWidth(3f);
    }

    public void setWheelType(WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        buildDots();
    }

    /**
     * The number of rings, the centre dot counted.
     */
    public void setDensity(int density) {
        this.density = Math.max(2, density);
        buildDots();
    }

    public void setInitialColor(int color) {
        selectedColor = color;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        onColorSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = (int) (300 * getResources().getDisplayMetrics().density);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            size = Math.min(size, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buildDots();
    }

    /**
     * Each dot is {x, y, radius}. Ring i lies at i/(density-1) of the wheel's radius and holds
     * about 2*pi*i dots, coloured by their own angle and ring.
     */
    private void buildDots() {
        dots.clear();
        dotColors.clear();
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (radius <= 0) {
            return;
        }
        float gap = radius / density;
        float wheel = radius - gap / 2;
        float[] hsv = new float[3];
        for (int ring = 0; ring < density; ring++) {
            float ringRadius = wheel * ring / (density - 1);
            int count = ring == 0 ? 1 : Math.round((float) (2 * Math.PI * ring));
            // CIRCLE: equal dots; FLOWER: dots growing towards the rim.
            float dotRadius = wheelType == WHEEL_TYPE.CIRCLE ? gap * 0.45f : gap * (0.3f + 0.3f * ring / (density - 1));
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                hsv[0] = (float) Math.toDegrees(angle);
                hsv[1] = (float) ring / (density - 1);
                hsv[2] = 1f;
                dots.add(new float[]{radius + ringRadius * (float) Math.cos(angle),
                        radius + ringRadius * (float) Math.sin(angle), dotRadius});
                dotColors.add(Color.HSVToColor(hsv));
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < dots.size(); i++) {
            float[] dot = dots.get(i);
            dotPaint.setColor(dotColors.get(i));
            canvas.drawCircle(dot[0], dot[1], dot[2], dotPaint);
            if (dotColors.get(i) == selectedColor) {
                canvas.drawCircle(dot[0], dot[1], dot[2], markPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dots.isEmpty()) {
            return false;
        }
        int nearest = 0;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < dots.size(); i++) {
            float dx = dots.get(i)[0] - event.getX();
            float dy = dots.get(i)[1] - event.getY();
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                nearest = i;
            }
        }
        selectedColor = dotColors.get(nearest);
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP && onColorSelectedListener != null) {
            onColorSelectedListener.onColorSelected(selectedColor);
        }
        return true;
    }
}
