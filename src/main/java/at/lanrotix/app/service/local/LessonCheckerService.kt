/*
 * Finds lessons that have become due for repetition and posts one batch of notifications for them.
 * checkLessonStates reads the time once and stops early when notifications are off. For each
 * lesson it then builds the status from its attempts. A lesson counts as changed when it is ready
 * to repeat and active, and its latest state-changing attempt was not already notified after
 * readiness began. That attempt gets lastTimeNotified set to now and is saved, which keeps later
 * runs from counting it again.
 */
package at.lanrotix.app.service.local

import at.lanrotix.app.entity.lesson.Lesson
import at.lanrotix.app.entity.lesson.LessonStudentStatus
import at.lanrotix.app.service.local.android.NotificationService
import at.lanrotix.app.service.local.android.PreferenceService
import at.lanrotix.app.service.time.Clock
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.data.Maybe

class LessonCheckerService(
        private val notificationService: NotificationService,
        private val lessonService: LessonService,
        private val lessonAttemptService: LessonAttemptService,
        private val preferenceService: PreferenceService,
        private val clock: Clock) {

    fun checkLessonStates(){
        val now = clock.now().toDateTime()
        logger.debug("Checking lesson states")

        if (!preferenceService.notificationsEnabled) {
            // notifications are disabled - nothing should be posted
            logger.debug("Not notifying because notifications are disabled")
            return
        }

        val lessons = lessonService.all()
        val lessonStatesMap = HashMap<Lesson, LessonStudentStatus>()
        val lessonsWithChanges = HashSet<Lesson>()

        lessons.forEach { lesson ->
            val lessonStudentStatus = lessonAttemptService.getStudentStatus(lesson.id!!)
            // Due means ready to repeat as of now and still active.
            val hasStateChangedSinceMoment = lessonStudentStatus.isReadyToRepeat(now) && lessonStudentStatus.isActive()
            val freshestLessonAttempt = lessonStudentStatus.latestStateChangedAttempt.orNull()
            // True when the stored notify time already counts as ready, meaning a notification
            // went out after readiness began. No attempt or no timestamp counts as not notified.
            val hasBeenNotifiedSinceStateChange =
                    freshestLessonAttempt
                            ?.lastTimeNotified
                            ?.orNull()
                            ?.let { lessonStudentStatus.isReadyToRepeat(it) }
                    ?: false

            if (hasStateChangedSinceMoment) {
                // Every due lesson enters the map even if already notified, so the posted batch
                // lists all of them.
                lessonStatesMap[lesson] = lessonStudentStatus
                if (!hasBeenNotifiedSinceStateChange) {
                    logger.debug("Would post notification for: ${lesson.id!!}")
                    lessonsWithChanges.add(lesson)
                    freshestLessonAttempt?.let {
                        it.lastTimeNotified = Maybe.of(now)
                        lessonAttemptService.save(it)
                    }
                }
            }
        }

        if (lessonsWithChanges.isNotEmpty()) {
            // Passes the whole map of due lessons. The changed set only decides whether anything
            // is posted.
            notificationService.postLessonStateNotifications(lessonStatesMap, now)
        } else {
            logger.debug("Not posting notifications because nothing changed")
        }
    }

    companion object {
        private val logger = LoggerFactory.getLogger(LessonCheckerService::class.java)
    }
}
