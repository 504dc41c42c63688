/*
 * Turns stored courses into UI course views by joining each course with its status, its statistics
 * as of now and its categories. findById and all load courses from CourseService and pass each
 * through fromCourse, which gathers the extra data and hands it to a UICourseTransformer.
 * allActive and allArchived reuse all() and split its result on the archived flag of the course
 * status. The list methods log any exception to analytics and return an empty list instead of
 * throwing.
 */
package at.lanrotix.app.service.local;

import at.lanrotix.app.entity.category.Category;
import at.lanrotix.app.entity.course.Course;
import at.lanrotix.app.entity.course.CourseStatus;
import at.lanrotix.app.entity.ui.UICourse;
import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.entity.CourseStatistics;
import at.lanrotix.app.service.local.transformer.UICourseTransformer;
import at.lanrotix.app.util.data.Maybe;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class UICourseService implements ReadService<UICourse> {
    private final UICourseTransformer transformer = new UICourseTransformer();
    private final CourseService courseService;
    private final StatisticsService statisticsService;
    private final CategoryService categoryService;
    private final Analytics analytics;

    public UICourseService(CourseService courseService, StatisticsService statisticsService,
                           CategoryService categoryService, Analytics analytics) {
        this.courseService = courseService;
        this.statisticsService = statisticsService;
        this.categoryService = categoryService;
        this.analytics = analytics;
    }

    @Override
    public Maybe<UICourse> findById(long id) {
        return courseService.findById(id).map(this::fromCourse);
    }

    @Override
    public List<UICourse> all() {
        // A failure while building any one course throws away the whole list, not just that entry.
        try {
            return Stream.of(courseService.all()).map(this::fromCourse).collect(Collectors.toList());
        } catch (Exception e) {
            analytics.logException(e);
            return new ArrayList<>();
        }
    }

    public List<UICourse> allActive() {
        try {
            // all() already catches its own errors, so this catch only covers failures raised
            // while filtering.
            return Stream.of(all()).filter(course -> !course.getCourseStatus().isArchived()).collect
                        (Collectors.toList());
        } catch (Exception e) {
            analytics.logException(e);
            return new ArrayList<>();
        }
    }

    public List<UICourse> allArchived() {
        try {
            return Stream.of(all()).filter(course -> course.getCourseStatus().isArchived()).collect
                    (Collectors.toList());
        } catch (Exception e) {
            analytics.logException(e);
            return new ArrayList<>();
        }
    }

    /**
     * This runs once per course and makes three lookups: status by course key, statistics by
     * course id, and categories by course id. Listing n courses therefore costs 3n service calls.
     */
    private UICourse fromCourse(Course course) {
        CourseStatus courseStatus = courseService.getCourseStatus(course.getKey());
        CourseStatistics courseStatistics = statisticsService.getCourseStatistics(course.getId(),
                DateTime.now());
        List<Category> categories = categoryService.findByParentId(course.getId());
        UICourseTransformer.Args args = new UICourseTransformer.Args(courseStatus, courseStatistics,
                categories);
        return transformer.transform(course, args);
    }
}
