/*
 * Shows one course, which it looks up by the id passed in the launch intent. onCreate inflates the
 * data binding and then lets the base activity run. After that it reads the id and either binds
 * the found course into the content layout or logs an error and finishes. Tapping the cover opens
 * a popup with the course picture, and only when a course was found.
 */
package at.lanrotix.app.ui.parts.coursedetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import at.lanrotix.app.ApplicationComponent;
import at.lanrotix.app.R;
import at.lanrotix.app.databinding.ActivityCourseDetailBinding;
import at.lanrotix.app.entity.ui.UICourse;
import at.lanrotix.app.service.local.UICourseService;
import at.lanrotix.app.ui.parts.BaseActivity;
import at.lanrotix.app.ui.util.popups.ImagePopupFragment;
import at.lanrotix.app.ui.util.popups.ImagePopupFragmentBuilder;
import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;

import butterknife.OnClick;

import icepick.State;

import javax.inject.Inject;

public class CourseDetailActivity extends BaseActivity {

    /**
     * This is the intent extra key that callers must fill with the course's long id.
     */
    public static final String EXTRA_COURSE_ID = "course_id";
    private static final Logger logger = LoggerFactory.getLogger(CourseDetailActivity.class);

    @Inject
    UICourseService courseService;

    /**
     * Icepick saves this id and restores it. onCreate still overwrites it from the intent on every
     * creation, recreation included.
     */
    @State
    long courseId;

    private ActivityCourseDetailBinding binding;
    private UICourse course;

    @Override
    protected View getBindingRoot() {
        return binding.getRoot();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // binding is set before super.onCreate, so getBindingRoot has a root to return if the base
        // activity calls it there.
        binding = ActivityCourseDetailBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra gives -1, and -1 is looked up like any other id. If no course matches,
        // the activity logs the error and finishes.
        courseId = intent.getLongExtra(EXTRA_COURSE_ID, -1);
        // courseService is first used here, after super.onCreate. This relies on inject having run
        // by this point.
        courseService.findById(courseId).ifPresentOrElse(course -> {
            this.course = course;
            binding.activityCourseDetailContent.setCourse(course);
        }, () -> {
            logger.error("Course with id " + courseId + " not found");
            // finish does not clear course, so course stays null for the rest of this instance.
            finish();
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @OnClick(R.id.course_detail_cover)
    protected void onMaximize() {
        // course is null whenever the lookup failed, so a cover click that arrives before the
        // activity closes only logs an error.
        if (course == null) {
            logger.error("Image for popup was null");
            return;
        }
        ImagePopupFragment imagePopupFragment = new ImagePopupFragmentBuilder().build();
        // getPicture and getValue are chained with no null checks, so a course without a picture
        // fails here.
        imagePopupFragment.setImageUrl(course.getCourse().getPicture().getValue());
        imagePopupFragment.show(getSupportFragmentManager(), "fragment_course_detail_popup");
    }
}
