/*
 * Hosts a single LeaderboardFragment for one course, whose id comes from the launching intent's
 * course_id extra. onCreate inflates the binding before calling super.onCreate, so getBindingRoot
 * already returns a view from the start of the base class's creation. It then validates the id,
 * and then either reuses the fragment restored by the fragment manager or adds a new one to the
 * container.
 */
package at.lanrotix.app.ui.parts.leaderboard;

import android.os.Bundle;
import android.view.View;

import at.lanrotix.app.ApplicationComponent;
import at.lanrotix.app.R;
import at.lanrotix.app.databinding.ActivityContainerBinding;
import at.lanrotix.app.ui.parts.BaseActivity;
import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;

import icepick.State;

public class LeaderboardActivity extends BaseActivity {

    public final static String EXTRA_COURSE_ID = "course_id";
    private static final Logger logger = LoggerFactory.getLogger(LeaderboardActivity.class);

    /**
     * Saved by Icepick, but onCreate assigns it from the intent on every creation, including after
     * restore.
     */
    @State
    long courseId;

    private LeaderboardFragment fragment;
    private ActivityContainerBinding binding;

    @Override
    protected View getBindingRoot() {
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityContainerBinding.inflate(getLayoutInflater());

        super.onCreate(savedInstanceState);

        // -1 marks a missing extra. An intent without course_id yields -1, so the activity logs,
        // finishes and returns without adding any fragment.
        courseId = getIntent().getLongExtra(EXTRA_COURSE_ID, -1);
        if (courseId < 0) {
            logger.error("courseId must be set in extras");
            finish();
            return;
        }

        // After recreation, the fragment manager has already put the previous fragment back into
        // the container. Reusing it avoids stacking a second instance. If none is found, the code
        // falls through and creates one.
        if (savedInstanceState != null) {
            fragment = (LeaderboardFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container);
            if (fragment != null) {
                return;
            }
        }

        // The builder stores courseId in the fragment's arguments, so the fragment can read it
        // again after its own recreation.
        fragment = new LeaderboardFragmentBuilder(courseId).build();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_container;
    }
}
