/*
 * Shows the completion screen after a lesson, chapter or whole course, with the variant chosen by
 * congratsState. afterCreateView loads the lesson by lessonId, fills the share-picture data, sums
 * scores over the course's lessons, and then sets texts, colors, banner, deadline note and
 * improvement percent before starting the spring animations. onResume starts a once-per-second
 * ticker that rewrites the repeat-time text until the fragment pauses. Leaving goes through
 * tryExit, which may show a feedback request, one-off tutorial dialogs or a purchase prompt before
 * exitToCourse opens CourseActivity. binding is only valid between onCreateView and onDestroyView,
 * and lesson and sharePicData stay unset if loading fails.
 */
package at.lanrotix.app.ui.parts.congratulations

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.databinding.FragmentLessonCongratulationsBinding
import at.lanrotix.app.entity.lesson.LessonAttempt
import at.lanrotix.app.entity.lesson.LessonStudentStatus
import at.lanrotix.app.entity.ui.UILesson
import at.lanrotix.app.persistence.QuestionAttemptDAO
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.local.AccountService
import at.lanrotix.app.service.local.DeadlineLogic
import at.lanrotix.app.service.local.DeadlineStatus
import at.lanrotix.app.service.local.FeedbackResponse
import at.lanrotix.app.service.local.ScoringLogic
import at.lanrotix.app.service.local.UICourseService
import at.lanrotix.app.service.local.UILessonService
import at.lanrotix.app.service.local.UserFeedbackService
import at.lanrotix.app.service.local.android.FeedbackMailService
import at.lanrotix.app.service.local.android.PreferenceService
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.service.versioning.UpgradeAction
import at.lanrotix.app.service.versioning.VersionManager
import at.lanrotix.app.ui.parts.BaseActivity
import at.lanrotix.app.ui.parts.BaseFragment
import at.lanrotix.app.ui.parts.congratulations.CongratsFragment.CongratsState.CHAPTER
import at.lanrotix.app.ui.parts.congratulations.CongratsFragment.CongratsState.CLASS
import at.lanrotix.app.ui.parts.congratulations.CongratsFragment.CongratsState.LESSON_BRONZE
import at.lanrotix.app.ui.parts.congratulations.CongratsFragment.CongratsState.LESSON_EPIC
import at.lanrotix.app.ui.parts.congratulations.CongratsFragment.CongratsState.LESSON_GOLD
import at.lanrotix.app.ui.parts.congratulations.CongratsFragment.CongratsState.LESSON_SILVER
import at.lanrotix.app.ui.parts.course.CourseActivity
import at.lanrotix.app.ui.parts.lesson.LessonUIUtil
import at.lanrotix.app.ui.parts.lesson.RepeatTutorialView
import at.lanrotix.app.ui.util.CongratsSharePics
import at.lanrotix.app.ui.util.DisplayUtil
import at.lanrotix.app.ui.util.FormatUtil
import at.lanrotix.app.ui.util.HeaderDialogView
import at.lanrotix.app.ui.util.IntentUtil
import at.lanrotix.app.ui.util.MaterialDialogUtil
import at.lanrotix.app.ui.util.MissingEntityException
import at.lanrotix.app.ui.util.SimpleDialogContentView
import at.lanrotix.app.ui.util.TimeFormatUtil.dayAndHourLongFormatter
import at.lanrotix.app.ui.util.TimeFormatUtil.dayHourMinuteFormatter
import at.lanrotix.app.ui.util.UIColorUtil
import at.lanrotix.app.ui.util.coloredNegativeButton
import at.lanrotix.app.ui.util.coloredPositiveButton
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.LogicUtil.isIn
import at.lanrotix.app.util.LogicUtil.isNotIn
import at.lanrotix.app.util.ViewUtil.goneIf
import at.lanrotix.app.util.ViewUtil.invisibleIf
import at.lanrotix.app.util.data.Maybe
import at.lanrotix.app.util.data.TimeRange
import at.lanrotix.app.util.logErrors
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bumptech.glide.Glide
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.trello.rxlifecycle.android.FragmentEvent
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.Period
import rx.Observable

@FragmentWithArgs
class CongratsFragment : BaseFragment() {
    companion object {
        private val logger = LoggerFactory.getLogger(CongratsFragment::class.java)
    }

    /**
     * Injected services are set when inject hands this fragment to the application component, and
     * they are used throughout loading, scoring and exit handling.
     */
    @Inject
    internal lateinit var accountService: AccountService

    @Inject
    internal lateinit var preferenceService: PreferenceService

    @Inject
    internal lateinit var analytics: Analytics

    @Inject
    internal lateinit var uiLessonService: UILessonService

    @Inject
    internal lateinit var uiCourseService: UICourseService

    @Inject
    internal lateinit var questionAttemptDAO: QuestionAttemptDAO

    /**
     * Holds -1 until the argument is applied; a lookup with an unknown id makes afterCreateView
     * throw MissingEntityException, which it catches.
     */
    @Arg
    var lessonId: Long = -1

    @Arg
    lateinit var congratsState: CongratsState

    /**
     * When true, exitToCourse adds the level-up extra and the repeat text uses the long
     * day-and-hour formatter.
     */
    @Arg
    var justLeveledUp = false

    /**
     * Set only after uiLessonService finds the lesson; tryExit checks isInitialized so a failed
     * load still lets the user leave.
     */
    internal lateinit var lesson: UILesson

    private lateinit var sharePicData: CongratsSharePics.CongratsSharePicData

    /**
     * When set, the back button calls this instead of running the tryExit dialog chain.
     */
    var onComplete: (() -> Unit)? = null

    @Inject
    internal lateinit var feedbackMailService: FeedbackMailService

    @Inject
    internal lateinit var schedulers: Schedulers

    @Inject
    internal lateinit var versionManager: VersionManager

    @Inject
    internal lateinit var userFeedbackService: UserFeedbackService

    /**
     * One value per screen variant: four medal levels for a finished lesson, plus a finished
     * chapter and a finished class; title is a readable label for each.
     */
    enum class CongratsState(val title: String) {
        LESSON_BRONZE("Lesson bronze"),
        LESSON_SILVER("Lesson silver"),
        LESSON_GOLD("Lesson gold"),
        LESSON_EPIC("Lesson epic"),
        CHAPTER("Chapter complete"),
        CLASS("Class complete")
    }

    private var _binding: FragmentLessonCongratulationsBinding? = null
    /**
     * The !! throws outside the view lifetime, so views must only be touched between onCreateView
     * and onDestroyView.
     */
    internal val binding get() = _binding!!

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    override fun getLayout() = R.layout.fragment_lesson_congratulations

    /**
     * Click listeners are attached before the try block, so the buttons work even when loading
     * fails and the rest of the screen stays unfilled.
     */
    override fun afterCreateView(v: View) {
        initOnClicks()
        try {
            // orElseThrow turns an absent lesson into MissingEntityException, which the catch
            // below logs and reports instead of crashing.
            lesson = uiLessonService
                .findById(lessonId)
                .orElseThrow { MissingEntityException("Missing local lesson") }

            val account = accountService.account.get()
            val displayName = account.user.displayName
            val lessonTitle = lesson.lesson.title
            val chapterTitle = lesson.category.title
            val classTitle = lesson.course.title

            // sharePicData must be created here before its score fields are assigned below,
            // because it is lateinit and onShareClick checks isInitialized.
            sharePicData = CongratsSharePics.CongratsSharePicData(
                congratsState, displayName, lessonTitle, chapterTitle,
                classTitle
            )

            // Visibilities are set first so the later steps only fill views that the current state
            // shows.
            setVisibilities()

            val lessonCollectedStars = lesson.collectedNuts
            val maximumStars = lesson.maximumNuts
            val classColor = lesson.category.color
            val lessonCollectedState = lesson.studentStatus.state

            // Both triples come from separate course-wide queries; the lesson max score is
            // discarded because setQuestScore takes maximum stars instead.
            val (lessonScore, chapterScore, courseScore) = calculateScores()
            val (_, maxChapterScore, maxCourseScore) = calculateMaxScores()

            // set sharepic data
            sharePicData.acorns = lessonCollectedStars
            sharePicData.maxAcorns = maximumStars
            sharePicData.lessonScore = lessonScore
            sharePicData.chapterScore = chapterScore
            sharePicData.maxChapterScore = maxChapterScore
            sharePicData.courseScore = courseScore
            sharePicData.maxCourseScore = maxCourseScore
            sharePicData.multiplier = lessonCollectedState.multiplier

            // Chapter and class screens show aggregate chapter or course progress; every lesson
            // medal state shows that lesson's stars, multiplier and points.
            when (congratsState) {
                CLASS, CHAPTER -> setChapterClassScore(
                    chapterScore, courseScore, maxChapterScore,
                    maxCourseScore
                )
                else -> setQuestScore(
                    lessonCollectedState, lessonCollectedStars, maximumStars,
                    lessonScore
                )
            }

            // This must run before setDeadline: for CHAPTER and CLASS it writes generic text into
            // congratsTextContent, which setDeadline then leaves alone.
            setStateSquirrelRepetition(lesson, lessonCollectedState)
            setBanner(lessonCollectedStars, maximumStars)
            setDeadline()

            // Improvement compares two attempts of one lesson, so it only applies to lesson
            // states.
            if (congratsState != CLASS && congratsState != CHAPTER) {
                setImprovement()
            }

            animateStars()
            animateConfetti()
        } catch (e: MissingEntityException) {
            logger.error("Missing entity", e)
            analytics.logException(e)
        } catch (e: NullPointerException) {
            logger.error("Null Pointer", e)
            analytics.logException(e)
        }
    }

    private fun initOnClicks() {
        binding.congratsBackButton.setOnClickListener {
            onButtonBackToCourseClick()
        }

        binding.congratsShareButton.setOnClickListener {
            onShareClick()
        }

        binding.congratsInfo.setOnClickListener {
            onHelpClick()
        }
    }

    private fun setImprovement() {
        // For example, a result of -25 shows "25" plus the percent suffix with the reduced
        // chevron, and a result of 0 hides the whole container.
        val improvementPercent = getImprovementForLesson(lesson)

        binding.congratsImprovementContainer.visibility =
            if (improvementPercent != 0) View.VISIBLE else View.GONE

        // The sign is shown by the chevron icon, so only the absolute value goes into the text.
        val text = Math.abs(improvementPercent).toString() +
                getString(R.string.lesson_congrats_improvement_percentage)

        binding.congratsImprovementText.text = text
        binding.congratsImprovementIcon.setImageResource(
            if (improvementPercent > 0) R.drawable.ic_chevron_increased
            else R.drawable.ic_chevron_reduced
        )
    }

    /**
     * Returns the relative change in collected nuts from the previous attempt to the last one,
     * truncated toward zero; it returns 0 when either attempt is missing or the previous result is
     * not positive.
     */
    private fun getImprovementForLesson(lesson: UILesson): Int {
        // Only compare if there is a last and a previous attempt
        var improvementPercent = 0
        if (lesson.studentStatus.lastAttempt.isPresent() &&
            lesson.studentStatus.prevAttempt.isPresent()
        ) {
            val lastStars = getNutsForAttempt(lesson.studentStatus.lastAttempt.get())
            val prevStars = getNutsForAttempt(lesson.studentStatus.prevAttempt.get())

            logger.debug("last: $lastStars, prev: $prevStars")

            if (prevStars <= 0f) {
                // No relative change without a positive previous result
                improvementPercent = 0
            } else {
                // Example: last 6 and previous 4 give (1.5 - 1) * 100 = 50; last 4.5 and previous
                // 4 give 12.5, which toInt truncates to 12.
                improvementPercent = ((lastStars / prevStars - 1f) * 100f).toInt()
            }
        }

        return improvementPercent
    }

    /**
     * ScoringLogic asks for the question attempts of a given attempt id through the lambda. The
     * lambda reloads every question attempt of the course, groups them by lesson attempt id and
     * picks that id's group. If the group is absent, the !! throws NullPointerException, which
     * afterCreateView catches.
     */
    private fun getNutsForAttempt(attempt: LessonAttempt): Float {
        return ScoringLogic.calculateCollectedNuts(attempt) { attemptId ->
            questionAttemptDAO
                .findByCourseId(
                    lesson.course.id!!
                )
                .groupBy { it.key!!.lessonAttemptKey!!.id }
                .toMutableMap()[attemptId]!!
        }
    }

    /**
     * Returns this lesson's score, the sum over lessons in the same category and the sum over the
     * whole course. Example: chapter lessons scoring 10 and 20 plus one other lesson scoring 5
     * give (lesson, 30, 35).
     */
    private fun calculateScores(): Triple<Float, Float, Float> {
        val lessons: Iterable<UILesson> =
            uiLessonService.findByCourseId(lesson.course.id!!)
        val lessonScore = lesson.score
        val chapterScore = lessons
            .filter { it.category == lesson.category }
            .map { it.score }
            .sum()
        val courseScore = lessons
            .map { it.score }
            .sum()
        return Triple(lessonScore, chapterScore, courseScore)
    }

    /**
     * Mirrors calculateScores with maxScore, so the two triples are comparable position by
     * position when computing progress percentages.
     */
    private fun calculateMaxScores(): Triple<Float, Float, Float> {
        val lessons: Iterable<UILesson> =
            uiLessonService.findByCourseId(lesson.course.id!!)
        val lessonScore = lesson.maxScore
        val chapterScore = lessons
            .filter { it.category == lesson.category }
            .map { it.maxScore }.sum()
        val courseScore = lessons
            .map { it.maxScore }
            .sum()
        return Triple(lessonScore, chapterScore, courseScore)
    }

    fun onButtonBackToCourseClick() {
        if (onComplete != null) {
            onComplete?.invoke()
        } else {
            tryExit()
        }
    }

    /**
     * The progress dialog stays up while the picture is rendered in sharePicsContainer, and the
     * callback dismisses it before launching the share intent.
     */
    fun onShareClick() {
        // Without a loaded lesson there is no share picture to generate.
        if (!::sharePicData.isInitialized) return
        val dialog = MaterialDialogUtil.progressDialog(
            requireContext(),
            getString(R.string.congrats_share_loading)
        ).dialog

        CongratsSharePics.generate(
            binding.sharePicsContainer, sharePicData
        ) { shareIntent ->
            dialog.dismiss()
            startActivity(shareIntent)
        }
    }

    /**
     * Shows the repeat tutorial on demand; unlike the copy in tryExit, dismissing it does not
     * continue the exit chain.
     */
    fun onHelpClick() {
        val act = requireActivity()
        val repeatView = RepeatTutorialView(act)
        val dialog = MaterialDialog(act).customView(view = repeatView, scrollable = true)
        repeatView.setOnDone { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Runs the exit steps in priority order. A feedback request comes first, then the circle
     * tutorial, then the notifications tutorial, then the store-demo purchase prompt, and finally
     * the plain return. The tutorial dialogs call tryExit again when closed, after marking their
     * action done, so each later pass moves on to the next step. The feedback and purchase dialogs
     * end in exitToCourse instead.
     */
    private fun tryExit() {
        // Without a loaded lesson there is no course to return to, so the screen is just closed.
        if (!::lesson.isInitialized) {
            requireActivity().finish()
            return
        }
        // High-Priority
        if (userFeedbackService.shouldAskForFeedback(lesson)) {
            showFeedbackRequest()
            return
        }

        when {
            versionManager.isActionReady(UpgradeAction.SHOW_CIRCLE_TUTORIAL) -> {
                val act = requireActivity()
                val repeatView = RepeatTutorialView(act)
                val dialog =
                    MaterialDialog(act).customView(view = repeatView, scrollable = true)
                // Any dismissal, including the tutorial's done callback, continues the exit chain.
                dialog.setOnDismissListener { tryExit() }
                repeatView.setOnDone { dialog.dismiss() }
                dialog.show()
                versionManager.setActionDone(UpgradeAction.SHOW_CIRCLE_TUTORIAL)
            }
            versionManager.isActionReady(UpgradeAction.SHOW_NOTIFICATIONS_TUTORIAL) -> {
                // With notifications already on, the dialog only informs. Otherwise "yes" enables
                // them before continuing, and "no" continues without change.
                if (preferenceService.notificationsEnabled) {
                    MaterialDialog(requireActivity()).title(R.string.congratulations_notifications_title)
                        .message(R.string.congratulations_notifications_enabled_content)
                        .positiveButton(R.string.okayaction) {
                            tryExit()
                        }
                        .show()
                } else {
                    MaterialDialog(requireActivity()).title(R.string.congratulations_notifications_title)
                        .message(R.string.congratulations_notifications_disabled_text)
                        .negativeButton(R.string.noaction) {
                            tryExit()
                        }
                        .positiveButton(R.string.yesaction) {
                            preferenceService.notificationsEnabled = true
                            tryExit()
                        }
                        .show()
                }

                versionManager.setActionDone(UpgradeAction.SHOW_NOTIFICATIONS_TUTORIAL)
            }
            // The isPresent check is repeated by ifPresent below; the info value itself is not
            // used, only the course title is put into the message.
            lesson.course.isStoreDemo && lesson.course.fullCourseInfo.isPresent() -> {
                lesson
                    .course
                    .fullCourseInfo
                    .ifPresent { _ ->
                        val info = String.format(
                            getString(R.string.congratulations_buyfull_text),
                            lesson.course.title
                        )
                        MaterialDialog(requireActivity())
                            .title(res = R.string.congratulations_buyfull_title)
                            .message(text = info)
                            .positiveButton(
                                R.string.congratulations_buyfull_positive,
                                click = { exitToCourse() }
                            )
                            .negativeButton(
                                R.string.congratulations_buyfull_negative,
                                click = { exitToCourse() }
                            )
                            .show()
                    }
            }
            else -> {
                exitToCourse()
            }
        }
    }

    /**
     * Records the answer first, then starts CourseActivity and finishes this activity. After that
     * it opens the feedback mail or the store page, which opens on top of the course screen. Any
     * other response only exits.
     */
    fun onFeedbackResponse(response: FeedbackResponse) {
        userFeedbackService.onFeedbackResponse(response)
        exitToCourse()
        when (response) {
            FeedbackResponse.COULD_BE_BETTER_FEEDBACK ->
                feedbackMailService.openFeedbackMail(requireActivity())
            FeedbackResponse.GREAT_RATE -> IntentUtil.openOwnStorePage(requireActivity())
            else -> {
            }
        }
    }

    fun showFeedbackRequest() {
        val ctx = requireContext()
        val color = ContextCompat.getColor(ctx, R.color.primary)

        val contentView = SimpleDialogContentView(ctx)
        contentView.setText(R.string.request_feedback_experience_text)
        val dialogView = HeaderDialogView(ctx)
        dialogView.setContentView(contentView)
        dialogView.setHeaderColor(color)
        dialogView.setHeaderIcon(R.drawable.baseline_sentiment_satisfied_alt_white_48)

        // The dialog cannot be cancelled, so the user must pick one of the two buttons, and both
        // go through onFeedbackResponse.
        val dialog = MaterialDialog(ctx).customView(view = dialogView, scrollable = true, noVerticalPadding = true)
            .cancelable(false)
        dialog.coloredPositiveButton(
            color,
            R.string.request_feedback_experience_good,
            click = { onFeedbackResponse(FeedbackResponse.GREAT_RATE) }
        )
            .coloredNegativeButton(
                color, R.string.request_feedback_experience_bad,
                click = { onFeedbackResponse(FeedbackResponse.COULD_BE_BETTER_FEEDBACK) }
            ).show()

    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses a CourseActivity already in the task and drops the activities
     * above it instead of stacking a new copy. The course id is read from the lesson's key chain,
     * and on level-up the same course id is also put under "lesson_leveledUp_id".
     */
    internal fun exitToCourse() {
        try {
            val intent = Intent(activity, CourseActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            val courseId = lesson.lesson.key.categoryKey.courseKey.id
            intent.putExtra("course_id", courseId)
            if (justLeveledUp) {
                intent.putExtra("lesson_leveledUp_id", courseId)
            }
            startActivity(intent)
            requireActivity().finish()
        } catch (e: MissingEntityException) {
            logger.error("Missing entity", e)
            analytics.logException(e)
        }
    }

    /**
     * Each call hides a view when its condition holds. The badge appears only for CHAPTER and the
     * medal only for CLASS. The multiplier appears only for lesson states. Confetti appears for
     * CHAPTER, CLASS and LESSON_EPIC. The dancing squirrel replaces the static squirrel only for
     * CLASS.
     */
    private fun setVisibilities() {
        invisibleIf(
            binding.congratsBadge,
            isNotIn(congratsState, CHAPTER)
        )

        invisibleIf(
            binding.congratsMedal,
            isNotIn(congratsState, CLASS)
        )

        invisibleIf(
            binding.congratsScoreMultiplier,
            isIn(congratsState, CHAPTER, CLASS)
        )

        invisibleIf(
            binding.congratsScoreMultiplierText,
            isIn(congratsState, CHAPTER, CLASS)
        )

        invisibleIf(
            binding.congratsConfetti,
            isNotIn(
                congratsState,
                CHAPTER, CLASS, LESSON_EPIC
            )
        )

        // An epic lesson has no higher level, so the repeat-time and next-level texts are removed
        // for it.
        goneIf(
            binding.congratsRepeatTimeText,
            isIn(congratsState, LESSON_EPIC)
        )

        goneIf(
            binding.congratsNextLevelTextContainer,
            isIn(congratsState, CHAPTER, CLASS)
        )

        invisibleIf(
            binding.congratsSquirrel,
            isIn(congratsState, CLASS)
        )

        invisibleIf(
            binding.congratsSquirrelDance,
            isNotIn(congratsState, CLASS)
        )

        goneIf(
            binding.congratsNextLevelText,
            isIn(congratsState, LESSON_EPIC)
        )

        goneIf(
            binding.congratsNextLevelNameText,
            isIn(congratsState, LESSON_EPIC)
        )

        goneIf(
            binding.twinklingStar1,
            isIn(congratsState, CLASS)
        )

        goneIf(
            binding.twinklingStar2,
            isIn(congratsState, CLASS)
        )

        goneIf(
            binding.twinklingStar3,
            isIn(congratsState, CLASS)
        )

        goneIf(
            binding.congratsScoreLevelText,
            isIn(congratsState, CHAPTER, CLASS)
        )
    }

    /**
     * Fills the lesson variant: medal color and level name, the "x" prefixed multiplier, a
     * stars-times-multiplier-equals-points line and a collected-of-maximum title.
     */
    private fun setQuestScore(
        lessonCollectedState: LessonStudentStatus.State, lessonCollectedStars: Float,
        maximumStars: Float, score: Float
    ) {
        val stars = FormatUtil.formatNuts(lessonCollectedStars)
        val points = FormatUtil.formatScore(score)
        val multiplier = "x" + lessonCollectedState.multiplier

        val color: Int

        // The else color and the empty level name are only reached if a chapter or class state
        // arrives here, which afterCreateView's when does not do.
        when (congratsState) {
            LESSON_BRONZE -> color = getColor(requireContext(), R.color.foreground_bronze)
            LESSON_SILVER -> color = getColor(requireContext(), R.color.foreground_silver)
            LESSON_GOLD -> color = getColor(requireContext(), R.color.foreground_gold)
            LESSON_EPIC -> color = getColor(requireContext(), R.color.foreground_epic)
            else -> color = getColor(requireContext(), R.color.nut_grey)
        }

        binding.congratsScoreMultiplier.setColor(color)
        binding.congratsScoreLevelText.setTextColor(color)

        binding.congratsScoreMultiplierText.text = multiplier
        val level = when (congratsState) {
            LESSON_BRONZE -> getString(R.string.level_bronze)
            LESSON_SILVER -> getString(R.string.level_silver)
            LESSON_GOLD -> getString(R.string.level_gold)
            LESSON_EPIC -> getString(R.string.level_epic)
            else -> ""
        }
        binding.congratsScoreLevelText.text = level

        binding.congratsScoreBottomText.text =
            String.format(
                resources.getText(R.string.lesson_congrats_nuts_score).toString(),
                stars, lessonCollectedState.multiplier, points
            )

        binding.congratsScoreTitle.text =
            String.format(
                resources.getText(R.string.lesson_congrats_nuts_format).toString(),
                FormatUtil.formatNuts(lessonCollectedStars), FormatUtil.formatNuts(maximumStars)
            )
        // Example: 7 of 10 stars gives progress 70. With 0 of 0 the Float division gives NaN, and
        // toInt turns that into 0.
        binding.congratsScoreIndicator.progress = (100 * lessonCollectedStars / maximumStars).toInt()
    }

    /**
     * Shows the summed score and its share of the maximum for the finished chapter or course.
     * Example: chapter score 45 of a maximum 60 sets progress to 75. Other states leave the views
     * as they are.
     */
    private fun setChapterClassScore(
        chapterScore: Float, courseScore: Float,
        maxChapterScore: Float, maxCourseScore: Float
    ) {
        when (congratsState) {
            CHAPTER -> {
                binding.congratsScoreBottomText.text =
                    String.format(
                        resources.getText(R.string.lesson_congrats_nuts_score_finished_chapter).toString(),
                        FormatUtil.formatScore(chapterScore)
                    )
                binding.congratsScoreTitle.text =
                    String.format(resources.getText(R.string.lesson_congrats_finished_chapter).toString())
                binding.congratsScoreIndicator.progress = (100 * chapterScore / maxChapterScore).toInt()
            }
            CLASS -> {
                binding.congratsScoreBottomText.text =
                    String.format(
                        resources.getText(R.string.lesson_congrats_nuts_score_finished_class).toString(),
                        FormatUtil.formatScore(courseScore)
                    )
                binding.congratsScoreTitle.text =
                    String.format(resources.getText(R.string.lesson_congrats_finished_class).toString())
                binding.congratsScoreIndicator.progress = (100 * courseScore / maxCourseScore).toInt()
            }
            else -> {
            }
        }
    }

    /**
     * Only lesson states with a class deadline get a homework note; completion time is the first
     * attempt's timestamp, or null if there was none.
     */
    private fun setDeadline() {
        // set deadline
        val deadline = lesson.classStatus.deadline
            .orNull()
        if (deadline != null &&
            congratsState !== CHAPTER && congratsState !== CLASS
        ) {
            val firstAttempt = lesson.studentStatus.firstAttempt.orNull()
            val completionTime = firstAttempt?.timestamp
            val now = DateTime.now()
            when (val deadlineStatus =
                DeadlineLogic.getDeadlineStatus(completionTime, deadline, now)) {
                // Incomplete statuses leave congratsTextContent as it is, which keeps it at
                // whatever the layout defines for lesson states.
                DeadlineStatus.IncompleteUpcoming, DeadlineStatus.IncompletePassed -> {
                }
                is DeadlineStatus.CompletedBeforeDeadline -> {
                    // The period runs from completion to deadline here and from deadline to
                    // completion in the late case, so the printed duration is never negative.
                    val period = Period(deadlineStatus.completionTime, deadline)
                    val formatter = dayHourMinuteFormatter(context)
                    binding.congratsTextContent.visibility = View.VISIBLE
                    binding.congratsTextContent.text =
                        String.format(
                            getString(R.string.lesson_congrats_text_content_homework_in_time),
                            formatter.print(period)
                        )
                }
                is DeadlineStatus.CompletedAfterDeadline -> {
                    val period = Period(deadline, deadlineStatus.completionTime)
                    val formatter = dayHourMinuteFormatter(context)
                    binding.congratsTextContent.visibility = View.VISIBLE
                    binding.congratsTextContent.text =
                        String.format(
                            getString(R.string.lesson_congrats_text_content_homework_too_late),
                            formatter.print(period)
                        )
                }
            }
        }
    }

    /**
     * Sets the squirrel image and generic text per state and derives one background color. That
     * color also tints the container, toolbar and status bar. It then writes the state line and
     * either fixes the repeat layout for epic or fills the next-level name and the first
     * repeat-time text.
     */
    private fun setStateSquirrelRepetition(
        lesson: UILesson,
        lessonCollectedState: LessonStudentStatus.State
    ) {
        // setStateSquirrel
        val classIconColor = when (congratsState) {
            CHAPTER -> {
                binding.congratsSquirrel.setImageResource(R.drawable.ic_congrats_squirrel)
                binding.congratsTextContent.setText(R.string.lesson_congrats_text_content_generic1)
                binding.congratsTextContent.setTypeface(null, Typeface.ITALIC)
                getColor(requireContext(), R.color.congrats_background)
            }
            CLASS -> {
                Glide.with(this).load(R.drawable.squirrel_dance)
                    .into(binding.congratsSquirrelDance)
                binding.congratsTextContent.setText(R.string.lesson_congrats_text_content_generic2)
                binding.congratsTextContent.setTypeface(null, Typeface.ITALIC)
                getColor(requireContext(), R.color.congrats_background)
            }
            LESSON_BRONZE -> {
                binding.congratsSquirrel.setImageResource(R.drawable.ic_congrats_squirrel_bronze)
                getColor(requireContext(), R.color.background_bronze)
            }
            LESSON_SILVER -> {
                binding.congratsSquirrel.setImageResource(R.drawable.ic_congrats_squirrel_silver)
                getColor(requireContext(), R.color.background_silver)
            }
            LESSON_GOLD -> {
                binding.congratsSquirrel.setImageResource(R.drawable.ic_congrats_squirrel_gold)
                getColor(requireContext(), R.color.background_gold)
            }
            LESSON_EPIC -> {
                binding.congratsSquirrel.setImageResource(R.drawable.ic_congrats_squirrel_epic)
                binding.congratsRepeatEndText.setText(R.string.lesson_congrats_repeat_indicator_epic)
                getColor(requireContext(), R.color.background_epic)
            }
        }

        binding.container.setBackgroundColor(classIconColor)

        // Toolbar and status bar are only recolored when the host is a BaseActivity; otherwise
        // only the error is logged and the fragment background is still set.
        if (requireActivity() is BaseActivity) {
            val baseActivity = requireActivity() as BaseActivity
            setToolbarColor(baseActivity, classIconColor)
        } else {
            logger.error(
                "Activity was not of type BaseActivity, hence setting the toolbar color failed"
            )
        }

        when (congratsState) {
            CHAPTER -> {
                binding.congratsTextTitle.setText(R.string.lesson_congrats_text_title_completed)
                binding.congratsTextState.text =
                    String.format(
                        resources
                            .getText(R.string.lesson_congrats_text_chapter).toString(),
                        lesson.category.title
                    )
            }
            CLASS -> {
                binding.congratsTextTitle.setText(R.string.lesson_congrats_text_title_completed)
                binding.congratsTextState.text =
                    String.format(
                        resources
                            .getText(R.string.lesson_congrats_text_class).toString(),
                        lesson.course.title
                    )
            }
            else -> {
                // For lesson states the line names the reached level through the state's string
                // resource.
                binding.congratsTextState.text =
                    String.format(
                        resources
                            .getText(R.string.lesson_congrats_text_level).toString(),
                        resources.getText(
                            lessonCollectedState
                                .getName()
                        ).toString()
                    )
            }
        }

        // With the next-level texts gone for epic, the repeat-time container is anchored to the
        // parent's start so it does not hang off a removed view.
        if (congratsState === LESSON_EPIC) {
            (binding.congratsRepeatTimeContainer.layoutParams as ConstraintLayout.LayoutParams)
                .startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        } else {
            binding.congratsNextLevelNameText
                .setText(getString(lessonCollectedState.next().getName()))
            // Fills the repeat text once right away; onResume then refreshes it every second.
            tickTime()
        }
    }

    fun setToolbarColor(activity: BaseActivity, color: Int) {
        // The toolbar is optional on the activity, so only the status bar is colored when it is
        // absent.
        activity.toolbar.ifPresent { it.setBackgroundColor(color) }
        UIColorUtil.setStatusBarColor(activity, color)
    }

    /**
     * Recomputes the interval until the earliest allowed repeat from the current time, so each
     * call shows a shorter remaining time.
     */
    private fun tickTime() {
        val now = DateTime.now()
        binding.congratsRepeatTimeText.text =
            String.format(
                resources.getText(R.string.lesson_congrats_repeat_indicator).toString(),
                formatRepetitionInterval(lesson.studentStatus.intervalUntilEarliestRepeat(now))
            )
    }

    private fun getColor(context: Context, colorId: Int): Int {
        return ContextCompat.getColor(context, colorId)
    }

    /**
     * Picks the ribbon image, headline and text color from the share of stars collected; a maximum
     * of 0 counts as ratio 0.
     */
    private fun setBanner(lessonCollectedStars: Float, maximumStars: Float) {
        // set banner picture and text
        val ratio = if (maximumStars > 0) lessonCollectedStars.toDouble() / maximumStars else 0.0

        val text: CharSequence
        val color: Int
        var background: Int

        if (congratsState != CHAPTER && congratsState != CLASS) {
            // Example: 7 of 10 is 0.7, giving the white "great" ribbon; exactly 0.6 also gives
            // "great", and 0.8 or more gives the green "excellent" ribbon.
            if (ratio < 0.6) {
                background = R.drawable.ic_congrats_ribbon_yellow
                text = resources.getText(R.string.lesson_congrats_headline_ok)
                color = ContextCompat.getColor(requireContext(), R.color.congrats_banner_text_done)
            } else if (ratio < 0.8) {
                background = R.drawable.ic_congrats_ribbon_white
                text = resources.getText(R.string.lesson_congrats_headline_great)
                color = ContextCompat.getColor(requireContext(), R.color.congrats_banner_text_great)
            } else {
                background = R.drawable.ic_congrats_ribbon_green
                text = resources.getText(R.string.lesson_congrats_headline_excellent)
                color = ContextCompat.getColor(requireContext(), R.color.congrats_banner_text_excellent)
            }
        } else {
            // Chapter and class screens always get the green congratulations ribbon, whatever the
            // stars.
            background = R.drawable.ic_congrats_ribbon_green
            text = resources.getText(R.string.lesson_congrats_headline_congrats)
            color = ContextCompat.getColor(requireContext(), R.color.congrats_banner_text_congrats)
        }

        binding.congratsSquirrelBannerText.text = text
        binding.congratsSquirrelBannerText.setTextColor(color)
        binding.congratsSquirrelBanner.setImageResource(background)
    }

    /**
     * After a level-up the repeat text uses the longer day-and-hour format and passes true to
     * getRepeatText; otherwise it uses days, hours and minutes.
     */
    private fun formatRepetitionInterval(maybeInterval: Maybe<TimeRange>): String {
        return if (justLeveledUp) {
            val formatter = dayAndHourLongFormatter(activity)
            LessonUIUtil.getRepeatText(requireActivity(), formatter, maybeInterval, true)
        } else {
            val formatter = dayHourMinuteFormatter(activity)
            LessonUIUtil.getRepeatText(requireActivity(), formatter, maybeInterval)
        }
    }

    /**
     * Only the chapter screen animates the stars: each rotation starts a full turn away and
     * springs back to 0 with low bounce and very low stiffness, so it swings past and settles.
     */
    private fun animateStars() {
        if (congratsState != CHAPTER) return

        val oscillation = SpringForce()
            .setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
            .setStiffness(SpringForce.STIFFNESS_VERY_LOW)
            .setFinalPosition(0f)

        // The three animations share one SpringForce with final position 0; star 1 starts at -360
        // and the other two at 360, so they turn in opposite directions.
        SpringAnimation(binding.twinklingStar1, DynamicAnimation.ROTATION, 0f)
            .apply {
                setMaxValue(360f)
                setMinValue(-360f)
                spring = oscillation
                setStartValue(-360f)
            }.start()

        SpringAnimation(binding.twinklingStar2, DynamicAnimation.ROTATION, 0f)
            .apply {
                setMaxValue(360f)
                setMinValue(-360f)
                spring = oscillation
                setStartValue(360f)
            }.start()

        SpringAnimation(binding.twinklingStar3, DynamicAnimation.ROTATION, 0f)
            .apply {
                setMaxValue(360f)
                setMinValue(-360f)
                spring = oscillation
                setStartValue(360f)
            }.start()
    }

    /**
     * Chapter and class screens pop the confetti: scale springs from 0.5 toward 1 within 0.5..1.5,
     * and translation springs from 160dp above toward 0 within ±256dp.
     */
    private fun animateConfetti() {
        if (congratsState != CHAPTER && congratsState != CLASS) return

        val oscillation = SpringForce()
            .setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
            .setStiffness(SpringForce.STIFFNESS_VERY_LOW)
            .setFinalPosition(1f)

        val oscillation2 = SpringForce()
            .setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
            .setStiffness(SpringForce.STIFFNESS_VERY_LOW)
            .setFinalPosition(0f)

        val startOffet = -DisplayUtil.dpToPx(160f)

        val maxOffset = DisplayUtil.dpToPx(256f)
        val minOffset = -DisplayUtil.dpToPx(256f)

        // The 0f passed to the constructor is replaced when spring is assigned, so the scale
        // settles at the oscillation's final position of 1, not 0.
        SpringAnimation(binding.congratsConfetti, DynamicAnimation.SCALE_X, 0f)
            .apply {
                setMaxValue(1.5f)
                setMinValue(0.5f)
                spring = oscillation
                setStartValue(0.5f)
            }.start()

        SpringAnimation(binding.congratsConfetti, DynamicAnimation.SCALE_Y, 0f)
            .apply {
                setMaxValue(1.5f)
                setMinValue(0.5f)
                spring = oscillation
                setStartValue(0.5f)
            }.start()

        SpringAnimation(binding.congratsConfetti, DynamicAnimation.TRANSLATION_Y, 0f)
            .apply {
                this.setMaxValue(maxOffset)
                this.setMinValue(minOffset)
                this.spring = oscillation2
                this.setStartValue(startOffet)
            }.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLessonCongratulationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Dropping the binding keeps the fragment from holding views after they are destroyed, and any
     * later binding access throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // The ticker is disposed on PAUSE and restarted on each resume. observeOn moves ticks to
        // the main thread because tickTime writes to views, and onBackpressureLatest drops missed
        // ticks instead of queueing them.
        Observable.interval(1, TimeUnit.SECONDS)
            .compose(bindUntilEvent(FragmentEvent.PAUSE))
            .observeOn(schedulers.mainThread())
            .onBackpressureLatest()
            .logErrors()
            .subscribe({ tickTime() }, { e ->
                logger.warn("Error updating congratulation screen", e)
                analytics.logException(e)
            })
    }
}
