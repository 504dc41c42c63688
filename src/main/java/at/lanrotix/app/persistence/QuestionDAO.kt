/*
 * Persistence contract for LocalQuestion wrappers of any Question subtype, held under Lesson
 * parents; adds course-wide listing and a non-null lookup by the remote ids of course, category,
 * lesson and question together.
 */
package at.lanrotix.app.persistence

import at.lanrotix.app.entity.lesson.Lesson
import at.lanrotix.app.entity.question.LocalQuestion
import at.lanrotix.app.entity.question.Question

interface QuestionDAO : DAO<LocalQuestion<out Question>>, RemoteChildDAO<LocalQuestion<out Question>, Lesson> {

    override fun all(): List<LocalQuestion<out Question>>

    fun allInCourse(courseId: Long): List<LocalQuestion<out Question>>

    fun findByCompositeId(courseRemoteId: Long, categoryRemoteId: Long, lessonRemoteId: Long, questionRemoteId: Long): LocalQuestion<out Question>

}
