/*
 * Shows a lesson's title and a countdown until its earliest repeat, and redraws that countdown
 * once a second while the view is attached to a window. Every constructor runs init. setLesson
 * stores the lesson and renders it at once. onAttachedToWindow starts a ticker that calls update
 * on the main thread, and onDetachedFromWindow cancels it. update does nothing until a lesson has
 * been set.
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
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.ui.parts.lesson.LessonUIUtil
import at.lanrotix.app.ui.util.TimeFormatUtil
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.logErrors

import butterknife.BindView
import butterknife.ButterKnife

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.joda.time.DateTime

import rx.Observable
import rx.Subscription

class LessonNotReadyView : LinearLayout {

    @BindView(R.id.view_lesson_not_ready_title)
    internal lateinit var titleTextview: TextView
    @BindView(R.id.view_lesson_not_ready_earliest_value)
    internal lateinit var earliestTextview: TextView
    @BindView(R.id.view_lesson_not_ready_explanation)
    internal lateinit var explanationText: TextView

    /**
     * Stays null until setLesson is called. While it is null, update skips all rendering, so ticks
     * before that change nothing.
     */
    private var lesson: UILesson? = null
    @Inject
    internal lateinit var schedulers: Schedulers
    @Inject
    internal lateinit var analytics: Analytics
    /**
     * Set in onAttachedToWindow and unsubscribed in onDetachedFromWindow. Keeping the reference is
     * what lets detaching stop the per-second updates.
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

    fun setLesson(lesson: UILesson) {
        this.lesson = lesson
        update()
    }

    private fun init(context: Context) {
        // Injection comes first so that schedulers and analytics are set before onAttachedToWindow
        // uses them. Inflating comes before ButterKnife.bind because the bound TextViews exist
        // only once the layout is in this view.
        SquirrelApplication.component.inject(this)
        View.inflate(context, R.layout.view_lesson_not_ready, this)
        ButterKnife.bind(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // refresh the countdown once per second while attached
        tickerSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(schedulers.mainThread())
                .onBackpressureLatest()
                .logErrors()
                .subscribe({ this.update() }) { e ->
                    logger.error("error updating LessonNotReadyView", e)
                    // Errors in the ticker are logged and reported. Once the error handler runs,
                    // the subscription has ended, so the countdown stops updating until the view
                    // is attached again.
                    analytics.logException(e)
                }
    }

    override fun onDetachedFromWindow() {
        // Is null if the view is detached without a subscription ever having been made.
        tickerSubscription?.unsubscribe()
        super.onDetachedFromWindow()
    }

    private fun update() {
        // The current time is read once per call, so the countdown is measured from the moment of
        // each tick.
        val now = DateTime.now()
        lesson?.let {
            titleTextview.text = it.lesson.title
            val formatter = TimeFormatUtil.dayHourMinuteSecondFormatter(context)
            // Gets the time left until the student status allows a repeat, counted from now.
            // getRepeatText then turns it into display text with the day/hour/minute/second
            // formatter.
            val durationUntilRepeat = it.studentStatus.intervalUntilEarliestRepeat(now)
            val durationText = LessonUIUtil.getRepeatText(context, formatter, durationUntilRepeat)
            earliestTextview.text = durationText
        }
    }

    companion object {

        private val logger = LoggerFactory.getLogger(LessonNotReadyView::class.java)
    }
}
