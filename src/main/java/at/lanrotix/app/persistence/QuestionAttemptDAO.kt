/*
 * Question attempt persistence contract, a LessonAttempt child, with an added lookup by course id.
 */
package at.lanrotix.app.persistence

import at.lanrotix.app.entity.lesson.LessonAttempt
import at.lanrotix.app.entity.question.QuestionAttempt

interface QuestionAttemptDAO : DAO<QuestionAttempt>, ChildDAO<QuestionAttempt, LessonAttempt> {
    fun findByCourseId(courseId: Long): List<QuestionAttempt>
}
