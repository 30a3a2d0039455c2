/*
 * Abstract contract for a shape: width and height, point count, an int kind, a settable offset and
 * a test against a rectangle given as left, top, right, bottom.
 */
package com.dorratia.textart.designapps.textcreator.shapes;

public abstract class ShapeElement {

    public abstract float getWidth();

    public abstract float getHeight();

    public abstract int getPointCount();

    public abstract int getKind();

    public abstract void setOffset(int x, int y);

    public abstract boolean containsRect(int left, int top, int right, int bottom);
}
