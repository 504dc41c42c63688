/*
 * Exposes local questions under their lesson, returning the same QuestionDAO as both the child DAO
 * and the plain DAO the base CRUD service works through, and adds a lookup of every question in a
 * course.
 */
package at.lanrotix.app.service.local

import at.lanrotix.app.entity.lesson.Lesson
import at.lanrotix.app.entity.question.LocalQuestion
import at.lanrotix.app.entity.question.Question
import at.lanrotix.app.persistence.DAO
import at.lanrotix.app.persistence.QuestionDAO
import at.lanrotix.app.persistence.RemoteChildDAO
import at.lanrotix.app.util.AllOpen

@AllOpen
class LocalQuestionService(
  private val questionDAO: QuestionDAO
) : RemoteChildCRUDServiceImpl<LocalQuestion<out Question>, Lesson>() {

  fun findByCourseId(courseId: Long) = questionDAO.allInCourse(courseId)

  override fun getRemoteChildDAO(): RemoteChildDAO<LocalQuestion<out Question>, Lesson> {
    return questionDAO
  }

  override fun getDAO(): DAO<LocalQuestion<out Question>> {
    return questionDAO
  }
}
