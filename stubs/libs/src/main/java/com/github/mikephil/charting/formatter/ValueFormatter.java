// Stand-in for MPAndroidChart's ValueFormatter (library not served): a small local replacement written from
// this app's callers, not the library's code. Turns a chart value into the text drawn for it.
package com.github.mikephil.charting.formatter;

public class ValueFormatter {
    /** The text drawn for value; an empty string draws nothing. */
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
