/*
 * Selects a lesson student status's first attempt and turns an absent optional value into null.
 */
package at.lanrotix.app.service.external

import at.lanrotix.app.entity.lesson.LessonAttempt
import at.lanrotix.app.entity.lesson.LessonStudentStatus

private object FirstAttemptSelector : ((LessonStudentStatus) -> LessonAttempt?) {
    override fun invoke(status: LessonStudentStatus): LessonAttempt? = status.firstAttempt.orNull()
}
