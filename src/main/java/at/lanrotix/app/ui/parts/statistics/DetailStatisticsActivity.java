/*
 * Shows statistics for one course. It reads a course id from the launching intent's extras,
 * finishes at once if the id is missing or negative, and on first creation places a
 * DetailStatisticsFragment built with that id into fragment_container. courseId is also saved and
 * restored by the Icepick companion class.
 */
package at.lanrotix.app.ui.parts.statistics;

import android.os.Bundle;
import android.view.View;

import at.lanrotix.app.ApplicationComponent;
import at.lanrotix.app.R;
import at.lanrotix.app.databinding.ActivityContainerBinding;
import at.lanrotix.app.ui.parts.BaseActivity;
import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;

import icepick.State;

public class DetailStatisticsActivity extends BaseActivity {

    private static final Logger logger = LoggerFactory.getLogger(DetailStatisticsActivity.class);

    public static final String EXTRA_COURSE_ID = "course_id";

    private ActivityContainerBinding binding;

    @State
    long courseId;

    @Override
    protected View getBindingRoot() {
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityContainerBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        // The default of -1 marks a missing extra, so an intent without course_id gives -1 and
        // fails the check below. Any value restored into courseId during super.onCreate is
        // replaced here by the intent's value.
        courseId = getIntent().getLongExtra(EXTRA_COURSE_ID, -1);
        if (courseId < 0) {
            logger.error("Course id must be set in extras");
            // finish does not end onCreate by itself. The return is what stops the fragment from
            // being added for an invalid id.
            finish();
            return;
        }
        // This runs only on first creation; on recreation the framework restores the fragment.
        if (savedInstanceState == null) {
            DetailStatisticsFragment detailStatisticsFragment = new DetailStatisticsFragmentBuilder(courseId).build();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, detailStatisticsFragment)
                    .commit();
        }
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
