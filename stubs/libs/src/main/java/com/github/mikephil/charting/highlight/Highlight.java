// Stand-in for MPAndroidChart's Highlight (library not served): a small local replacement written from this
// app's callers, not the library's code. The entry a tap selected: for a radar chart x is the axis index.
package com.github.mikephil.charting.highlight;

public final class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    /** The axis index of the highlighted entry. */
    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
