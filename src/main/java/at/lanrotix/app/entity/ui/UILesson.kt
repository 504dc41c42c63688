/*
 * Joins a lesson with its class and student status, tags, category, course and score figures for
 * ui use. isAvailable needs both no class lock and no demo lock.
 */
package at.lanrotix.app.entity.ui

import at.lanrotix.app.entity.category.Category
import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.entity.course.CourseType
import at.lanrotix.app.entity.lesson.Lesson
import at.lanrotix.app.entity.lesson.LessonClassStatus
import at.lanrotix.app.entity.lesson.LessonStudentStatus
import at.lanrotix.app.entity.lesson.LessonTag
import at.lanrotix.app.util.AllOpen

@AllOpen
class UILesson(
    val lesson: Lesson,
    val classStatus: LessonClassStatus,
    val studentStatus: LessonStudentStatus,
    val tags: Set<LessonTag>,
    val category: Category,
    val course: Course,
    val score: Float,
    val maxScore: Float,
    val collectedNuts: Float,

    ) {
    /**
     * Read through from the lesson on every access, not stored in this object.
     */
    val maximumNuts: Float
        get() = lesson.maximumNuts

    val isAvailable: Boolean
        get() = !classStatus.isLocked && !isDemoLocked

    /**
     * Example: a purchase-only lesson in a STORE_DEMO course is demo-locked, so isAvailable is
     * false even when the class status is unlocked.
     */
    val isDemoLocked: Boolean
        get() = lesson.isPurchaseOnly && course.type == CourseType.STORE_DEMO
}
