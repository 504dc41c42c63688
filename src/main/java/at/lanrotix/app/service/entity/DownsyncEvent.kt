/*
 * Sealed set of download-sync progress events; CourseStatusesLoaded carries both the course and
 * status results, while the later steps carry no payload.
 */
package at.lanrotix.app.service.entity

sealed class DownsyncEvent {

    object Started : DownsyncEvent()
    data class CoursesLoaded(val result: CourseSyncResult) : DownsyncEvent()
    data class CourseStatusesLoaded(
        val courseSyncResult: CourseSyncResult,
        val courseStatusSyncResult: CourseStatusSyncResult
    ) : DownsyncEvent()

    object LessonAttemptsLoaded: DownsyncEvent()
    object EvaluationQuestInstanceAttemptsLoaded: DownsyncEvent()
    object UserProfileLoaded : DownsyncEvent()
}
