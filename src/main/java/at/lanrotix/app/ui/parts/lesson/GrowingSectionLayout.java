/*
 * Stacks its visible children top to bottom at full content width, and exactly two children
 * flagged as sections share whatever height the other children leave. All measuring happens inside
 * onLayout. A first pass measures each non-section child at its declared height and subtracts that
 * from the content height, and measures each section without a height limit to learn the height it
 * wants. The two wanted heights are then trimmed to fit using maxFirstSectionRatio, the sections
 * are measured again at exact heights, and a second pass places every child below the one before
 * it.
 */
package at.lanrotix.app.ui.parts.lesson;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import at.lanrotix.app.R;

public class GrowingSectionLayout extends ViewGroup {

    /**
     * The maximum fraction of the height left for the sections that the
     * first section gets when both sections do not fit.
     */
    private float maxFirstSectionRatio = 2f/3f;

    public GrowingSectionLayout(Context context) {
        super(context);
        init(context);
    }

    public GrowingSectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GrowingSectionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Returning false for other params makes ViewGroup's addView convert them through
        // generateLayoutParams(ViewGroup.LayoutParams), which lets the cast in onLayout succeed
        // for added children.
        return p instanceof LayoutParams;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int contentBottom = b - t - getPaddingBottom();
        int contentRight = r - l - getPaddingRight();
        int contentTop = getPaddingTop();
        int contentLeft = getPaddingLeft();

        int availableWidth = contentRight - contentLeft;
        int availableHeight = contentBottom - contentTop;

        View firstSection = null;
        View secondSection = null;
        // heightBottom starts at the full content height and loses each non-section child's
        // measured height, which leaves the height both sections must share.
        int heightBottom = availableHeight;

        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);

            // GONE children are neither measured nor counted, and the placement loop below skips
            // them too, so they take no space.
            if (child.getVisibility() == GONE) continue;

            LayoutParams lp = (LayoutParams) child.getLayoutParams();

            if (lp.isSection()) {
                int widthMeasureSpec = MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY);
                // Sections are first measured with no height limit so that their measured height
                // is what their content wants; their final height is set after the split.
                int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

                if (firstSection == null) {
                    firstSection = child;
                } else if (secondSection == null) {
                    secondSection = child;
                } else {
                    throw new AssertionError("More than two sections in GrowingSectionLayout");
                }

                child.measure(widthMeasureSpec, heightMeasureSpec);
            } else {
                int measuredWidthSpec = MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY);
                int measuredHeightSpec;

                int h = lp.height;
                if (h == LayoutParams.WRAP_CONTENT) {
                    // WRAP_CONTENT lets the child choose its own height with no cap. A fixed pixel
                    // size is applied exactly, including the zero height from
                    // generateDefaultLayoutParams.
                    measuredHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                } else if (h == LayoutParams.MATCH_PARENT) {
                    throw new AssertionError("MATCH_PARENT is not supported");
                } else {
                    measuredHeightSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
                }

                child.measure(measuredWidthSpec, measuredHeightSpec);

                heightBottom -= child.getMeasuredHeight();
            }
        }

        if (firstSection == null || secondSection == null) {
            throw new AssertionError("Less than two sections in GrowingSectionLayout");
        }

        // Split the remaining height between the sections if both do not fit
        int firstSectionHeight = firstSection.getMeasuredHeight();
        int secondSectionHeight = secondSection.getMeasuredHeight();
        // Nothing is trimmed when both sections fit. Take heightBottom 900 and ratio 2/3, so
        // maxFirstHeight is 600 and maxSecondHeight is 300. A first of 400 keeps 400, and the
        // second gets at most 500. A first of 800 with a second of 200 keeps the second and
        // shrinks the first to 700. A first of 800 with a second of 500 gets 600 and 300.
        if (firstSectionHeight + secondSectionHeight > heightBottom) {
            int maxFirstHeight = (int) (heightBottom * maxFirstSectionRatio);
            int maxSecondHeight = heightBottom - maxFirstHeight;
            if (firstSectionHeight < maxFirstHeight) {
                secondSectionHeight = Math.min(heightBottom - firstSectionHeight, secondSectionHeight);
            } else if (secondSectionHeight < maxSecondHeight) {
                firstSectionHeight = Math.min(firstSectionHeight, heightBottom - secondSectionHeight);
            } else {
                firstSectionHeight = maxFirstHeight;
                secondSectionHeight = maxSecondHeight;
            }
        }

        // Set measure again after computations
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY);
        // Measuring again with EXACTLY fixes the sections' measured heights, which the placement
        // loop reads; without it they would be laid out at their unlimited heights.
        firstSection.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(firstSectionHeight, MeasureSpec.EXACTLY));
        secondSection.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(secondSectionHeight, MeasureSpec.EXACTLY));

        // Set layout
        int childTop = contentTop;
        // Children are placed in child order, not section order, so non-section children can sit
        // above, between or below the sections.
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) continue;

            int childBottom = childTop + child.getMeasuredHeight();

            child.layout(contentLeft, childTop, contentLeft + child.getMeasuredWidth(), childBottom);

            childTop = childBottom;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Converted params never mark a section, so a child added with foreign params cannot
        // become one of the two sections.
        return new LayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0, 0);
    }

    /**
     * Adds the layout_section flag to the standard width and height; onLayout reads it to find the
     * two sections that share the remaining height.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {

        private final boolean section;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);

            // The base constructor has already read layout_width and layout_height from the same
            // attributes, and the array is recycled once the flag is read.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GrowingSectionLayout_Layout);

            // The section flag defaults to false.
            section = a.getBoolean(R.styleable.GrowingSectionLayout_Layout_layout_section, false);

            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);

            // Of the three constructors, only the one that inflates from XML attributes can set
            // the flag.
            section = false;
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);

            section = false;
        }

        public boolean isSection() {
            return section;
        }
    }
}
