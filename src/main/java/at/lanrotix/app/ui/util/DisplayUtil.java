/*
 * Static helpers for display maths: dp and px conversion using the system display metrics, the
 * physical screen diagonal, and the status bar height used to size a padding view.
 */
package at.lanrotix.app.ui.util;

import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;

public class DisplayUtil {

    private static final Logger logger = LoggerFactory.getLogger(DisplayUtil.class);

    /**
     * Rounds to the nearest pixel, e.g. 10.5 dp at density 1.5 gives 15.75 px, rounded to 16.
     */
    public static int dpToFullPx(float dp) {
        return Math.round(dpToPx(dp));
    }

    /**
     * Scales by display density: 16 dp at density 2 gives 32 px.
     */
    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static float pxToDp(float px) {
        // Inverse of dpToPx: 48 px at density 3 gives 16 dp.
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static float getScreenSizeInches(WindowManager windowManager) {
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        float[] dims = getRealDeviceSizeInPixels(windowManager);
        // Inches per axis are pixels over dpi; e.g. 1080 by 1920 at 480 dpi gives 2.25 and 4, a
        // diagonal of about 4.59.
        double screenInches = Math.sqrt(Math.pow(dims[0] / dm.xdpi, 2) + Math.pow(dims[1] / dm.ydpi, 2));
        logger.debug("Screen size in inches: " + screenInches);
        return (float) screenInches;
    }

    public static float[] getRealDeviceSizeInPixels(WindowManager windowManager) {
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        float widthPixels = 0;
        float heightPixels = 0;

        try {
            Point realSize = new Point();
            // Called by reflection; if that throws, the exception is swallowed and both sizes stay
            // 0, so getScreenSizeInches then reports 0.
            Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
            widthPixels = realSize.x;
            heightPixels = realSize.y;
        } catch (Exception ignored) {
        }

        return new float[]{widthPixels, heightPixels};
    }

    public static int getStatusBarHeight(Window window) {
        Rect rectangle = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        int statusBarHeight = rectangle.top;
        logger.debug("Statusbar height: " + statusBarHeight);
        return statusBarHeight;
    }

    public static void setStatusbarPadding(View padderView, Window window) {
        int statusBarHeight = getStatusBarHeight(window);
        // Params are only replaced when the height differs, avoiding a new layout pass on every
        // call; the replacement is a ConstraintLayout.LayoutParams keeping only the old width.
        if (padderView.getLayoutParams().height != statusBarHeight) {
            logger.debug("Setting new LayoutParams for StatusBar Padding (" + padderView.getHeight() + " -> " + statusBarHeight + ")");
            padderView.setLayoutParams(new ConstraintLayout.LayoutParams(padderView.getLayoutParams().width, statusBarHeight));
        }
    }
}
