// Stand-in for MPAndroidChart's RadarEntry (library not served): a small local replacement written from
// this app's callers, not the library's code. A radar value; its axis is its position in the data set.
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {
    public RadarEntry(float value) {
        super(0f, value);
    }

    public float getValue() {
        return getY();
    }
}
