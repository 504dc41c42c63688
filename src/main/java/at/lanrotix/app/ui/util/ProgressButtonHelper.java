/*
 * Static helpers moving a CircularProgressButton between idle, error, success and running states
 * by progress value, blocking clicks while running or after success.
 */
package at.lanrotix.app.ui.util;

import com.dd.CircularProgressButton;

public class ProgressButtonHelper {

    public static void reset(CircularProgressButton button) {
        // Clicks are enabled again so the action can start anew; showError does the same to allow
        // a retry.
        button.setClickable(true);
        button.setProgress(0);
    }

    public static void showError(CircularProgressButton button) {
        button.setClickable(true);
        button.setProgress(-1);
    }

    public static void showSuccess(CircularProgressButton button) {
        button.setClickable(false);
        button.setProgress(100);
    }

    // progress is reset to 0 before it is set to the running (indeterminate) state
    public static void showRunning(CircularProgressButton button) {
        // Disabled so the action cannot be triggered a second time while it runs.
        button.setClickable(false);
        button.setIndeterminateProgressMode(true);
        button.setProgress(0);
        button.setProgress(50);
    }

}
