// Stand-in for MaterialIntroView's MaterialIntroView (library not served): a small local replacement written
// from this app's callers, not the library's code. A full-screen overlay added to the activity's decor view:
// it dims the screen except a circle around the target and shows an info text next to it. It is shown at
// most once per usage id (the ids shown are kept in SharedPreferences), after the builder's delay.
package co.mobiwise.materialintro.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;

public class MaterialIntroView extends FrameLayout {
    private static final String PREFERENCES = "material_intro_view";
    private static final int DIM_COLOR = 0xB3000000;
    private static final long FADE_MILLIS = 300L;

    private final Activity activity;
    private final TextView infoView;
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] location = new int[2];

    private View target;
    private String usageId;
    private boolean dismissOnTouch;
    private boolean dotEnabled;
    private boolean fadeEnabled;
    private boolean performClick;
    private long delayMillis;
    private FocusGravity focusGravity = FocusGravity.CENTER;
    private Focus focusType = Focus.MINIMUM;

    // focus circle in this view's coordinates; radius 0 when there is no laid-out target
    private float focusX;
    private float focusY;
    private float focusRadius;

    MaterialIntroView(Activity activity) {
        super(activity);
        this.activity = activity;
        setWillNotDraw(false);
        setClickable(true);
        dimPaint.setColor(DIM_COLOR);
        dimPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.WHITE);

        infoView = new TextView(activity);
        infoView.setTextColor(Color.rgb(33, 33, 33));
        infoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        int padding = (int) dp(16f);
        infoView.setPadding(padding, padding, padding, padding);
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(dp(8f));
        infoView.setBackground(card);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = (int) dp(24f);
        params.setMargins(margin, 0, margin, 0);
        addView(infoView, params);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The info text shown by this overlay. */
    public CharSequence getInfoText() {
        return infoView.getText();
    }

    // ---- showing and dismissing ----

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private boolean alreadyShown() {
        return usageId != null && preferences(activity).getBoolean(usageId, false);
    }

    private void showNow() {
        if (activity.isFinishing() || getParent() != null || alreadyShown()) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (usageId != null) {
            preferences(activity).edit().putBoolean(usageId, true).apply();
        }
        if (fadeEnabled) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(FADE_MILLIS).start();
        }
    }

    /** Removes the overlay (fading it out if fading is on). */
    public void dismiss() {
        if (getParent() == null) {
            return;
        }
        if (fadeEnabled) {
            animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction(this::removeSelf).start();
        } else {
            removeSelf();
        }
    }

    private void removeSelf() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The overlay takes every touch, so the screen below cannot be used while it shows.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            boolean onTarget = focusRadius > 0f
                    && Math.hypot(event.getX() - focusX, event.getY() - focusY) <= focusRadius;
            if (onTarget && performClick && target != null) {
                dismiss();
                target.performClick();
            } else if (dismissOnTouch) {
                dismiss();
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // ---- layout and drawing ----

    private void updateFocus() {
        focusRadius = 0f;
        if (target == null || target.getWidth() == 0 || target.getHeight() == 0 || !target.isAttachedToWindow()) {
            return;
        }
        target.getLocationInWindow(location);
        float targetLeft = location[0];
        float targetTop = location[1];
        getLocationInWindow(location);
        targetLeft -= location[0];
        targetTop -= location[1];
        switch (focusGravity) {
            case CENTER:
            default:
                focusX = targetLeft + target.getWidth() / 2f;
                focusY = targetTop + target.getHeight() / 2f;
        }
        switch (focusType) {
            case MINIMUM:
            default:
                focusRadius = Math.min(target.getWidth(), target.getHeight()) / 2f + dp(8f);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateFocus();
        int height = infoView.getMeasuredHeight();
        int gap = (int) dp(16f);
        int infoTop;
        if (focusRadius == 0f) {
            infoTop = (getHeight() - height) / 2;
        } else if (focusY < getHeight() / 2f) {
            infoTop = (int) (focusY + focusRadius) + gap;
        } else {
            infoTop = (int) (focusY - focusRadius) - gap - height;
        }
        infoTop = Math.max(0, Math.min(infoTop, getHeight() - height));
        infoView.layout(infoView.getLeft(), infoTop, infoView.getRight(), infoTop + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float oldX = focusX;
        float oldY = focusY;
        float oldRadius = focusRadius;
        updateFocus();
        if (oldX != focusX || oldY != focusY || oldRadius != focusRadius) {
            requestLayout(); // the target moved: place the info text again
        }
        Path dim = new Path();
        dim.setFillType(Path.FillType.EVEN_ODD);
        dim.addRect(0f, 0f, getWidth(), getHeight(), Path.Direction.CW);
        if (focusRadius > 0f) {
            dim.addCircle(focusX, focusY, focusRadius, Path.Direction.CW);
        }
        canvas.drawPath(dim, dimPaint);
        if (dotEnabled && focusRadius > 0f) {
            // a plain dot marks the target's centre (no animation in this stand-in)
            canvas.drawCircle(focusX, focusY, dp(6f), dotPaint);
        }
    }

    /** Builds and shows a MaterialIntroView over an activity. */
    public static class Builder {
        private final MaterialIntroView view;

        public Builder(Activity activity) {
            this.view = new MaterialIntroView(activity);
        }

        /** A touch anywhere on the overlay dismisses it. */
        public Builder dismissOnTouch(boolean dismissOnTouch) {
            view.dismissOnTouch = dismissOnTouch;
            return this;
        }

        /** Marks the target's centre with a dot. */
        public Builder enableDotAnimation(boolean enabled) {
            view.dotEnabled = enabled;
            return this;
        }

        public Builder setFocusGravity(FocusGravity focusGravity) {
            view.focusGravity = focusGravity;
            return this;
        }

        public Builder setFocusType(Focus focusType) {
            view.focusType = focusType;
            return this;
        }

        /** Time from show() until the overlay appears. */
        public Builder setDelayMillis(int delayMillis) {
            view.delayMillis = Math.max(0, delayMillis);
            return this;
        }

        /** Fades the overlay in and out. */
        public Builder enableFadeAnimation(boolean enabled) {
            view.fadeEnabled = enabled;
            return this;
        }

        /** A touch on the focus circle dismisses the overlay and clicks the target. */
        public Builder performClick(boolean performClick) {
            view.performClick = performClick;
            return this;
        }

        public Builder setInfoText(CharSequence infoText) {
            view.infoView.setText(infoText);
            return this;
        }

        /** The view to focus; null shows the text in the middle of the screen. */
        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        /** The overlay is shown only once for each usage id. */
        public Builder setUsageId(String usageId) {
            view.usageId = usageId;
            return this;
        }

        /** Shows the overlay after the delay, unless its usage id was shown before. */
        public MaterialIntroView show() {
            if (!view.alreadyShown()) {
                new Handler(Looper.getMainLooper()).postDelayed(view::showNow, view.delayMillis);
            }
            return view;
        }
    }
}
