/*
 * Decides whether to ask the user for a rating after a lesson and records the answer, using two
 * upgrade actions held by VersionManager as its state. shouldAskForFeedback needs both actions
 * ready and a high enough nut ratio. It then gates on how often the repeated action has run and
 * when it last ran. onFeedbackResponse marks the repeated action done after every answer, and the
 * finished action only for some answers.
 */
package at.lanrotix.app.service.local

import at.lanrotix.app.entity.ui.UILesson
import at.lanrotix.app.service.time.Clock
import at.lanrotix.app.service.versioning.UpgradeAction
import at.lanrotix.app.service.versioning.VersionManager
import at.lanrotix.app.util.AllOpen

import org.joda.time.Duration
import org.joda.time.Instant

import kotlin.math.pow

@AllOpen
class UserFeedbackService(
        private val lessonAttemptService: LessonAttemptService,
        private val versionManager: VersionManager,
        private val clock: Clock
) {
    private val repeatedAction = UpgradeAction.REQUEST_RATING_REPEATED
    private val finishedAction = UpgradeAction.REQUEST_RATING_FINISHED

    fun shouldAskForFeedback(lesson: UILesson): Boolean {
        val couldBeSubmitted = versionManager.isActionReady(repeatedAction)
                && versionManager.isActionReady(finishedAction)

        if (!couldBeSubmitted) return false

        val actionData = versionManager.getActionData(repeatedAction)!!
        val numberOfAttempts = lessonAttemptService.getAttemptsCount()

        // Requires the collected share of nuts to reach at least 0.8 before any timing checks.
        if (lesson.collectedNuts / lesson.maximumNuts < 0.8) return false
        val count = actionData.executionCount ?: 0L
        // The first request needs at least three lesson attempts. Requests one to three wait 3, 9
        // or 27 days after the last one, and from a count of four on the answer is always no.
        if (count == 0L) {
            if (numberOfAttempts < 3L) return false
        } else if (count in (1L..3L)) {
            // wait 3^count days since the last request
            val now = clock.now()
            val duration = Duration.standardDays(3.0.pow(count.toDouble()).toLong())

            // A missing timestamp counts as the epoch, so the wait is treated as already over.
            val nextExecutionTimestamp = actionData.lastExecutionTimestamp ?: Instant.EPOCH
            if (now.isBefore(nextExecutionTimestamp.plus(duration))) return false
        } else {
            return false
        }

        return true
    }

    fun onFeedbackResponse(response: FeedbackResponse) {
        versionManager.setActionDone(repeatedAction)

        when (response) {
            // Only these three responses also mark the finished action done; any other response
            // leaves it untouched.
            FeedbackResponse.GREAT_RATE,
            FeedbackResponse.COULD_BE_BETTER_FEEDBACK,
            FeedbackResponse.COULD_BE_BETTER_NO_FEEDBACK ->
                versionManager.setActionDone(finishedAction)
            else -> {}
        }
    }
}
