/*
 * Course CRUD backed by CourseDAO, plus course status handling through a separate CourseStatusDAO
 * and checks of which features a course type allows. Status reads fall back to an unsaved default
 * when none is stored, and archive changes are saved straight away.
 */
package at.lanrotix.app.service.local;

import at.lanrotix.app.entity.course.Course;
import at.lanrotix.app.entity.course.CourseStatus;
import at.lanrotix.app.entity.course.CourseType;
import at.lanrotix.app.persistence.CourseDAO;
import at.lanrotix.app.persistence.CourseStatusDAO;
import at.lanrotix.app.persistence.DAO;

import java.util.List;

public class CourseService extends CRUDServiceImpl<Course> {

  private final CourseDAO courseDAO;

  private final CourseStatusDAO courseStatusDAO;

  public CourseService(CourseDAO courseDAO,
      CourseStatusDAO courseStatusDAO) {
    this.courseDAO = courseDAO;
    this.courseStatusDAO = courseStatusDAO;
  }

  @Override
  protected DAO<Course> getDAO() {
    return courseDAO;
  }

  public Course findByRemoteId(long remoteId) {
    return courseDAO.findByRemoteId(remoteId);
  }

  /**
   * The default is built before the DAO result is checked, since orElse takes a ready value; a
   * course with no stored status gets a new status with a null key that is not saved here.
   */
  public CourseStatus getCourseStatus(Course.Key course) {
    return courseStatusDAO.findByParentId(course.getId())
        .orElse(getDefaultStatus(course));
  }

  public CourseStatus setArchived(CourseStatus entity, boolean isArchived) {
    CourseStatus updated = entity.withArchived(isArchived)
        .withArchived(isArchived);
    return updateCourseStatus(updated);
  }

  public CourseStatus updateCourseStatus(CourseStatus status) {
    return courseStatusDAO.save(status);
  }

  /**
   * Saves a copy carrying the given version and returns what the DAO returns.
   */
  public Course overrideVersion(Course course, int version) {
    Course updatedCourse = course.withVersion(version);
    return courseDAO.save(updatedCourse);
  }

  public List<Course> allSyncable() {
    return courseDAO.allSyncable();
  }

  /**
   * Only CLASS and PREVIEW courses allow quizzes; every other type, including LOCAL_DEMO, does
   * not.
   */
  public boolean quizzesEnabled(Course course) {
    return course.getType() == CourseType.CLASS
        || course.getType() == CourseType.PREVIEW;
  }

  public boolean leaderboardEnabled(Course course) {
    return course.getType() != CourseType.LOCAL_DEMO;
  }

  private CourseStatus getDefaultStatus(Course.Key course) {
    return new CourseStatus(
        new CourseStatus.Key(null), course, false, true, false);
  }
}
