/*
 * Draws a row of circles, one per lesson step, and recolors them as the lesson advances. init must
 * run before any mark method, because it creates the circles, gives each its own copy of the
 * circle drawable and records a starting color per slot. The mark methods fill a circle with the
 * category color or a lighter blend of it, recording that fill in backgroundColors.
 * unmarkCurrentProgressSquare sets the outline to the recorded fill color. Index arguments are not
 * checked and must lie in 0..size-1.
 */
package at.lanrotix.app.ui.parts.lesson;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.util.DisplayUtil;

public class ProgressView extends LinearLayout {
    private ImageView[] progressSquares;
    /**
     * Per slot, the color last used as a fill (or the base color set in init);
     * unmarkCurrentProgressSquare reads it to recolor the outline.
     */
    private int[] backgroundColors;
    private int categoryColor;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(int size, int categoryColor) {
        this.categoryColor = categoryColor;
        // One LayoutParams object is shared by every circle, giving each 4dp of margin on all
        // sides.
        LayoutParams lpView = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpView.setMargins(
                (int) DisplayUtil.dpToPx(4.0F),
                (int) DisplayUtil.dpToPx(4.0F),
                (int) DisplayUtil.dpToPx(4.0F),
                (int) DisplayUtil.dpToPx(4.0F)
        );
        progressSquares = new ImageView[size];
        backgroundColors = new int[size];

        for (int i = 0; i < progressSquares.length; i++) {
            Context context = getContext();
            ImageView iv = new ImageView(context);
            // mutate() gives each circle its own drawable state, so setColor or setStroke on one
            // slot leaves the others unchanged.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.lesson_progress_circle).mutate();
            backgroundColors[i] = ContextCompat.getColor(getContext(), R.color.progress_circle_base_bg);
            iv.setBackgroundDrawable(drawable);
            iv.setLayoutParams(lpView);

            this.addView(iv, i);
            progressSquares[i] = iv;
        }
    }

    public boolean isInitialized() {
        return progressSquares != null;
    }

    public void markProgressSquareCompleted(int i) {
        // The cast assumes the circle resource is a GradientDrawable; any other drawable type
        // throws ClassCastException here.
        GradientDrawable gd = (GradientDrawable) progressSquares[i].getBackground();
        backgroundColors[i] = categoryColor;
        gd.setColor(categoryColor);
    }

    public void markProgressSquareCompletedButFailed(int i) {
        GradientDrawable gd = (GradientDrawable) progressSquares[i].getBackground();
        // Blends the category color at alpha 125 over white; for pure red (255,0,0) each channel
        // becomes c*125/255 + 255*130/255, giving about (255,130,130).
        int lightCategoryColor = ColorUtils.compositeColors(Color.argb(
                125, Color.red(categoryColor), Color.green(categoryColor), Color.blue(categoryColor)), Color.WHITE);
        this.backgroundColors[i] = lightCategoryColor;
        gd.setColor(lightCategoryColor);
    }

    public void markCurrentProgressSquare(int i) {
        GradientDrawable gd = (GradientDrawable) progressSquares[i].getBackground();
        // Stroke width comes from a dimension resource, rounded to whole pixels.
        int size = getResources().getDimensionPixelSize(R.dimen.progress_circle_stroke);
        gd.setStroke(size, categoryColor);
    }

    public void unmarkCurrentProgressSquare(int i) {
        GradientDrawable gd = (GradientDrawable) progressSquares[i].getBackground().mutate();
        int size =  getResources().getDimensionPixelSize(R.dimen.progress_circle_stroke);
        // After a mark method the outline takes the same color as the fill; on a slot never marked
        // it takes the base color stored in init.
        gd.setStroke(size, backgroundColors[i]);
    }
}
