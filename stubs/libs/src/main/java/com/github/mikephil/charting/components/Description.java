// Stand-in for MPAndroidChart's Description (library not served): a small local replacement written from
// this app's callers, not the library's code. A text the chart draws in its bottom right corner.
package com.github.mikephil.charting.components;

public class Description {
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
