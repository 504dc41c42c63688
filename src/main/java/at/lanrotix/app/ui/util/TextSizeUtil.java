/*
 * Finds the largest whole-number text size at which a measured view still fits inside a given
 * width and height. It first doubles a size from 1 until the measurement no longer fits, then
 * binary-searches between 0 and that size. Each measurement goes through a MeasureFunction, which
 * returns width first and height second. The view is always measured with unconstrained specs, so
 * it reports its natural size. TextViewMeasureFunction applies the candidate size to a TextView in
 * pixels, measures it, and then puts the old size back.
 */
package at.lanrotix.app.ui.util;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import at.lanrotix.app.util.data.Pair;

public class TextSizeUtil {

    public static float calculateTextSizeToFit(int width, int height, MeasureFunction measureFunction) {
        final int upperBound = findTextSizeUpperBound(width, height, measureFunction);
        return binarySearchTextSize(width, height, measureFunction, 0, upperBound);
    }

    /**
     * Returns the first power of two that does not fit. For example, if sizes up to 20 fit, then
     * 1, 2, 4, 8 and 16 fit, 32 does not, and 32 is returned.
     */
    private static int findTextSizeUpperBound(int width, int height, MeasureFunction measureFunction) {
        int textSize = 1;
        Pair<Integer, Integer> measures = calcMeasures(measureFunction, textSize);
        while (measures.getFirst() <= width && measures.getSecond() <= height) {
            textSize *= 2;
            measures = calcMeasures(measureFunction, textSize);
        }
        return textSize;
    }

    /**
     * Probes midpoints and stops once the next midpoint equals the size just probed. With min 0,
     * max 32 and sizes up to 20 fitting, the probes are 16, 24, 20, 22, 21 and 20, and the result
     * is 20. The result stays -1 if no probe fits.
     */
    private static int binarySearchTextSize(int width, int height, MeasureFunction measureFunction, int min, int max) {
        int result = -1;

        int maxOrNext = midpoint(min, max);
        while (true) {
            final Pair<Integer, Integer> measures = calcMeasures(measureFunction, maxOrNext);
            final int first = measures.getFirst();
            final int second = measures.getSecond();
            if (first <= width && second <= height) {
                min = maxOrNext;
                result = Math.max(result, maxOrNext);
            } else {
                max = maxOrNext;
            }
            int next = midpoint(min, max);
            if (maxOrNext == next) {
                break;
            }
            maxOrNext = next;
        }
        return result;
    }

    /**
     * Adds half the difference to min instead of halving min plus max, so the sum cannot overflow.
     * The result rounds down.
     */
    private static int midpoint(int min, int max) {
        return min + ((max - min) / 2);
    }

    //@Pair int width, height
    private static Pair<Integer, Integer> calcMeasures(MeasureFunction measureFunction, float textSize) {
        // An UNSPECIFIED spec with size 0 puts no limit on either dimension, so width and height
        // are compared against the bounds afterwards.
        final int view_spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        return measureFunction.measure(view_spec, view_spec, textSize);
    }

    public static final class TextViewMeasureFunction implements MeasureFunction {

        private final TextView textView;

        public TextViewMeasureFunction(TextView textView) {
            this.textView = textView;
        }

        @Override
        //@Pair int width, height
        public Pair<Integer, Integer> measure(final int widthSpec, final int heightSpec, final float textSize) {
            // getTextSize is in pixels, and restoring with COMPLEX_UNIT_PX below puts back exactly
            // this value, so measuring leaves the view's text size unchanged.
            final float originalSize = textView.getTextSize();
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.measure(widthSpec, heightSpec);
            final int width = textView.getMeasuredWidth();
            final int height = textView.getMeasuredHeight();
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalSize);
            return new Pair<Integer, Integer>(width, height);
        }
    }

    public interface MeasureFunction {
        //@Pair int width, height
        Pair<Integer, Integer> measure(int widthSpec, int heightSpec, float textSize);
    }
}
