package at.lanrotix.app.ui.parts.lesson

import android.content.Context

import at.lanrotix.app.R
import at.lanrotix.app.entity.lesson.LessonStudentStatus
import at.lanrotix.app.ui.AppStyleKit
import at.lanrotix.app.ui.parts.BaseActivity
import at.lanrotix.app.ui.util.ColorUtil
import at.lanrotix.app.ui.util.TimeFormatUtil
import at.lanrotix.app.ui.util.UIColorUtil
import at.lanrotix.app.util.data.Maybe
import at.lanrotix.app.util.data.TimeRange

import org.joda.time.format.PeriodFormatter

/**
 * Contains util methods for displaying lesson UI data.
 */
object LessonUIUtil {
    /**
     * Sets the toolbar color for the provided [BaseActivity].
     * @param activity the current activity
     * *
     * @param color the color as ARGB
     */
    @JvmStatic
    fun setToolbarColor(activity: BaseActivity, color: Int) {
        // The toolbar is optional; without one only the status bar is recolored.
        activity.toolbar.ifPresent { toolbar -> toolbar.setBackgroundColor(color) }
        UIColorUtil.setStatusBarColor(activity, color)
    }

    /**
     * Gets the lesson color from a [LessonStudentStatus.State] and category color.
     * @param state the status
     * *
     * @param categoryColor the category color
     * *
     * @return the color as ARGB
     */
    @JvmStatic
    fun getColor(state: LessonStudentStatus.State, categoryColor: Int): Int {
        return when (state) {
            LessonStudentStatus.State.NONE -> AppStyleKit.questNoneColor
            LessonStudentStatus.State.BRONZE -> AppStyleKit.bronzeColor
            LessonStudentStatus.State.SILVER -> AppStyleKit.silverColor
            LessonStudentStatus.State.GOLD -> AppStyleKit.goldColor
            LessonStudentStatus.State.DONE -> getQuestDoneColor(categoryColor)
        }
    }

    /**
     * Returns a matching color for a given category color to represent a "DONE" state.
     * @param categoryColor the color, which indicates the category
     * *
     * @return the color as ARGB
     */
    @JvmStatic
    fun getQuestDoneColor(categoryColor: Int): Int {
        // Doubles saturation and scales value by 0.8, each capped at 1. Example: s 0.3, v 0.9
        // gives s 0.6, v 0.72; s 0.7 is capped to 1.0.
        val (hue, saturation, value) = ColorUtil.toHsv(categoryColor)
        return ColorUtil.fromHsv(hue, Math.min(saturation * 2, 1.0f), Math.min(value * 0.8f, 1.0f))
    }

    /**
     * An absent interval means repeat any time, a zero or negative one means repeat now, and
     * anything else is printed as the time left.
     */
    @JvmStatic
    @JvmOverloads
    fun getRepeatText(context: Context, formatter: PeriodFormatter, maybeInterval: Maybe<TimeRange>, roundUp: Boolean = false): String =
            when (val repeatStatus = getRepeatStatus(maybeInterval)) {
                is RepeatStatus.RepeatNow -> context.getString(R.string.lesson_repeat_now)
                is RepeatStatus.RepeatAnyTime -> context.resources.getString(R.string.lesson_welcome_any_time)
                is RepeatStatus.RepeatIn -> formatRangeWithoutYearMonth(formatter, repeatStatus.timeToRepeat, roundUp)
            }

    fun getRepeatTextForStatus(context: Context, formatter: PeriodFormatter, repeatStatus: RepeatStatus, roundUp: Boolean = false): String =
            when (repeatStatus) {
                is RepeatStatus.RepeatNow -> context.getString(R.string.lesson_repeat_now)
                is RepeatStatus.RepeatAnyTime -> context.resources.getString(R.string.lesson_welcome_any_time)
                is RepeatStatus.RepeatIn -> formatRangeWithoutYearMonth(formatter, repeatStatus.timeToRepeat, roundUp)
            }

    fun getRepeatStatus(maybeInterval: Maybe<TimeRange>): RepeatStatus =
            if (maybeInterval.isPresent()) {
                val interval = maybeInterval.get()
                // Zero counts as due, so it gives RepeatNow rather than a zero-length wait.
                if (!interval.isPositive()) RepeatStatus.RepeatNow
                else RepeatStatus.RepeatIn(interval)
            } else {
                RepeatStatus.RepeatAnyTime
            }

    /**
     * Formats a [TimeRange] using a [PeriodFormatter], except the years and months are zeroed.
     */
    @JvmStatic
    @JvmOverloads
    fun formatRangeWithoutYearMonth(formatter: PeriodFormatter, interval: TimeRange, roundUp: Boolean = false): String {
        val duration = TimeFormatUtil.periodWithStandardDays(interval)

        val toSerialize = when {
            // With roundUp the period is rounded up to whole days before printing.
            roundUp -> TimeFormatUtil.roundUpToDays(duration)
            else -> duration
        }

        return formatter.print(toSerialize)
    }
}
