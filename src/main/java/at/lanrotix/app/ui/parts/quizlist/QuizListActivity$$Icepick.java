/*
 * Keeps the activity's courseRemoteId in a Bundle so the value survives the activity being
 * recreated. save writes the field after the parent's save, and restore copies it back before
 * handing over to the parent.
 */
package at.lanrotix.app.ui.parts.quizlist;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class QuizListActivity$$Icepick<T extends QuizListActivity>
        extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final Injector.Helper H =
            new Injector.Helper("at.lanrotix.app.ui.parts.quizlist.QuizListActivity$$Icepick.",
                    BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        // A null bundle means there is no saved state, so courseRemoteId keeps its current value.
        if (state == null) {
            return;
        }
        target.courseRemoteId = H.getLong(state, "courseRemoteId");
        super.restore(target, state);
    }

    @Override
    public void save(T target, Bundle state) {
        super.save(target, state);
        H.putLong(state, "courseRemoteId", target.courseRemoteId);
    }
}
