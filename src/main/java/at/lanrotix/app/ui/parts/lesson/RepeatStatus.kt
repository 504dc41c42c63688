package at.lanrotix.app.ui.parts.lesson

import at.lanrotix.app.util.data.TimeRange

/**
 * Exactly one of three states; only RepeatIn carries data, so the other two are single shared
 * objects.
 */
sealed class RepeatStatus {

    /** Indicates that the card gets repeated exactly now. */
    object RepeatNow : RepeatStatus()

    /** Indicates that the card can get repeated any time. */
    object RepeatAnyTime : RepeatStatus()

    /**
     * Indicates that the card doesn't get repeated now but in the future.
     *
     * @param timeToRepeat When the lesson gets repeated.
     */
    data class RepeatIn(
            val timeToRepeat: TimeRange
    ) : RepeatStatus()
}
