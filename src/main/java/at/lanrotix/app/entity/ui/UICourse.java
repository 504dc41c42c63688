/*
 * Combines a course, its status and its statistics into one object the UI can display. The course
 * getters forward to the wrapped course. The nut and lesson counts are read through nested
 * statistics objects. The completion and progress flags are values fixed by whoever builds the
 * object.
 */
package at.lanrotix.app.entity.ui;

import at.lanrotix.app.entity.course.Course;
import at.lanrotix.app.entity.course.CourseStatus;
import at.lanrotix.app.entity.course.CourseType;
import at.lanrotix.app.entity.course.MetaCourseData;
import at.lanrotix.app.service.entity.CourseStatistics;
import at.lanrotix.app.util.data.Maybe;

public class UICourse implements FullDisplayableCourse {
    private final Course course;
    private final CourseStatus courseStatus;
    /**
     * Must be non-null for the four nut and lesson getters, which dereference it without a check.
     */
    private final CourseStatistics courseStatistics;

    /**
     * Supplied by the caller rather than worked out from the statistics; nothing here keeps it
     * consistent with the lesson or nut counts.
     */
    private final boolean complete;
    private final boolean showProgress;

    public UICourse(Course course, CourseStatus courseStatus, CourseStatistics courseStatistics, boolean complete, boolean showProgress) {
        this.course = course;
        this.courseStatus = courseStatus;
        this.courseStatistics = courseStatistics;
        this.complete = complete;
        this.showProgress = showProgress;
    }

    // Course

    @Override
    public long getRemoteId() {
        return course.getRemoteId();
    }

    @Override
    public String getTitle() {
        return course.getTitle();
    }

    @Override
    public String getPublisher() {
        return course.getPublisher();
    }

    @Override
    public String getDescription() {
        return course.getDescription();
    }

    @Override
    public Maybe<String> getPicture() {
        return course.getPicture();
    }

    @Override
    public Maybe<String> getBookUrl() {
        return course.getBookUrl();
    }

    @Override
    public Maybe<String> getProductUrl() {
        return course.getProductUrl();
    }

    @Override
    public Maybe<String> getClassName() {
        return course.getClassName();
    }

    @Override
    public CourseType getType() {
        return course.getType();
    }

    @Override
    public MetaCourseData getMetaCourseData() {
        return course.getMetaCourseData();
    }

    public Course getCourse() {
        return course;
    }

    // CourseStatus

    public CourseStatus getCourseStatus() {
        return courseStatus;
    }

    // CourseStatistics

    public float getMaximumNuts() {
        // Reads the course's maximum nut score from the score statistics. Paired with
        // getCollectedNuts it gives progress: for example, 12.5 collected of 50 maximum is a
        // quarter.
        return courseStatistics.getScoreStatistics().getMaximum().getNuts();
    }

    public float getCollectedNuts() {
        return courseStatistics.getScoreStatistics().getActual().getNuts();
    }

    /**
     * Reads the active ready-lesson count, which is a separate figure from the total returned by
     * getLessonCount.
     */
    public int getReadyLessonCount() {
        return courseStatistics.getLessonStatistics().getActiveReadyLessonCount();
    }

    public int getLessonCount() {
        return courseStatistics.getLessonStatistics().getLessonCount();
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean getShowProgress() {
        return showProgress;
    }

    public CourseStatistics getCourseStatistics() {
        return courseStatistics;
    }
}
