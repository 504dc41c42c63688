/*
 * Describes a scheduled quiz and derives its timing from startTime and duration against the
 * current clock. A present result marks it closed, and result is mutable, so isActive can turn
 * false after construction.
 */
package at.lanrotix.app.entity.quiz

import at.lanrotix.app.entity.BaseRemoteEntity
import at.lanrotix.app.util.data.Maybe
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime
import org.joda.time.Duration

data class QuizInfo(
        override val key: Key,
        val title: String,
        val startTime: DateTime,
        val duration: Duration,
        val courseTitle: String,
        val image: Maybe<String>,
        var result: Maybe<QuizResult>
) : BaseRemoteEntity<QuizInfo.Key, Long>() {

    override val remoteId: Long
        get() = key.remoteId

    /**
     * Example: start at 10:00 plus a 30-minute duration gives 10:30.
     */
    fun getEndTime(): DateTime {
        return startTime + duration
    }

    /**
     * Checked against the clock at each call, so the answer can change between calls.
     */
    fun hasBegun(): Boolean {
        return startTime.isBeforeNow
    }

    fun hasEnded(): Boolean {
        return getEndTime().isBeforeNow
    }

    val isClosed: Boolean get() {
        return result.isPresent()
    }

    /**
     * Ignores hasEnded, so a quiz past its end with no result still counts as active.
     */
    val isActive: Boolean get() {
        return hasBegun() && !isClosed
    }

    @Parcelize
    class Key(override var remoteId: Long) : BaseRemoteEntity.Key<Long>(remoteId)
}
