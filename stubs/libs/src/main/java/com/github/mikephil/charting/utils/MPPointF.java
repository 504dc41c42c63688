// Stand-in for MPAndroidChart's MPPointF (library not served): a small local replacement written from this
// app's callers, not the library's code. A point (or offset) in pixels.
package com.github.mikephil.charting.utils;

public final class MPPointF {
    public float x;
    public float y;

    private MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }
}
