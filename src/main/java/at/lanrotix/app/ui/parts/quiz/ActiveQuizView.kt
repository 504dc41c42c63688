/*
 * Shows a running quiz as a compound view with its title, the time left until its end time, the
 * end time itself, the answered-of-total question count and the maximum score. Each constructor
 * inflates the layout, binds the child views and the format string, and injects the services. It
 * then starts a one-second tick that redraws on the main thread. setQuiz stores the quiz and
 * redraws at once, and ticks before that draw nothing.
 */
package at.lanrotix.app.ui.parts.quiz

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.ui.parts.quizlist.QuizUIUtil
import at.lanrotix.app.ui.util.FormatUtil
import at.lanrotix.app.ui.util.TimeFormatUtil
import at.lanrotix.app.util.ComparationUtil
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.logErrors
import at.lanrotix.app.util.data.Maybe
import at.lanrotix.app.util.data.TimeRange

import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife

import com.trello.rxlifecycle.android.RxLifecycleAndroid

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.Duration

import rx.Observable

/**
 * View representing active quiz info.
 */
class ActiveQuizView : LinearLayout
{
    @Inject internal lateinit var schedulers: Schedulers
    @Inject internal lateinit var analytics: Analytics

    @BindView(R.id.view_quiz_active_title) internal lateinit var title: TextView
    @BindView(R.id.view_quiz_active_time_remaining) internal lateinit var timeRemaining: TextView
    @BindView(R.id.view_quiz_active_end_time_value) internal lateinit var endTime: TextView
    @BindView(R.id.view_quiz_active_questions_value) internal lateinit var answeredQuestions: TextView
    @BindView(R.id.view_quiz_active_score_value) internal lateinit var maxScore: TextView
    @BindString(R.string.quiz_active_answered_questions_format) internal lateinit var answeredQuestionsFormat: String

    // Stays absent until setQuiz is called, so update leaves the bound views untouched before
    // then.
    private var maybeQuiz: Maybe<ActiveQuizInfo> = Maybe.absent()

    constructor(context: Context) : super(context)
    {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    {
        init(context)
    }

    fun setQuiz(quiz: ActiveQuizInfo)
    {
        this.maybeQuiz = Maybe.of(quiz)
        update()
    }

    private fun init(context: Context)
    {
        // Inflating into this must come before ButterKnife.bind, which finds the child views by
        // id, and injection must come before the interval is built, because the interval reads
        // schedulers.
        View.inflate(context, R.layout.view_quiz_active, this)
        ButterKnife.bind(this)
        SquirrelApplication.component.inject(this)

        // Emits every second until the view is detached, and onBackpressureLatest keeps only the
        // newest tick if the main thread falls behind.
        val interval: Observable<Long> =
                Observable.interval(1, TimeUnit.SECONDS)
                        .compose(RxLifecycleAndroid.bindView(this))
                        .observeOn(schedulers.mainThread())
                        .onBackpressureLatest()

        // An error is logged and reported to analytics, and it ends the subscription, so the view
        // stops refreshing after any failure.
        interval.logErrors().subscribe(
                { update() },
                { e ->
                    logger.error("Error updating ActiveQuizView", e)
                    analytics.logException(e)
                })
    }

    private fun update()
    {
        maybeQuiz.ifPresent { info ->
            title.text = info.quizInfo.title
            // Recomputed from the current clock on each tick, so the countdown advances without
            // any new data from setQuiz.
            val remainingDuration = TimeRange(DateTime.now(), info.quizInfo.getEndTime()).toDuration()

            // Clamps to zero after the end time has passed: an end time one minute ago gives a
            // negative duration, and zero is shown instead.
            val finalDuration = if (ComparationUtil.less(remainingDuration, Duration.ZERO)) Duration.ZERO else remainingDuration
            timeRemaining.text = QuizUIUtil.formatQuizDuration(context, finalDuration)
            // Fills the format string in the default locale with the answered count first and the
            // total second, for example 3 and 10.
            answeredQuestions.text = String.format(Locale.getDefault(),
                    answeredQuestionsFormat,
                    info.answeredQuestions,
                    info.totalQuestions)
            maxScore.text = FormatUtil.formatNuts(info.maxScore)
            endTime.text = TimeFormatUtil.fineDateTimeFormatter(getContext()).print(info.quizInfo.getEndTime())
        }
    }

    companion object
    {
        private val logger = LoggerFactory.getLogger(ActiveQuizView::class.java)
    }
}
