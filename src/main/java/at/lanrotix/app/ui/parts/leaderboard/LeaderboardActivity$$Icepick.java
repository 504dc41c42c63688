/*
 * Saves and restores the activity's courseId in a Bundle so it survives recreation. Parent-class
 * state is handled too: save calls super first and then writes courseId, while restore reads
 * courseId first and then calls super. A null state Bundle leaves the target untouched.
 */
package at.lanrotix.app.ui.parts.leaderboard;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardActivity$$Icepick<T extends LeaderboardActivity>
        extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final Injector.Helper H = new Injector.Helper("at.lanrotix.app.ui.parts.leaderboard.LeaderboardActivity$$Icepick.", BUNDLERS);

    public void restore(T target, Bundle state) {
        if (state == null) return;
        target.courseId = H.getLong(state, "courseId");
        super.restore(target, state);
    }

    public void save(T target, Bundle state) {
        super.save(target, state);
        H.putLong(state, "courseId", target.courseId);
    }
}
