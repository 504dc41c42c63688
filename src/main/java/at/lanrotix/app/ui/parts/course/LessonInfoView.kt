/*
 * Shows one lesson's title, level, earliest-repeat countdown and deadline status, and redraws
 * these every second while the view is attached to a window. init injects dependencies, inflates
 * the layout and binds the child views, so every view field is ready once a constructor returns.
 * setLesson stores the lesson and renders at once. onAttachedToWindow starts a one-second ticker
 * that calls update on the main thread, and onDetachedFromWindow cancels it. update reads the
 * clock once and derives every text and the indicator from that single time.
 */
package at.lanrotix.app.ui.parts.course

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.entity.ui.UILesson
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.local.DeadlineLogic
import at.lanrotix.app.service.local.DeadlineStatus
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.ui.parts.lesson.LessonUIUtil
import at.lanrotix.app.ui.parts.lesson.RepeatStatus
import at.lanrotix.app.ui.util.TimeFormatUtil
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.logErrors
import at.lanrotix.app.util.data.TimeRange

import butterknife.BindView
import butterknife.ButterKnife

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.joda.time.DateTime

import rx.Observable
import rx.Subscription

class LessonInfoView : LinearLayout {

  companion object {
    private val logger = LoggerFactory.getLogger(LessonInfoView::class.java)
  }

  @Inject
  internal lateinit var schedulers: Schedulers

  @Inject
  internal lateinit var analytics: Analytics

  @BindView(R.id.view_lesson_info_title)
  internal lateinit var titleTextview: TextView
  @BindView(R.id.view_lesson_info_level_value)
  internal lateinit var levelTextView: TextView
  @BindView(R.id.view_lesson_info_earliest_value)
  internal lateinit var earliestValue: TextView
  @BindView(R.id.view_lesson_info_earliest_label)
  internal lateinit var earliestLabel: TextView
  @BindView(R.id.view_lesson_info_deadline_label)
  internal lateinit var deadlineLabel: TextView
  @BindView(R.id.view_lesson_info_deadline_value)
  internal lateinit var deadlineValue: TextView
  @BindView(R.id.view_lesson_info_deadline_section)
  internal lateinit var deadlineSection: View
  @BindView(R.id.view_lesson_info_deadline_icon)
  internal lateinit var deadlineIndicator: DeadlineIndicatorView

  /**
   * Stays null until setLesson is called; while null, update changes nothing and the inflated
   * layout's texts remain.
   */
  private var lesson: UILesson? = null

  /**
   * Kept only so onDetachedFromWindow can cancel the ticker; each attach replaces it with a new
   * subscription.
   */
  private var tickerSubscription: Subscription? = null

  constructor(context: Context) : super(context) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    init(context)
  }

  /**
   * Renders immediately because the ticker's first tick comes only one second after attach.
   */
  fun setLesson(lesson: UILesson) {
    this.lesson = lesson
    update()
  }

  /**
   * GONE also frees the title's space in the layout, unlike INVISIBLE.
   */
  fun setTitleVisible(visible: Boolean) {
    titleTextview.visibility = if (visible) View.VISIBLE else View.GONE
  }

  /**
   * Order matters: ButterKnife.bind can only find the child views after inflate has added them to
   * this layout, and injection supplies schedulers and analytics before the ticker needs them.
   */
  private fun init(context: Context) {
    SquirrelApplication.component.inject(this)
    View.inflate(context, R.layout.view_lesson_info, this)
    ButterKnife.bind(this)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Timing behavior can change while the view is running
    tickerSubscription = Observable.interval(1, TimeUnit.SECONDS)
        .observeOn(schedulers.mainThread())
        // we don't actually care if all the events go through
        .onBackpressureLatest()
        .logErrors()
        .subscribe({
                     // Runs on the main thread because of observeOn, so touching the views here is
                     // allowed.
                     update()
                   }, { e ->
                     logger.error("Error updating LessonInfoView", e)
                     // Under RxJava rules an error ends the subscription, so ticking stops until
                     // the view is attached again.
                     analytics.logException(e)
                   })
  }

  override fun onDetachedFromWindow() {
    // Stops the ticks so a detached view is no longer redrawn; this is a no-op if the ticker never
    // started.
    tickerSubscription?.unsubscribe()
    super.onDetachedFromWindow()
  }

  private fun update() {
    // One timestamp for the whole pass keeps the countdown and the deadline texts consistent with
    // each other.
    val time = DateTime.now()
    // Local copy of the mutable property so the null check smart-casts.
    val lesson = lesson
    if (lesson != null) {
      titleTextview.text = lesson.lesson.title
      val levelText = resources.getString(lesson.studentStatus.state.getName())
      levelTextView.text = levelText

      val dateFormatter = TimeFormatUtil.coarseDateTimeFormatter(context)
      val countdownFormatter = TimeFormatUtil.dayHourMinuteSecondFormatter(context)

      val earliest = lesson.studentStatus.intervalUntilEarliestRepeat(time)
      val repeatStatus = LessonUIUtil.getRepeatStatus(earliest)
      val earliestRepeat = LessonUIUtil.getRepeatTextForStatus(context, countdownFormatter, repeatStatus)
      // The countdown label is used only for RepeatIn, and the other two statuses share the plain
      // label. As an expression, the when must cover every RepeatStatus case.
      val labelRes = when (repeatStatus) {
        is RepeatStatus.RepeatIn -> R.string.view_lesson_info_earliest_label_countdown
        is RepeatStatus.RepeatNow -> R.string.view_lesson_info_earliest_label
        is RepeatStatus.RepeatAnyTime -> R.string.view_lesson_info_earliest_label
      }
      earliestLabel.setText(labelRes)
      earliestValue.text = earliestRepeat

      // A lesson without a deadline hides the whole deadline section below.
      val deadlineTime = lesson.classStatus.deadline.orNull()
      if (deadlineTime != null) {
        // With no first attempt, completion stays null and is passed to DeadlineLogic as null.
        val attempt = lesson.studentStatus.firstAttempt.orNull()
        val completion = attempt?.timestamp
        val deadlineStatus = DeadlineLogic.getDeadlineStatus(completion, deadlineTime, time)
        val deadlineLabelText: String
        val deadlineValueText: String

        when (deadlineStatus) {
          is DeadlineStatus.IncompleteUpcoming -> {
            deadlineLabelText = context.getString(
              R.string.view_lesson_info_deadline_label_incomplete_upcoming)
            // The range runs from now to the deadline, so it measures the time left.
            val timeLeft = LessonUIUtil.formatRangeWithoutYearMonth(countdownFormatter,
                                                                    TimeRange(time, deadlineTime))
            val deadlineStr = dateFormatter.print(deadlineTime)
            deadlineValueText = String.format(context.getString(
              R.string.view_lesson_info_deadline_value_incomplete_upcoming),
                                             deadlineStr,
                                             timeLeft)
          }
          is DeadlineStatus.IncompletePassed -> {
            deadlineLabelText = context.getString(
              R.string.view_lesson_info_deadline_label_incomplete_passed)
            // The range is reversed here to measure time since the deadline. For example, a
            // deadline of 10:00 with now at 12:30 gives a range of 2h30m.
            val timeLeft = LessonUIUtil.formatRangeWithoutYearMonth(countdownFormatter,
                                                                    TimeRange(deadlineTime, time))
            val deadlineStr = dateFormatter.print(deadlineTime)
            deadlineValueText = String.format(context.getString(
              R.string.view_lesson_info_deadline_value_incomplete_passed),
                                             deadlineStr,
                                             timeLeft)
          }
          is DeadlineStatus.CompletedBeforeDeadline -> {
            deadlineLabelText = context.getString(
              R.string.view_lesson_info_deadline_label_completed_before_deadline)
            // Prints the completion time, not the deadline.
            val completedStr = dateFormatter.print(deadlineStatus.completionTime)
            deadlineValueText = String.format(context.getString(
              R.string.view_lesson_info_deadline_value_completed_before_deadline),
                                             completedStr)
          }
          is DeadlineStatus.CompletedAfterDeadline -> {
            deadlineLabelText = context.getString(
              R.string.view_lesson_info_deadline_label_completed_after_deadline)
            // The range runs from the deadline to completion. For example, a deadline of 09:00 and
            // completion at 11:15 gives 2h15m late.
            val timeAfter = LessonUIUtil.formatRangeWithoutYearMonth(countdownFormatter,
                                                                     TimeRange(deadlineTime,
                                                                               deadlineStatus.completionTime))
            val deadlineStr = dateFormatter.print(deadlineStatus.completionTime)
            deadlineValueText = String.format(context.getString(
              R.string.view_lesson_info_deadline_value_completed_after_deadline),
                                             deadlineStr,
                                             timeAfter)
          }
        }
        deadlineLabel.text = deadlineLabelText
        deadlineValue.text = deadlineValueText
        // The indicator comes from the same status as the texts, so both always agree.
        deadlineIndicator.deadlineIndicator = DeadlineIndicator.fromDeadlineStatus(deadlineStatus)
        deadlineSection.visibility = View.VISIBLE
      } else {
        deadlineSection.visibility = View.GONE
      }
    }
  }

}
