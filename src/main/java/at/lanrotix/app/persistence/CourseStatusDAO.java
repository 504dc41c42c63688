/*
 * Stores course statuses, each attached as a single child of a course.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.entity.course.Course;
import at.lanrotix.app.entity.course.CourseStatus;

public interface CourseStatusDAO extends DAO<CourseStatus>, SingleChildDAO<CourseStatus, Course> {

}
