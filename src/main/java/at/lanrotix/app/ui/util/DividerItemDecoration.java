/*
 * RecyclerView decoration that paints a resource drawable as a divider below every visible child,
 * inset by four margins. It draws in onDrawOver, which runs after the children, and reserves no
 * item spacing, so the divider is painted over whatever lies below each child.
 */
package at.lanrotix.app.ui.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int marginLeft;
    private final int marginTop;
    private final int marginRight;
    private final int marginBottom;

    private DividerItemDecoration(Drawable divider, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        this.divider = divider;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
    }

    public DividerItemDecoration(Context context, int resourceId, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        this(ContextCompat.getDrawable(context, resourceId), marginLeft, marginTop, marginRight, marginBottom);
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts just past the child's bottom margin and is as tall as the
            // drawable's intrinsic height; e.g. child bottom 100, bottom margin 8 and height 2
            // give 108 to 110.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            // Margins move each edge inward: with width 360, no padding and side margins of 16 it
            // spans 16 to 344; top and bottom margins summing to the intrinsic height or more
            // leave nothing visible.
            divider.setBounds(left + marginLeft, top + marginTop, right - marginRight, bottom - marginBottom);
            divider.draw(c);
        }
    }
}
