/*
 * Assembles UILesson views by pairing each lesson with its class status, student status, tags,
 * category, course and the question attempts of its latest attempt, then handing all of it to
 * UILessonTransformer. findById queries both statuses for the one lesson. The list queries fetch
 * status maps once per call through findBy and look each lesson up in them by id.
 */
package at.lanrotix.app.service.local

import at.lanrotix.app.entity.lesson.Lesson
import at.lanrotix.app.entity.lesson.LessonClassStatus
import at.lanrotix.app.entity.lesson.LessonStudentStatus
import at.lanrotix.app.entity.ui.UILesson
import at.lanrotix.app.persistence.CategoryDAO
import at.lanrotix.app.persistence.CourseDAO
import at.lanrotix.app.persistence.LessonTagDAO
import at.lanrotix.app.persistence.QuestionAttemptDAO
import at.lanrotix.app.service.local.transformer.UILessonTransformer
import at.lanrotix.app.util.AllOpen
import at.lanrotix.app.util.data.Maybe

@AllOpen
class UILessonService(
        private val lessonService: LessonService,
        private val lessonAttemptService: LessonAttemptService,
        private val categoryDAO: CategoryDAO,
        private val courseDAO: CourseDAO,
        private val questionAttemptDAO: QuestionAttemptDAO,
        private val lessonTagDAO: LessonTagDAO
): ReadService<UILesson> {
    private val transformer = UILessonTransformer()

    override fun findById(id: Long): Maybe<UILesson> {
        return lessonService.findById(id).map {
            val lessonClassStatus = lessonService.getClassStatus(it.key)
            val lessonStudentStatus = lessonAttemptService.getStudentStatus(it.id!!)
            fromLesson(it, lessonClassStatus, lessonStudentStatus)
        }
    }

    override fun all(): List<UILesson> {
        return findBy({ lessonService.all() })
    }

    fun findByParentId(id: Long): List<UILesson> {
        // The id is forwarded as categoryId, so the bulk status queries in findBy are narrowed to
        // that category; findByCourseId narrows them by course in the same way.
        return findBy({ lessonService.findByParentId(id) }, categoryId = id)
    }

    fun findByCourseId(id: Long): List<UILesson> {
        return findBy({ lessonService.findByCourseId(id) }, courseId = id)
    }

    private fun findBy(
            lessons: () -> List<Lesson>,
            courseId: Long? = null,
            categoryId: Long? = null,
            lessonId: Long? = null
    ): List<UILesson> {
        // Both maps are fetched once, before the lessons are listed, so the per-lesson loop below
        // only reads them by lesson id.
        val lessonClassStatuses = lessonService.getClassStatusesBy(courseId, categoryId, lessonId)
        val lessonStudentStatuses = lessonAttemptService.getStudentStatusesBy(courseId, categoryId, lessonId)

        return lessons().map {
            // A lesson missing from the class map falls back to its default class status, and one
            // missing from the student map gets a status built from no attempts, so every lesson
            // ends up with both. Both fallback arguments are evaluated for every lesson, even when
            // the map has an entry.
            val classStatus = Maybe.ofNullable(lessonClassStatuses[it.id])
                    .orElse(lessonService.getDefaultClassStatus(it.key))

            val studentStatus = Maybe.ofNullable(lessonStudentStatuses[it.id])
                    .orElse(LessonStudentStatus.fromAttempts(emptyList()))

            fromLesson(it, classStatus, studentStatus)
        }
    }

    private fun fromLesson(
            lesson: Lesson,
            classStatus: LessonClassStatus,
            studentStatus: LessonStudentStatus
    ): UILesson {
        val category = categoryDAO.findById(lesson.key.categoryKey.id!!).get()
        val course = courseDAO.findById(lesson.key.categoryKey.courseKey.id!!).get()
        // Question attempts are loaded only for the student's last attempt; with no attempt, or a
        // null DAO result, the list is empty.
        val questionAttempts = (
                studentStatus.getLastAttempt().orNull()
                        ?.let { questionAttemptDAO.findByParentId(it.id!!) }
        ) ?: emptyList()
        val tags = lessonTagDAO.findByParent(lesson).toSet()

        val args = UILessonTransformer.Args(
                classStatus,
                studentStatus,
                tags,
                category,
                course,
                questionAttempts
        )

        return transformer.transform(lesson, args)
    }
}
