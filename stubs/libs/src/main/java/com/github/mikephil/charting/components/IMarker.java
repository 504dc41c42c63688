// Stand-in for MPAndroidChart's IMarker (library not served): a small local replacement written from this
// app's callers, not the library's code. What a chart draws at a highlighted entry.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {
    MPPointF getOffset();

    /** Offset, in pixels, added to the highlighted point before draw is called. */
    MPPointF getOffsetForDrawingAtPoint(float posX, float posY);

    /** Called with the highlighted entry before each draw. */
    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
