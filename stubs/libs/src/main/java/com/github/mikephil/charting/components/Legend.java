// Stand-in for MPAndroidChart's Legend (library not served): a small local replacement written from this
// app's callers, not the library's code. Whether the chart draws a colour key of its data sets' labels.
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
