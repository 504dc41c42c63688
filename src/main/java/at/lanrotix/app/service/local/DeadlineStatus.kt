/*
 * Models deadline state as a closed set: two incomplete cases without data, and two completed
 * cases carrying the completion time.
 */
package at.lanrotix.app.service.local

import org.joda.time.DateTime

sealed class DeadlineStatus {
    object IncompleteUpcoming : DeadlineStatus()
    object IncompletePassed : DeadlineStatus()
    data class CompletedBeforeDeadline(val completionTime: DateTime) : DeadlineStatus()
    data class CompletedAfterDeadline(val completionTime: DateTime) : DeadlineStatus()
}
