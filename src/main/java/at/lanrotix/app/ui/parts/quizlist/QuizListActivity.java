/*
 * Hosts the quiz list for one course. The course id arrives as an intent extra, is kept in a
 * saved-state field, and is handed to the fragment through its argument builder.
 */
package at.lanrotix.app.ui.parts.quizlist;

import at.lanrotix.app.ApplicationComponent;
import at.lanrotix.app.ui.parts.ContainerActivity;

import icepick.State;

public class QuizListActivity extends ContainerActivity<QuizListFragment> {

    public static final String EXTRA_COURSE_REMOTE_ID = "course_remote_id";

    @State
    /* package */ long courseRemoteId;

    @Override
    protected void beforeFragment() {
        super.beforeFragment();

        // Falls back to -1 when the extras bundle has no entry under this key.
        courseRemoteId = getIntent().getExtras().getLong(EXTRA_COURSE_REMOTE_ID, -1);
    }

    @Override
    protected QuizListFragment buildFragment() {
        // Uses whatever courseRemoteId holds at call time. The long is boxed to match the
        // builder's Long parameter.
        return new QuizListFragmentBuilder(courseRemoteId).build();
    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }
}
