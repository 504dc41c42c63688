/*
 * Serves lessons under a category parent and their per-class status, passing every lesson lookup
 * straight to LessonDAO, which is also handed to the base CRUD service as both its child DAO and
 * its plain DAO. Class statuses come from LessonClassStatusDAO, and a fresh unsaved status stands
 * in when none is stored.
 */
package at.lanrotix.app.service.local

import at.lanrotix.app.entity.category.Category
import at.lanrotix.app.entity.lesson.Lesson
import at.lanrotix.app.entity.lesson.LessonClassStatus
import at.lanrotix.app.persistence.DAO
import at.lanrotix.app.persistence.LessonClassStatusDAO
import at.lanrotix.app.persistence.LessonDAO
import at.lanrotix.app.util.AllOpen
import at.lanrotix.app.util.Logger
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.data.Maybe

@AllOpen
class LessonService(
  private val lessonDAO: LessonDAO,
  private val lessonClassStatusDAO: LessonClassStatusDAO
) : RemoteChildCRUDServiceImpl<Lesson, Category>() {

  companion object {
    private val logger: Logger = LoggerFactory.getLogger(LessonService::class.java)
  }

  override fun findByParentId(parentId: Long): List<Lesson> =
    lessonDAO.findByParentId(parentId)

  override fun getRemoteChildDAO(): LessonDAO {
    return lessonDAO
  }

  override fun getDAO(): DAO<Lesson> {
    return lessonDAO
  }


  fun findByCourseAndChapterAndRemoteId(courseId: Long, chapterNumber: Long, lessonNumber: Long): Maybe<Lesson> {
    return lessonDAO.findByCourseAndChapterAndRemoteId(courseId, chapterNumber, lessonNumber);
  }

  fun findByCourseId(courseId: Long): List<Lesson> {
    return lessonDAO.findByCourseId(courseId)
  }

  /**
   * Builds an unsaved status: the status key id is null, the optional value is absent and the flag
   * is false.
   */
  fun getDefaultClassStatus(lessonKey: Lesson.Key): LessonClassStatus {
    return LessonClassStatus(LessonClassStatus.Key(null), lessonKey, Maybe.absent(), false)
  }

  /**
   * Requires lessonKey.id to be set, or !! throws; the default is built on every call, even when a
   * stored status is found.
   */
  fun getClassStatus(lessonKey: Lesson.Key): LessonClassStatus {
    return lessonClassStatusDAO.findByParentId(lessonKey.id!!)
      .orElse(getDefaultClassStatus(lessonKey))
  }

  /**
   * Keys the result by lesson id, so a later status for the same lesson replaces an earlier one;
   * null filters go to the DAO as given.
   */
  fun getClassStatusesBy(
    courseId: Long? = null,
    categoryId: Long? = null,
    lessonId: Long? = null
  ): Map<Long, LessonClassStatus> =
    lessonClassStatusDAO
      .findBy(courseId, categoryId, lessonId)
      .associateBy { it.lessonKey.id!! }

}
