// Stand-in for MPAndroidChart's RadarChart (library not served): a small local replacement written from this
// app's callers, not the library's code. A View that draws a web of axes (one spoke per entry index, one ring
// per y-axis label) and, for every data set, a polygon of its values in the set's colour (filled with its fill
// colour if asked), scaled from the y-axis minimum (centre) to maximum (outer ring). A tap highlights the
// nearest point and draws the marker there; the legend lists the data sets' labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Extends View directly, unlike MPAndroidChart, where RadarChart descends through
 * PieRadarChartBase from Chart, which is a ViewGroup.
 */
public class RadarChart extends View {
    private static final int WEB_COLOR = Color.rgb(190, 190, 190);
    private static final int TEXT_COLOR = Color.DKGRAY;
    private static final int FILL_ALPHA = 85;

    private final YAxis yAxis = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private RadarData data;
    private IMarker marker;
    private boolean drawMarkers = true;
    private boolean highlightPerTapEnabled = true;
    private boolean rotationEnabled = true;
    private Highlight highlight;

    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // geometry of the last layout, used by drawing and by taps
    private float centerX;
    private float centerY;
    private float radius;

    public RadarChart(Context context) {
        super(context);
        init();
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setColor(WEB_COLOR);
        webPaint.setStrokeWidth(dp(1f));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(2f));
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(TEXT_COLOR);
        setClickable(true);
    }

    public RadarData getData() {
        return data;
    }

    public void setData(RadarData data) {
        this.data = data;
        this.highlight = null;
        invalidate();
    }

    public void setDrawMarkers(boolean enabled) {
        this.drawMarkers = enabled;
        invalidate();
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
        invalidate();
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
        // Turning taps off also clears the current highlight in this stub; MPAndroidChart's
        // setHighlightPerTapEnabled only stores the flag.
        if (!enabled) {
            highlight = null;
            invalidate();
        }
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** Kept as set; this chart never turns the web (there is no rotation gesture here). */
    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public Legend getLegend() {
        return legend;
    }

    /** May be null: then no description text is drawn. */
    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    // ---- geometry ----

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int axisCount() {
        int n = 0;
        if (data != null) {
            for (RadarDataSet set : data.getDataSets()) {
                n = Math.max(n, set.getEntries().size());
            }
        }
        return n;
    }

    private float minValue() {
        float min = yAxis.getAxisMinimum();
        if (!Float.isNaN(min)) {
            return min;
        }
        min = 0f;
        for (RadarDataSet set : data.getDataSets()) {
            for (RadarEntry e : set.getEntries()) {
                min = Math.min(min, e.getValue());
            }
        }
        return min;
    }

    private float maxValue(float min) {
        float max = yAxis.getAxisMaximum();
        if (Float.isNaN(max)) {
            max = min;
            for (RadarDataSet set : data.getDataSets()) {
                for (RadarEntry e : set.getEntries()) {
                    max = Math.max(max, e.getValue());
                }
            }
        }
        return max > min ? max : min + 1f;
    }

    /** Angle of spoke i of n, in radians: the first points up, the others follow clockwise. */
    private static double angle(int i, int n) {
        return Math.toRadians(-90.0 + 360.0 * i / n);
    }

    private float pointX(int i, int n, float fraction) {
        return centerX + (float) (radius * fraction * Math.cos(angle(i, n)));
    }

    private float pointY(int i, int n, float fraction) {
        return centerY + (float) (radius * fraction * Math.sin(angle(i, n)));
    }

    private float fraction(float value, float min, float max) {
        float f = (value - min) / (max - min);
        return Math.max(0f, Math.min(1f, f));
    }

    private float legendHeight() {
        if (!legend.isEnabled() || data == null || data.getDataSets().isEmpty()) {
            return 0f;
        }
        textPaint.setTextSize(dp(12f));
        return (textPaint.getFontSpacing() + dp(4f)) * legendRows();
    }

    private int legendRows() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = 0f;
        int rows = 1;
        for (RadarDataSet set : data.getDataSets()) {
            float w = legendItemWidth(set);
            if (x > 0f && x + w > width) {
                rows++;
                x = 0f;
            }
            x += w;
        }
        return rows;
    }

    private float legendItemWidth(RadarDataSet set) {
        String label = set.getLabel() == null ? "" : set.getLabel();
        return dp(12f) + dp(4f) + textPaint.measureText(label) + dp(12f);
    }

    private void layoutWeb() {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - legendHeight();
        // room for the spoke labels: their widest text at the sides, one line above and below
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        float labelWidth = 0f;
        int n = axisCount();
        for (int i = 0; i < n; i++) {
            String text = xLabel(i);
            if (text != null) {
                labelWidth = Math.max(labelWidth, textPaint.measureText(text));
            }
        }
        float roomX = labelWidth > 0f ? labelWidth + dp(xAxis.getXOffset()) : dp(4f);
        float roomY = labelWidth > 0f ? textPaint.getFontSpacing() + dp(xAxis.getYOffset()) : dp(4f);
        centerX = left + width / 2f;
        centerY = top + height / 2f;
        radius = Math.max(0f, Math.min(width / 2f - roomX, height / 2f - roomY));
    }

    /** The label of spoke i, or null if it draws none. */
    private String xLabel(int i) {
        ValueFormatter formatter = xAxis.getValueFormatter();
        String text = formatter == null ? String.valueOf(i) : formatter.getFormattedValue(i);
        return text == null || text.isEmpty() ? null : text;
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = axisCount();
        if (n == 0) {
            textPaint.setTextSize(dp(12f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        layoutWeb();
        float min = minValue();
        float max = maxValue(min);
        drawWeb(canvas, n, min, max);
        List<RadarDataSet> sets = data.getDataSets();
        for (RadarDataSet set : sets) {
            drawDataSet(canvas, set, n, min, max);
        }
        for (RadarDataSet set : sets) {
            drawValues(canvas, set, n, min, max);
        }
        drawXLabels(canvas, n);
        drawLegend(canvas);
        drawDescription(canvas);
        drawHighlight(canvas, n, min, max);
    }

    private void drawWeb(Canvas canvas, int n, float min, float max) {
        for (int i = 0; i < n; i++) {
            canvas.drawLine(centerX, centerY, pointX(i, n, 1f), pointY(i, n, 1f), webPaint);
        }
        int rings = yAxis.getLabelCount();
        ValueFormatter formatter = yAxis.getValueFormatter();
        textPaint.setTextSize(dp(10f));
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (int k = 1; k < rings; k++) {
            float f = (float) k / (rings - 1);
            Path ring = new Path();
            for (int i = 0; i < n; i++) {
                if (i == 0) {
                    ring.moveTo(pointX(i, n, f), pointY(i, n, f));
                } else {
                    ring.lineTo(pointX(i, n, f), pointY(i, n, f));
                }
            }
            ring.close();
            canvas.drawPath(ring, webPaint);
        }
        for (int k = 0; k < rings; k++) {
            float f = (float) k / (rings - 1);
            float value = min + (max - min) * f;
            String text = formatter == null ? String.valueOf(value) : formatter.getFormattedValue(value);
            if (text != null && !text.isEmpty()) {
                canvas.drawText(text, pointX(0, n, f) + dp(3f), pointY(0, n, f) + textPaint.getTextSize(), textPaint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, RadarDataSet set, int n, float min, float max) {
        List<RadarEntry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        Path polygon = new Path();
        for (int i = 0; i < entries.size(); i++) {
            float f = fraction(entries.get(i).getValue(), min, max);
            if (i == 0) {
                polygon.moveTo(pointX(i, n, f), pointY(i, n, f));
            } else {
                polygon.lineTo(pointX(i, n, f), pointY(i, n, f));
            }
        }
        polygon.close();
        if (set.isDrawFilledEnabled()) {
            fillPaint.setColor(set.getFillColor());
            fillPaint.setAlpha(FILL_ALPHA);
            canvas.drawPath(polygon, fillPaint);
        }
        linePaint.setColor(set.getColor());
        canvas.drawPath(polygon, linePaint);
    }

    private void drawValues(Canvas canvas, RadarDataSet set, int n, float min, float max) {
        ValueFormatter formatter = set.getValueFormatter();
        textPaint.setTextSize(dp(data.getValueTextSize()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        List<RadarEntry> entries = set.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            float value = entries.get(i).getValue();
            String text = formatter == null ? String.valueOf(value) : formatter.getFormattedValue(value);
            if (text == null || text.isEmpty()) {
                continue;
            }
            float f = fraction(value, min, max);
            canvas.drawText(text, pointX(i, n, f), pointY(i, n, f) - dp(5f), textPaint);
        }
    }

    private void drawXLabels(Canvas canvas, int n) {
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        for (int i = 0; i < n; i++) {
            String text = xLabel(i);
            if (text == null) {
                continue;
            }
            // the label sits outside the spoke's end, on the side the spoke points to
            double a = angle(i, n);
            float cos = (float) Math.cos(a);
            float sin = (float) Math.sin(a);
            float x = pointX(i, n, 1f);
            float y = pointY(i, n, 1f);
            if (cos > 0.3f) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                x += dp(xAxis.getXOffset());
            } else if (cos < -0.3f) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                x -= dp(xAxis.getXOffset());
            } else {
                textPaint.setTextAlign(Paint.Align.CENTER);
            }
            if (sin < -0.3f) {
                y -= dp(xAxis.getYOffset());
            } else if (sin > 0.3f) {
                y += dp(xAxis.getYOffset()) + textPaint.getTextSize();
            } else {
                y += textPaint.getTextSize() / 3f;
            }
            canvas.drawText(text, x, y, textPaint);
        }
    }

    private void drawLegend(Canvas canvas) {
        float height = legendHeight();
        if (height == 0f) {
            return;
        }
        textPaint.setTextSize(dp(12f));
        textPaint.setTextAlign(Paint.Align.LEFT);
        float rowHeight = textPaint.getFontSpacing() + dp(4f);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = 0f;
        float rowTop = getHeight() - getPaddingBottom() - height;
        for (RadarDataSet set : data.getDataSets()) {
            float w = legendItemWidth(set);
            if (x > 0f && x + w > width) {
                x = 0f;
                rowTop += rowHeight;
            }
            float box = dp(12f);
            float boxTop = rowTop + (rowHeight - box) / 2f;
            fillPaint.setColor(set.getColor());
            canvas.drawRect(left + x, boxTop, left + x + box, boxTop + box, fillPaint);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, left + x + box + dp(4f), boxTop + box - dp(1f), textPaint);
            x += w;
        }
    }

    private void drawDescription(Canvas canvas) {
        if (description == null || description.getText() == null || description.getText().isEmpty()) {
            return;
        }
        textPaint.setTextSize(dp(10f));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(4f),
                getHeight() - getPaddingBottom() - legendHeight() - dp(4f), textPaint);
    }

    private void drawHighlight(Canvas canvas, int n, float min, float max) {
        if (highlight == null) {
            return;
        }
        List<RadarDataSet> sets = data.getDataSets();
        int setIndex = highlight.getDataSetIndex();
        int index = (int) highlight.getX();
        if (setIndex < 0 || setIndex >= sets.size() || index < 0 || index >= sets.get(setIndex).getEntries().size()) {
            return;
        }
        RadarDataSet set = sets.get(setIndex);
        RadarEntry entry = set.getEntries().get(index);
        float f = fraction(entry.getValue(), min, max);
        float x = pointX(index, n, f);
        float y = pointY(index, n, f);
        linePaint.setColor(set.getColor());
        canvas.drawCircle(x, y, dp(5f), linePaint);
        if (drawMarkers && marker != null) {
            marker.refreshContent(entry, highlight);
            com.github.mikephil.charting.utils.MPPointF offset = marker.getOffsetForDrawingAtPoint(x, y);
            float dx = offset == null ? 0f : offset.x;
            float dy = offset == null ? 0f : offset.y;
            marker.draw(canvas, x + dx, y + dy);
        }
    }

    // ---- taps ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTapEnabled || axisCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Highlight tapped = highlightAt(event.getX(), event.getY());
            if (tapped != null && highlight != null && highlight.getDataSetIndex() == tapped.getDataSetIndex()
                    && highlight.getX() == tapped.getX()) {
                tapped = null; // a second tap on the same point clears it
            }
            highlight = tapped;
            invalidate();
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The point nearest to (x, y) on the spoke closest to it, or null if the tap is outside the web. */
    private Highlight highlightAt(float x, float y) {
        layoutWeb();
        int n = axisCount();
        float dx = x - centerX;
        float dy = y - centerY;
        if (radius <= 0f || Math.hypot(dx, dy) > radius * 1.15f) {
            return null;
        }
        double degrees = Math.toDegrees(Math.atan2(dy, dx)) + 90.0;
        degrees = (degrees % 360.0 + 360.0) % 360.0;
        int index = (int) Math.round(degrees * n / 360.0) % n;
        float min = minValue();
        float max = maxValue(min);
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        List<RadarDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            List<RadarEntry> entries = sets.get(s).getEntries();
            if (index >= entries.size()) {
                continue;
            }
            float value = entries.get(index).getValue();
            float f = fraction(value, min, max);
            double distance = Math.hypot(x - pointX(index, n, f), y - pointY(index, n, f));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(index, value, s);
            }
        }
        return best;
    }
}
