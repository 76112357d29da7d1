// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.Entry (MPAndroidChart is not served on Maven
// Central): one value of a chart at a position x, with an object of the caller's (a label) attached.
package com.github.mikephil.charting.data;

public class Entry {

    private final float x;
    private float y;
    private final Object data;

    public Entry(float x, float y) {
        this(x, y, null);
    }

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Object getData() {
        return data;
    }
}
