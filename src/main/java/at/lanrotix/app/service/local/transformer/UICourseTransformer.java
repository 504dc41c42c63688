/*
 * Builds a UICourse view model from a Course and the caller's status, statistics and category
 * list, bundled in Args. transform works out a completion flag and an icon flag, logs the icon
 * flag, and passes everything to the UICourse constructor.
 */
package at.lanrotix.app.service.local.transformer;

import at.lanrotix.app.entity.category.Category;
import at.lanrotix.app.entity.course.Course;
import at.lanrotix.app.entity.course.CourseStatus;
import at.lanrotix.app.entity.ui.UICourse;
import at.lanrotix.app.service.entity.CourseStatistics;
import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;
import at.lanrotix.app.util.transformer.Transformer;

import java.util.List;

public class UICourseTransformer implements Transformer<Course, UICourse, UICourseTransformer.Args> {

    private static final Logger logger = LoggerFactory.getLogger(UICourseTransformer.class);

    @Override
    public UICourse transform(Course from, Args args) {
        // Completion means the done and total lesson counts are exactly equal. 5 of 5 gives true
        // and 3 of 5 gives false. A course with 0 lessons and 0 done also counts as completed.
        boolean courseCompleted = args.courseStatistics.getLessonStatistics().getDoneLessonCount() == args.courseStatistics.getLessonStatistics().getLessonCount();
        // The icon flag depends only on whether categories has any element, and a null list throws
        // here.
        boolean showCourseCompletedIcon = !args.categories.isEmpty();
        logger.debug("Course " + from.getRemoteId() + ": showProgress: " + showCourseCompletedIcon);
        return new UICourse(from, args.courseStatus, args.courseStatistics, courseCompleted, showCourseCompletedIcon);
    }

    /**
     * Immutable holder for the inputs transform reads. It keeps the references passed to its
     * constructor, so changes made later to the same list are visible to transform.
     */
    public static final class Args {
        private final CourseStatus courseStatus;
        private final CourseStatistics courseStatistics;
        private final List<Category> categories;

        public Args(CourseStatus courseStatus, CourseStatistics courseStatistics, List<Category> categories) {
            this.courseStatus = courseStatus;
            this.courseStatistics = courseStatistics;
            this.categories = categories;
        }
    }
}
