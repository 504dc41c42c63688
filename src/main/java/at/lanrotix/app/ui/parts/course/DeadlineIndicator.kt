/*
 * Mirrors the service-layer DeadlineStatus as a plain enum, so the deadline view can hold and
 * switch over a simple value.
 */
package at.lanrotix.app.ui.parts.course

import at.lanrotix.app.service.local.DeadlineStatus

enum class DeadlineIndicator {
  INCOMPLETE_UPCOMING,
  COMPLETED_BEFORE_DEADLINE,
  COMPLETED_AFTER_DEADLINE,
  INCOMPLETE_PASSED;

  companion object {
    /**
     * Maps each status one to one. The expression-bodied when compiles only because it covers
     * every DeadlineStatus subtype.
     */
    fun fromDeadlineStatus(deadlineStatus: DeadlineStatus) = when (deadlineStatus) {
      is DeadlineStatus.IncompleteUpcoming -> INCOMPLETE_UPCOMING
      is DeadlineStatus.CompletedBeforeDeadline -> COMPLETED_BEFORE_DEADLINE
      is DeadlineStatus.CompletedAfterDeadline -> COMPLETED_AFTER_DEADLINE
      is DeadlineStatus.IncompletePassed -> INCOMPLETE_PASSED
    }
  }
}
