/*
 * Text view that picks its own pixel text size to fit the space it is measured into. onMeasure
 * first measures normally, takes the fitted size, cached until invalidated, then applies it and
 * measures again. The fit can be done against a separate sample string set by setStringToFitTo;
 * the real text is swapped back afterwards.
 */
package at.lanrotix.app.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import at.lanrotix.app.util.data.Objects;
import at.lanrotix.app.util.data.Pair;

public class AutoFitTextView extends AppCompatTextView {

    /**
     * When null, the view's current text is what gets fitted.
     */
    private String stringToFitTo = null;

    /**
     * Null means the size must be recomputed on the next measure.
     */
    private Float cachedTextSize = null;
    private Integer lastWidthSpec = null;
    private Integer lastHeightSpec = null;

    public AutoFitTextView(Context context) {
        super(context);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first pass sets the measured width and height that calculateFittedTextSize fits
        // into.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!Objects.equal(lastWidthSpec, widthMeasureSpec) || !Objects.equal(lastHeightSpec, heightMeasureSpec)) {
            invalidateTextSize();
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getFittedTextSize());
        // Measures again so the final dimensions reflect the text size just applied.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void invalidateTextSize() {
        invalidateCache();
    }

    public void setStringToFitTo(String stringToFitTo) {
        this.stringToFitTo = stringToFitTo;
        // A new sample string changes the fit, so the cached size is dropped and recomputed on the
        // next measure.
        invalidateTextSize();
    }

    private void invalidateCache() {
        cachedTextSize = null;
    }

    private float getFittedTextSize() {
        float fittedTextSize;
        if (cachedTextSize != null) {
            fittedTextSize = cachedTextSize;
        } else {
            fittedTextSize = calculateFittedTextSize();
        }
        cachedTextSize = fittedTextSize;
        return fittedTextSize;
    }

    private float calculateFittedTextSize() {
        CharSequence originalText = getText();
        if (stringToFitTo != null) {
            // The sample string is shown only while measuring; the original text is restored after
            // the calculation.
            setText(stringToFitTo);
        }
        // The callback sets a candidate size, measures with the given specs, reads the result and
        // puts the prior size back, so trial measurements leave the text size unchanged.
        float fittedSize = TextSizeUtil.calculateTextSizeToFit(getMeasuredWidth(), getMeasuredHeight(), (widthMeasureSpec, heightMeasureSpec, computeSize) -> {
            float originalTextSize = getTextSize();
            setTextSize(TypedValue.COMPLEX_UNIT_PX, computeSize);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            return new Pair<>(width, height);
        });
        setText(originalText);
        return fittedSize;
    }
}
