/*
 * Turns the string rows into a boolean grid once in the constructor, and every query then reads
 * that grid: getWidth and getHeight multiply its size by CELL, containsRect maps a rectangle in
 * shape units onto the cells it covers, and draw merges runs of filled cells into rectangles of
 * one path. The offset from setOffset is the only state that changes after construction, and only
 * containsRect reads it, so it must be set before word bounds are tested.
 */
package com.dorratia.textart.designapps.textcreator.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A shape given as a coarse mask: each string is one row, '#' marks a filled cell and any other
 * character an empty one. Subclasses only pass their group and their rows.
 * <p>
 * Units: every cell is {@link #CELL} units square, so getWidth() is columns x CELL and getHeight()
 * is rows x CELL. The word view scales a shape into itself with one factor, for example
 * scale = min(viewWidth / getWidth(), viewHeight / getHeight()), and works in shape units (view
 * pixels divided by scale): setOffset(x, y) places the shape's top-left corner and
 * containsRect(left, top, right, bottom) is asked about a word's bounds, both in those units.
 * containsRect is true only when every cell the rectangle covers (right and bottom exclusive) is
 * filled, so a rectangle in a hole (the inside of A, O, 8) or across the edge is refused.
 * draw(canvas, paint, scale) paints the filled cells with the top-left corner at the canvas
 * origin, ignoring the offset.
 */
public abstract class OutlineShape extends ShapeElement {

    /**
     * Shape units per cell side; every width, height and containsRect coordinate the callers
     * compute scales with it.
     */
    public static final int CELL = 100;

    /**
     * Group ids returned by getKind; the love shapes pass KIND_LOVE and the circle, square and
     * rectangles KIND_BASIC.
     */
    public static final int KIND_BASIC = 0;
    public static final int KIND_LETTER = 1;
    public static final int KIND_DIGIT = 2;
    public static final int KIND_LOVE = 3;
    public static final int KIND_HALLOWEEN = 4;
    public static final int KIND_FIGURE = 5;
    public static final int KIND_ICON = 6;

    private final int kind;
    /**
     * Indexed [row][column]; every row has columns entries, even when its string was shorter.
     */
    private final boolean[][] cells;
    private final int columns;
    private final int pointCount;
    /**
     * Top-left corner of the shape in the caller's shape units; both start at 0 until setOffset is
     * called.
     */
    private int offsetX;
    private int offsetY;

    protected OutlineShape(int kind, String... rows) {
        this.kind = kind;
        // The widest row sets the column count, so rows of different lengths share one width.
        int width = 0;
        for (String row : rows) {
            width = Math.max(width, row.length());
        }
        columns = width;
        // A new boolean array starts all false, so cells past the end of a short row stay empty
        // without extra work.
        cells = new boolean[rows.length][columns];
        int count = 0;
        for (int row = 0; row < rows.length; row++) {
            for (int column = 0; column < rows[row].length(); column++) {
                cells[row][column] = rows[row].charAt(column) == '#';
                if (cells[row][column]) {
                    count++;
                }
            }
        }
        // Counted once because no method changes cells after construction.
        pointCount = count;
    }

    @Override
    public float getWidth() {
        // The int product is widened to float; ten columns give 1000.
        return columns * CELL;
    }

    @Override
    public float getHeight() {
        return cells.length * CELL;
    }

    /**
     * The number of filled cells of the mask.
     */
    @Override
    public int getPointCount() {
        return pointCount;
    }

    @Override
    public int getKind() {
        return kind;
    }

    @Override
    public void setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
    }

    @Override
    public boolean containsRect(int left, int top, int right, int bottom) {
        // Moves the rectangle into mask coordinates: with offset (200, 100), a rectangle from
        // (250, 150) to (450, 300) becomes (50, 50) to (250, 200).
        left -= offsetX;
        right -= offsetX;
        top -= offsetY;
        bottom -= offsetY;
        // Refuses rectangles reaching outside the mask or with zero or negative width or height;
        // this also keeps the row and column indexes below inside the array.
        if (left < 0 || top < 0 || right > getWidth() || bottom > getHeight() || left >= right || top >= bottom) {
            return false;
        }
        // right and bottom are exclusive, hence the minus one: the rectangle (50, 50) to (250,
        // 200) covers rows 0 to 1 and columns 0 to 2, and a bottom of exactly 200 does not reach
        // row 2.
        for (int row = top / CELL; row <= (bottom - 1) / CELL; row++) {
            for (int column = left / CELL; column <= (right - 1) / CELL; column++) {
                // One empty cell anywhere under the rectangle is enough to refuse it.
                if (!cells[row][column]) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Paints the filled cells as one path, so that neighbouring cells show no seam; a cell is
     * CELL x scale pixels.
     */
    public void draw(Canvas canvas, Paint paint, float scale) {
        // Pixel size of one cell; scale 0.5 makes each cell 50 pixels.
        float size = CELL * scale;
        Path outline = new Path();
        for (int row = 0; row < cells.length; row++) {
            int column = 0;
            while (column < columns) {
                if (!cells[row][column]) {
                    column++;
                    continue;
                }
                // The inner loop walks to the end of the filled run, leaving column one past its
                // last filled cell.
                int start = column;
                while (column < columns && cells[row][column]) {
                    column++;
                }
                // One rectangle per run rather than per cell: the row ".###..###." adds two,
                // columns 1 to 4 and 6 to 9.
                outline.addRect(start * size, row * size, column * size, (row + 1) * size, Path.Direction.CW);
            }
        }
        // Painted relative to the canvas origin, so a caller wanting the shape elsewhere has to
        // translate the canvas before calling.
        canvas.drawPath(outline, paint);
    }
}
