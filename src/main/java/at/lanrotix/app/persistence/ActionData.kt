/*
 * Per-action execution record; all fields nullable, timestamp defaults to construction time.
 */
package at.lanrotix.app.persistence

import org.joda.time.Instant

data class ActionData(
        val lastExecutionVersion: Int?,
        val lastExecutionTimestamp: Instant? = Instant.now(),
        val executionCount: Long?
)
