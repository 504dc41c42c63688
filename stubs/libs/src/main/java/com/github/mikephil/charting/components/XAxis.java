// Stand-in for MPAndroidChart's XAxis (library not served): a small local replacement written from this
// app's callers, not the library's code. The spokes of a radar chart: the labels drawn at their outer ends.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis {
    private float textSize = 10f;
    private float xOffset = 5f;
    private float yOffset = 5f;
    private ValueFormatter valueFormatter;

    /** Label text size in dp. */
    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

    /** Formats an axis index into the label drawn at that spoke's end. */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** Horizontal distance, in dp, of a label from its spoke's end. */
    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    /** Vertical distance, in dp, of a label from its spoke's end. */
    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }
}
