/*
 * Shows the statistics of one course and explains each part when it is tapped. The courseId
 * argument is looked up through uiCourseService, and bindStatistics writes the result into the
 * category, lesson, nut, score and deadline views. The same binding runs again each time
 * reloadObservable emits. Every click handler passes a help string and its own view to
 * showHelpDialog, which highlights that view in a one-item overlay tutorial. The injected services
 * are dereferenced with !!, so inject must have run before afterCreateView or any reload emission.
 */
package at.lanrotix.app.ui.parts.statistics

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.entity.ui.UICourse
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.local.UICourseService
import at.lanrotix.app.ui.AppStyleKit
import at.lanrotix.app.ui.parts.BaseFragment
import at.lanrotix.app.ui.parts.course.DeadlineIndicator
import at.lanrotix.app.ui.parts.course.LessonNutView
import at.lanrotix.app.ui.util.FormatUtil
import at.lanrotix.app.ui.util.MissingEntityException
import at.lanrotix.app.ui.util.highlighttutorial.HighlightOverlayTutorial
import at.lanrotix.app.util.LoggerFactory

import butterknife.BindView
import butterknife.OnClick

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

import javax.inject.Inject

import kotlin.jvm.JvmField

import rx.Observable

@FragmentWithArgs
class DetailStatisticsFragment : BaseFragment() {

    /**
     * Filled by component.inject in inject(); null until then.
     */
    @JvmField
    @Inject
    var uiCourseService: UICourseService? = null

    @JvmField
    @Inject
    var analytics: Analytics? = null

    /**
     * The course to show. It stays 0L if no argument was supplied, and the lookup then simply
     * finds whatever has that id.
     */
    @JvmField
    @Arg
    var courseId: Long = 0L

    @BindView(R.id.fragment_statistics_scorebar)
    @JvmField
    var scoreBar: RoundCornerProgressBar? = null
    @BindView(R.id.fragment_statistics_scorebar_text)
    @JvmField
    var scoreText: TextView? = null
    @BindView(R.id.fragment_statistics_nuts_bronze)
    @JvmField
    var bronze: NutsView? = null
    @BindView(R.id.fragment_statistics_nuts_silver)
    @JvmField
    var silver: NutsView? = null
    @BindView(R.id.fragment_statistics_nuts_gold)
    @JvmField
    var gold: NutsView? = null
    @BindView(R.id.fragment_statistics_nuts_done)
    @JvmField
    var done: NutsView? = null
    @BindView(R.id.fragment_statistics_header)
    @JvmField
    var headerImage: ImageView? = null
    @BindView(R.id.fragment_statistics_categories_score)
    @JvmField
    var categoriesScore: TextView? = null
    @BindView(R.id.fragment_statistics_nuts_score)
    @JvmField
    var nutsScore: TextView? = null
    @BindView(R.id.fragment_statistics_nuts_container)
    @JvmField
    var nutsContainer: ViewGroup? = null
    @BindView(R.id.fragment_statistics_lessons_score_container)
    @JvmField
    var lessonsScoreContainer: ViewGroup? = null
    @BindView(R.id.fragment_statistics_lessons_score_icon)
    @JvmField
    var lessonIcon: LessonNutView? = null
    @BindView(R.id.fragment_statistics_deadlines_incomplete_upcoming)
    @JvmField
    var incompleteUpcoming: StatisticsDeadlineView? = null
    @BindView(R.id.fragment_statistics_deadlines_completed_before_deadline)
    @JvmField
    var completedBeforeDeadline: StatisticsDeadlineView? = null
    @BindView(R.id.fragment_statistics_deadlines_completed_after_deadline)
    @JvmField
    var completedAfterDeadline: StatisticsDeadlineView? = null
    @BindView(R.id.fragment_statistics_deadlines_incomplete_passed)
    @JvmField
    var incompletePassed: StatisticsDeadlineView? = null
    @BindView(R.id.fragment_statistics_lesson_score)
    @JvmField
    var lessonScore: TextView? = null
    @BindView(R.id.fragment_statistics_nuts_score_container)
    @JvmField
    var nutsScoreContainer: ViewGroup? = null
    @BindView(R.id.fragment_statistics_categories_score_container)
    @JvmField
    var categoriesScoreContainer: ViewGroup? = null
    @BindView(R.id.fragment_statistics_scorebar_container)
    @JvmField
    var scoreBarContainer: RelativeLayout? = null

    // Rebinds the statistics of the current course whenever the observable emits
    var reloadObservable: Observable<Void>? = null
        set(value) {
            // Subscribes before the field is stored, so an emission that arrives during subscribe
            // already rebinds. Setting null subscribes to nothing and only clears the field.
            value?.subscribe {
                // Unlike afterCreateView, a course missing at reload time is ignored silently and
                // the screen keeps its previous values.
                val course = uiCourseService!!.findById(courseId).orNull()
                if (course != null) {
                    bindStatistics(course)
                }
            }
            field = value
        }

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    override fun getLayout() = R.layout.fragment_statistics

    override fun afterCreateView(view: View) {
        super.afterCreateView(view)
        try {
            // orElseThrow turns an absent course into MissingEntityException, so it can be handled
            // in the catch below.
            val uiCourse = uiCourseService!!.findById(courseId).orElseThrow { MissingEntityException("Missing local course") }
            bindStatistics(uiCourse)
        } catch (e: MissingEntityException) {
            logger.error("Missing entity", e)
            analytics!!.logException(e)
        }
    }

    /**
     * Each handler below pairs one help string with the view it highlights. The view passed is the
     * same one the click id binds to.
     */
    @OnClick(R.id.fragment_statistics_header)
    fun onCourseMedalClick() {
        showHelpDialog(R.string.statistics_help_course_finished_content, headerImage)
    }

    @OnClick(R.id.fragment_statistics_categories_score_container)
    fun onCategoriesClick() {
        showHelpDialog(R.string.statistics_help_categories_content, categoriesScoreContainer)
    }

    @OnClick(R.id.fragment_statistics_lessons_score_container)
    fun onLessonsClick() {
        showHelpDialog(R.string.statistics_help_lessons_content, lessonsScoreContainer)
    }

    @OnClick(R.id.fragment_statistics_nuts_score_container)
    fun onNutsClick() {
        showHelpDialog(R.string.statistics_help_nuts_content, nutsScoreContainer)
    }

    @OnClick(R.id.fragment_statistics_nuts_container)
    fun onBronzeNutsClick() {
        showHelpDialog(R.string.statistics_help_nuts_score, nutsContainer)
    }

    @OnClick(R.id.fragment_statistics_scorebar_container)
    fun onScoreClick() {
        showHelpDialog(R.string.statistics_help_score_explanation, scoreBarContainer)
    }

    @OnClick(R.id.fragment_statistics_deadlines_incomplete_upcoming)
    fun onDeadlinesIncompleteUpcomingClick() {
        showHelpDialog(R.string.statistics_help_deadlines_incomplete_upcoming, incompleteUpcoming)
    }

    @OnClick(R.id.fragment_statistics_deadlines_completed_before_deadline)
    fun onDeadlinesCompletedBeforeDeadlineClick() {
        showHelpDialog(R.string.statistics_help_deadlines_completed_before_deadline, completedBeforeDeadline)
    }

    @OnClick(R.id.fragment_statistics_deadlines_completed_after_deadline)
    fun onDeadlinesCompletedAfterDeadlineClick() {
        showHelpDialog(R.string.statistics_help_deadlines_completed_after_deadline, completedAfterDeadline)
    }

    @OnClick(R.id.fragment_statistics_deadlines_incomplete_passed)
    fun onDeadlinesIncompletePassedClick() {
        showHelpDialog(R.string.statistics_help_deadlines_incomplete_passed, incompletePassed)
    }

    /**
     * Writes every statistic of the course into the bound views. It is called once on creation and
     * again on each reload, so every view is set here unconditionally and no earlier value
     * survives a rebind.
     */
    private fun bindStatistics(uiCourse: UICourse) {
        // A finished course shows the header medal at full opacity. An unfinished one shows it at
        // 0.25, so it appears faded.
        headerImage!!.alpha = if (uiCourse.isComplete) 1f else 0.25f

        // Positional destructuring. The first three components of courseStatistics must be, in
        // this order, the score, lesson and category statistics.
        val (scoreStatistics, lessonStatistics, categoryStatistics) = uiCourse.courseStatistics

        // The format string takes the done count first and the total second. For example, 3 and 5
        // fill its two placeholders in that order.
        categoriesScore!!.text = String.format(
            getString(R.string.statistics_categories_score),
            categoryStatistics.doneCategoryCount,
            categoryStatistics.categoryCount
        )
        lessonScore!!.text = String.format(
            getString(R.string.statistics_lessons_score),
            lessonStatistics.doneLessonCount,
            lessonStatistics.lessonCount
        )
        // maximum and actual both destructure as (nuts, score). Their component order decides
        // which value goes to the nut text and which to the score bar.
        val (maxNuts, maxScore) = scoreStatistics.maximum
        val (actualNuts, actualScore) = scoreStatistics.actual
        // This is the only bound view written with ?., so a null nutsScore is skipped here instead
        // of throwing.
        nutsScore?.text = String.format(
            getString(R.string.statistics_nuts_score),
            FormatUtil.formatNuts(actualNuts),
            FormatUtil.formatNuts(maxNuts)
        )
        // max is set before progress, so the progress value is measured against the current
        // course's maximum.
        scoreBar!!.max = maxScore
        scoreBar!!.progress = actualScore
        // The third argument is actualScore divided by maxScore, evaluated with whatever numeric
        // types those components have.
        scoreText!!.text = String.format(
            getString(R.string.statistics_score),
            FormatUtil.formatScore(actualScore),
            FormatUtil.formatScore(maxScore),
            FormatUtil.formatEvaluationScore(actualScore / maxScore)
        )

        // Each tier gets its own count, colour and multiplier, from X1 for bronze up to X4 for the
        // done tier, which uses the primary colour.
        bronze!!.setNutsScore(scoreStatistics.bronze, AppStyleKit.bronzeColor, NutsView.Multiplier.X1)
        silver!!.setNutsScore(scoreStatistics.silver, AppStyleKit.silverColor, NutsView.Multiplier.X2)
        gold!!.setNutsScore(scoreStatistics.gold, AppStyleKit.goldColor, NutsView.Multiplier.X3)
        done!!.setNutsScore(scoreStatistics.done, ContextCompat.getColor(requireContext(), R.color.primary), NutsView.Multiplier.X4)

        // The lesson icon is a fixed decoration. It is always drawn full, shiny and checked,
        // whatever the course data says.
        lessonIcon!!.maximumNuts = 1f
        lessonIcon!!.achievedNuts = 1f
        lessonIcon!!.color = ContextCompat.getColor(requireContext(), R.color.primary)
        lessonIcon!!.shiny = true
        lessonIcon!!.checked = true

        // Each deadline view gets its indicator kind plus the matching count from lessonStatistics
        // as plain text.
        incompleteUpcoming!!.deadlineIndicator = DeadlineIndicator.INCOMPLETE_UPCOMING
        incompleteUpcoming!!.text = lessonStatistics.incompleteUpcomingDeadlineCount.toString()
        completedBeforeDeadline!!.deadlineIndicator = DeadlineIndicator.COMPLETED_BEFORE_DEADLINE
        completedBeforeDeadline!!.text = lessonStatistics.completedBeforeDeadlineCount.toString()
        completedAfterDeadline!!.deadlineIndicator = DeadlineIndicator.COMPLETED_AFTER_DEADLINE
        completedAfterDeadline!!.text = lessonStatistics.completedAfterDeadlineCount.toString()
        incompletePassed!!.deadlineIndicator = DeadlineIndicator.INCOMPLETE_PASSED
        incompletePassed!!.text = lessonStatistics.incompletePassedDeadlineCount.toString()
    }

    /**
     * Builds a new tutorial on every tap. The view may be null, because every bound field is
     * nullable.
     */
    private fun showHelpDialog(stringResId: Int, view: View?) {
        val tutorial = HighlightOverlayTutorial(requireActivity())
        val tutorialItem = HighlightOverlayTutorial.TutorialItem()
        tutorialItem.view = view
        tutorialItem.text = getString(stringResId)
        tutorial.addItem(tutorialItem)
        tutorial.show()
    }

    /**
     * One logger is shared by all instances; it is used only when the course lookup fails.
     */
    companion object {
        private val logger = LoggerFactory.getLogger(DetailStatisticsFragment::class.java)
    }
}
