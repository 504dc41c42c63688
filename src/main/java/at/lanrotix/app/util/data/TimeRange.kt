package at.lanrotix.app.util.data

import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.Period

/**
 * The time from [start] to [end]; it is negative when the end lies before the start.
 */
data class TimeRange(val start: DateTime, val end: DateTime) {

    fun isPositive(): Boolean = end.isAfter(start)

    fun isNegative(): Boolean = end.isBefore(start)

    fun reverse(): TimeRange = TimeRange(end, start)

    fun toDuration(): Duration = Duration(start, end)

    fun toPeriod(): Period = Period(start, end)
}
