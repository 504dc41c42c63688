package at.lanrotix.app.service.local

import org.joda.time.DateTime
import org.joda.time.Duration

object DeadlineLogic {

    private const val URGENT_NOTIFICATION_WINDOW_HOURS = 12L

    /**
     * Determine a [DeadlineStatus] for a deadline.
     *
     * @param firstAttemptTime the time of the first attempt (if there is one)
     * @param deadline the deadline to evaluate
     * @param now the current time, used to determine whether the deadline is upcoming or has
     *   passed. Note that this is only relevant if the deadline is incomplete.
     */
    fun getDeadlineStatus(
        firstAttemptTime: DateTime?, deadline: DateTime, now: DateTime
    ): DeadlineStatus = when {
        // Any attempt counts as completion, and now is ignored.
        firstAttemptTime != null -> {
            // An attempt exactly at the deadline counts as before it.
            if (firstAttemptTime.isAfter(deadline)) {
                DeadlineStatus.CompletedAfterDeadline(firstAttemptTime)
            } else {
                DeadlineStatus.CompletedBeforeDeadline(firstAttemptTime)
            }
        }
        // When now equals the deadline, the deadline is still upcoming.
        now.isAfter(deadline) -> DeadlineStatus.IncompletePassed
        else -> DeadlineStatus.IncompleteUpcoming
    }

    fun deadlineIsUrgent(
        deadline: DateTime,
        deadlineStatus: DeadlineStatus,
        now: DateTime
    ): Boolean {
        val deadlineIsPending = deadlineStatus is DeadlineStatus.IncompletePassed ||
                deadlineStatus is DeadlineStatus.IncompleteUpcoming

        // The window spans 24 hours centred on now. With now at 12:00 it runs from 00:00 to 24:00,
        // so deadlines passed within the last 12 hours are also urgent.
        val urgencyWindowStart = now - Duration.standardHours(URGENT_NOTIFICATION_WINDOW_HOURS)
        val urgencyWindowEnd = now + Duration.standardHours(URGENT_NOTIFICATION_WINDOW_HOURS)
        // deadline is equal to start or end of window counts as part of window, but anything before
        // start or after end does not
        val deadlineIsInNotificationWindow = !(deadline.isBefore(urgencyWindowStart)
                || deadline.isAfter(urgencyWindowEnd))

        // Completed deadlines are never urgent.
        return deadlineIsPending && deadlineIsInNotificationWindow
    }
}
