/*
 * Shared helpers for drag-and-drop questions: tints of a colour for draggables, and an animation
 * that slides a view between two points. animateToPosition moves the view into a given root for
 * the length of a translation. It then puts the view back into its former parent and forwards each
 * animation callback to the caller's listener.
 */
package at.lanrotix.app.ui.parts.question.dragdrop;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import at.lanrotix.app.ui.util.ColorUtil;
import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;

public class DragDropUtils {
    private final static Logger logger = LoggerFactory.getLogger(DragDropUtils.class);

    public final static int ANIM_DURATION = 300;

    /**
     * Both tints come from ColorUtil.whiten, with factor 0.5 here and 0.2 below.
     */
    public static int primaryDraggableColor(int color) {
        return ColorUtil.whiten(color, 0.5f);
    }

    public static int secondaryDraggableColor(int color) {
        return ColorUtil.whiten(color, 0.2f);
    }

    /**
     * Animation with translation.
     *
     * @param root where the draggable should be displayed during animation
     * @param draggable the view that we want to animate
     * @param current current absolute position of the view
     * @param targetAbsolute target absolute position of the view
     * @param animationListener animation listener
     * @param durationMillis time of the animation in ms
     */
    public static void animateToPosition(
        final ViewGroup root,
        final View draggable,
        PointF current,
        PointF targetAbsolute,
        final Animation.AnimationListener animationListener,
        final int durationMillis
    ) {
        float toXDelta = targetAbsolute.x;
        float toYDelta = targetAbsolute.y;
        float fromXDelta = current.x;
        float fromYDelta = current.y;

        float dx = toXDelta - fromXDelta;
        float dy = toYDelta - fromYDelta;
        float dist = (float)Math.sqrt(dx*dx+dy*dy);

        logger.trace("cx: " + fromXDelta + " cy: " + fromYDelta + " tx: " + toXDelta + " ty: " + toYDelta);
        logger.trace("dx: " + dx + " dy: " + dy);

        // The view is detached from its parent and added to root so it can be drawn there during
        // the move; the parent is kept for the return trip.
        ViewGroup parent = (ViewGroup) draggable.getParent();
        if (parent != null) {
            parent.removeView(draggable);
        }
        root.addView(draggable, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        // With ABSOLUTE types the four values are pixel offsets from where root lays out the view,
        // so current and targetAbsolute must be given in that frame; for example, going from (0,
        // 0) to (120, 40) slides the view 120 px right and 40 px down.
        Animation anim = new TranslateAnimation(
            Animation.ABSOLUTE, fromXDelta,
            Animation.ABSOLUTE, toXDelta,
            Animation.ABSOLUTE, fromYDelta,
            Animation.ABSOLUTE, toYDelta
        );
        // animationListener must not be null, since every callback is forwarded to it.
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                animationListener.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view goes back to the end of its old parent's children, not to its former
                // index; if it had no parent it is only removed from root.
                draggable.clearAnimation();
                root.removeView(draggable);
                if (parent != null) {
                    parent.addView(draggable);
                }
                animationListener.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                animationListener.onAnimationRepeat(animation);
            }

        });
        anim.setDuration(durationMillis);

        // Clearing first cancels any animation still running on the view before the new one
        // starts.
        draggable.clearAnimation();
        draggable.startAnimation(anim);
    }

    private static void setClippingForAllParents(View view, boolean enabled) {
        while (view.getParent() != null && view.getParent() instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            viewGroup.setClipChildren(enabled);
            viewGroup.setClipToPadding(enabled);
            view = viewGroup;
        }
    }

}
