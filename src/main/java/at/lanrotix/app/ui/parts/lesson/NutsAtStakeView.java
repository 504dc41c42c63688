/*
 * LinearLayout of nut icons that setNuts rebuilds from a stake and an overall count. It shows
 * full, half and empty nuts in that order and tints them grey. The nuts array mirrors the child
 * views so that colorNuts can recolor them later.
 */
package at.lanrotix.app.ui.parts.lesson;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import at.lanrotix.app.R;

public class NutsAtStakeView extends LinearLayout {

    private ImageView[] nuts;

    public NutsAtStakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNuts(int nutsAtStake, float nutsOverall) {
        int full = (int) Math.floor(nutsOverall);
        int half = (int) Math.ceil(nutsOverall - full);
        // With a stake of 5 and 2.5 overall, full is 2, half is ceil(0.5) = 1 and empty is
        // floor(2.5) = 2, giving five icons. With 3.0 overall, half is 0 and empty is 2.
        int empty = (int) Math.floor(nutsAtStake - nutsOverall);

        init(full, half, empty);
    }

    private void init(int full, int half, int empty) {
        int nutNumber = full + half + empty;
        nuts = new ImageView[nutNumber];

        // Each call replaces the earlier icons and the array, so counts never build up across
        // calls.
        removeAllViews();

        int i;

        for (i = 0; i < full; ++i) {
            addNut(R.drawable.collectible_full, i);
        }

        for (; i < (full + half); ++i) {
            addNut(R.drawable.collectible_half_full, i);
        }

        for (; i < nutNumber; ++i) {
            addNut(R.drawable.collectible_empty, i);
        }

        colorNuts(nutNumber, ContextCompat.getColor(getContext(), R.color.nut_grey));
    }

    public void colorNuts(int nutNumber, int color) {
        for (int i = 0; i < nutNumber; ++i) {
            // mutate gives this icon its own drawable state, so the tint does not spread to other
            // uses of the same resource. nutNumber must not be larger than the number of nuts
            // built by the last setNuts.
            nuts[i].getDrawable().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    private void addNut(int image, int index) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Height is fixed from a dimension resource, and adjustViewBounds lets the width follow
        // the image's aspect ratio.
        lp.height = (int) getContext().getResources().getDimension(R.dimen.lesson_nut_height);

        ImageView nut = new ImageView(getContext());
        nut.setImageDrawable(ContextCompat.getDrawable(getContext(), image));
        nut.setLayoutParams(lp);
        nut.setAdjustViewBounds(true);

        addView(nut, index);
        nuts[index] = nut;
    }
}
