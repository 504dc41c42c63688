/*
 * Pins down the deadline rules with fixed instants around one deadline: getDeadlineStatus takes
 * the first completion time (or null), the deadline and now. deadlineIsUrgent takes the deadline,
 * a status and now.
 */
package at.lanrotix.app.service.local

import at.lanrotix.app.service.local.DeadlineLogic.deadlineIsUrgent
import at.lanrotix.app.service.local.DeadlineLogic.getDeadlineStatus
import at.lanrotix.app.service.local.DeadlineStatus.CompletedAfterDeadline
import at.lanrotix.app.service.local.DeadlineStatus.CompletedBeforeDeadline
import at.lanrotix.app.service.local.DeadlineStatus.IncompletePassed
import at.lanrotix.app.service.local.DeadlineStatus.IncompleteUpcoming
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class DeadlineLogicTest {

    /**
     * Fixed in UTC, so the minute and hour offsets below are exact whatever the machine's zone.
     */
    private val deadline = DateTime(2024, 3, 1, 12, 0, DateTimeZone.UTC)

    @Test
    fun firstAttemptDecidesCompletionAndOtherwiseNowDecides() {
        val early = deadline.minusMinutes(1)
        val late = deadline.plusMinutes(1)

        // A completion exactly at the deadline still counts as before it. Once a completion time
        // is given, now plays no part, as the late and early now values show.
        assertEquals(CompletedBeforeDeadline(deadline), getDeadlineStatus(deadline, deadline, late))
        assertEquals(CompletedAfterDeadline(late), getDeadlineStatus(late, deadline, early))
        assertEquals(CompletedBeforeDeadline(early), getDeadlineStatus(early, deadline, late.plusDays(5)))
        // Without a completion, now equal to the deadline is still upcoming, and one minute past
        // is passed.
        assertEquals(IncompleteUpcoming, getDeadlineStatus(null, deadline, deadline))
        assertEquals(IncompletePassed, getDeadlineStatus(null, deadline, late))
    }

    @Test
    fun onlyPendingDeadlinesWithinTwelveHoursEitherSideAreUrgent() {
        // Now is the deadline minus the offset, so positive hours put now before the deadline and
        // negative ones after it; 12 to 1 gives now 12h01 before.
        fun urgent(hoursFromNow: Int, minutes: Int, status: DeadlineStatus) =
            deadlineIsUrgent(deadline, status, deadline.minusHours(hoursFromNow).minusMinutes(minutes))

        // Exactly 12 hours on either side is urgent, and one minute further out is not.
        assertEquals(listOf(true, false, true, false),
            listOf(12 to 0, 12 to 1, -12 to 0, -12 to -1).map { (h, m) ->
                urgent(h, m, if (h > 0) IncompleteUpcoming else IncompletePassed) })
        // Completed statuses are not urgent even one hour from the deadline.
        assertFalse(urgent(1, 0, CompletedBeforeDeadline(deadline)))
        assertFalse(urgent(-1, 0, CompletedAfterDeadline(deadline)))
    }
}
