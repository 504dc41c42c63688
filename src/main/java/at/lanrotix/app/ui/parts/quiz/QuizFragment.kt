/*
 * Runs one quiz screen as the view of a presenter that drives it. The fragment asks the presenter
 * to load the quiz by id. The presenter then calls `setData`, `showQuestion`, `showSolution` and
 * the dialog methods here, and user actions (next, seek, info, back, dialog buttons) are passed
 * back to it. `setData` must run before `showQuestion`, because the question counter and the seek
 * bar read `quiz`. While answering mode is on, the result in the shown question view is sent for
 * `currentQuestion` before any move to another question. The progress dialogs are kept in `Maybe`
 * fields so that later hide calls can dismiss them.
 */
package at.lanrotix.app.ui.parts.quiz

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat

import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.entity.question.Question
import at.lanrotix.app.entity.quiz.Quiz
import at.lanrotix.app.entity.quiz.QuizInfo
import at.lanrotix.app.entity.quiz.QuizQuestion
import at.lanrotix.app.entity.quiz.QuizResult
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.ui.AppStyleKit
import at.lanrotix.app.ui.mosby.BaseMvpLceFragment
import at.lanrotix.app.ui.parts.lesson.NutsAtStakeView
import at.lanrotix.app.ui.parts.question.BaseQuestionView
import at.lanrotix.app.ui.parts.question.QuestionUtil
import at.lanrotix.app.ui.parts.question.QuestionViewFactory
import at.lanrotix.app.ui.parts.quizlist.QuizResultView
import at.lanrotix.app.ui.util.MaterialDialogUtil
import at.lanrotix.app.ui.util.UIColorUtil
import at.lanrotix.app.util.data.Maybe
import at.lanrotix.app.util.data.Strings

import butterknife.BindView
import butterknife.OnClick

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.annimon.stream.Stream
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.wnafee.vector.compat.AnimatedVectorDrawable
import com.wnafee.vector.compat.ResourcesCompat

import java.util.ArrayList

import javax.inject.Inject

import rx.functions.Func1

/**
 * The FragmentArgs annotations let a generated builder fill `quizId` from the fragment arguments.
 */
@FragmentWithArgs
class QuizFragment : BaseMvpLceFragment<RelativeLayout, Quiz, QuizView, QuizPresenter>(), QuizView {

    @Inject internal lateinit var schedulers: Schedulers
    @BindView(R.id.fragment_quiz_current_question) internal lateinit var currentQuestionNumber: TextView
    @BindView(R.id.fragment_quiz_total_questions) internal lateinit var totalQuestionsNumber: TextView
    @BindView(R.id.fragment_quiz_progress) internal lateinit var progress: SeekBar
    @BindView(R.id.fragment_quiz_nuts) internal lateinit var nuts: NutsAtStakeView
    @BindView(R.id.fragment_quiz_correct_section) internal lateinit var correctSection: ViewGroup
    @BindView(R.id.fragment_quiz_correct_text) internal lateinit var correctText: TextView
    @BindView(R.id.fragment_quiz_question_container) internal lateinit var questionContainer: FrameLayout
    @BindView(R.id.fragment_quiz_next) internal lateinit var nextButton: ImageButton
    @BindView(R.id.fragment_quiz_request_indicator) internal lateinit var requestIndicator: ProgressBar
    /**
     * Given to the presenter's `onLoad` when the view is created and again on every `loadData`
     * reload.
     */
    @Arg var quizId: Long = 0

    /**
     * Switched by the presenter through `setModeAnswering` and `setModeViewingResult`; when true,
     * leaving a question by Next or by seeking first sends its answer.
     */
    private var answering: Boolean = false
    private var quiz: Quiz? = null
    private var currentQuestion: QuizQuestion<*>? = null
    /**
     * Null until the first `showQuestion`, which then treats the previous index as -1, so the
     * first question always slides in from the right.
     */
    private var questionIndex: Int? = null
    /**
     * The view of the question now shown; the previous view stays in the container only until its
     * slide-out animation ends.
     */
    private var questionView: BaseQuestionView<*>? = null
    /**
     * Absent while no progress dialog is open; `showSubmittingQuiz` and `hideSubmittingQuiz` keep
     * at most one dialog referenced.
     */
    private var maybeSubmittingDialog: Maybe<AlertDialog> = Maybe.absent()
    private var maybeUploadingDialog: Maybe<AlertDialog> = Maybe.absent()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setStatusbarColorToBackground()
        // Only the touch release acts, so dragging across the bar does not load every question in
        // between.
        progress!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The answer is sent before the seek request, while `currentQuestion` and
                // `questionView` still belong to the question the user was on.
                if (answering) {
                    answerCurrent()
                }
                getPresenter().onSeekQuestion(seekBar.progress)
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
        })
        nextButton!!.setImageDrawable(ResourcesCompat.getDrawable(requireActivity(), R.drawable.ic_arrow_right_vector))
        // This is the first load; `loadData` repeats the same call for reloads.
        getPresenter().onLoad(quizId)
    }

    override fun loadData(pullToRefresh: Boolean) {
        getPresenter().onLoad(quizId)
    }

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    override fun getErrorMessage(e: Throwable?, pullToRefresh: Boolean): String {
        return getString(R.string.quiz_loading_error)
    }

    override fun createPresenter(): QuizPresenter {
        return applicationComponent.quizPresenter()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_quiz
    }

    override fun setData(data: Quiz?) {
        quiz = data

        // Seek positions are 0-based question indices, so 10 questions give a range of 0 to 9 and
        // `seekBar.progress` can go straight to `onSeekQuestion`.
        progress!!.max = quiz!!.questions.size - 1
        totalQuestionsNumber!!.text = quiz!!.questions.size.toString()
    }

    override fun setModeAnswering() {
        answering = true
    }

    override fun setModeViewingResult() {
        answering = false
    }

    @OnClick(R.id.fragment_quiz_info)
    internal fun onInfoClick() {
        getPresenter().onShowQuizInfo()
    }

    override fun showQuizClosedError() {
        MaterialDialog(requireActivity())
                .title(R.string.dialog_quiz_error_closed_title)
                .message(R.string.dialog_quiz_error_closed_content)
                .positiveButton(R.string.okayaction) { getPresenter().forceLeave() }
                .show()
    }

    override fun showQuestion(questionIndex: Int, question: QuizQuestion<*>, currentSolution: Maybe<Question.Result>) {
        // A first call gives -1, so any index counts as moving forward.
        val oldQuestionIndex = if (this.questionIndex == null) -1 else this.questionIndex!!
        this.questionIndex = questionIndex
        this.currentQuestion = question
        val prevQuestionView = questionView

        setStatusbarColorToBackground()

        correctSection!!.visibility = View.GONE
        // The number is shown 1-based and padded with spaces to the digit count of the total, so
        // index 2 of 12 questions shows " 3".
        currentQuestionNumber!!.text = Strings.padStart((questionIndex + 1).toString(), quiz!!.questions.size.toString().length, ' ')
        progress!!.progress = questionIndex

        applyColor(QuestionUtil.getColor(context, currentQuestion))
        // The nuts at stake are reset to the question's maximum; `showSolution` recolors them once
        // the answer is known.
        nuts!!.setNuts(question.question.maximumNuts, question.question.maximumNuts.toFloat())

        // The new view is added before the old one is removed, so both can be on screen during the
        // slide.
        val newQuestion: BaseQuestionView<*> = QuestionViewFactory().create(context, question)
        questionContainer!!.addView(newQuestion)
        questionView = newQuestion

        // When a question is revisited, its earlier answer is restored into the new view.
        currentSolution.ifPresent {
            questionView!!.setResult(it!!)
        }

        // remove all children but newly added and currently visible
        filterViews(questionContainer!!) { v -> prevQuestionView === v || newQuestion === v }

        val moveIn: ViewPropertyAnimatorCompat
        var moveOut: ViewPropertyAnimatorCompat? = null

        // Going forward (for example from 2 to 3), the new view starts one container width to the
        // right and the old one slides left. Going back, or showing the same index again, mirrors
        // this.
        if (questionIndex > oldQuestionIndex) {
            newQuestion.translationX = questionContainer!!.width.toFloat()
            moveIn = ViewCompat.animate(newQuestion).translationX(0f)

            if (prevQuestionView != null) {
                prevQuestionView.translationX = 0f
                moveOut = ViewCompat.animate(prevQuestionView).translationX(-questionContainer!!.width.toFloat())
            }
        } else {
            newQuestion.translationX = -questionContainer!!.width.toFloat()
            moveIn = ViewCompat.animate(newQuestion).translationX(0f)

            if (prevQuestionView != null) {
                prevQuestionView.translationX = 0f
                moveOut = ViewCompat.animate(prevQuestionView).translationX(questionContainer!!.width.toFloat())
            }
        }

        val transitionDuration = resources.getInteger(R.integer.quiz_transition_duration).toLong()
        moveIn!!.setDuration(transitionDuration).start()
        // The old view is removed only when its slide-out ends. Without a previous view, only the
        // move-in runs.
        moveOut?.setDuration(transitionDuration)
                ?.withEndAction { questionContainer!!.removeView(prevQuestionView) }
                ?.start()
    }

    /**
     * A correct answer shows the success color and colors all of the question's maximum nuts. A
     * wrong answer shows the fail color and colors zero nuts. Either way the question is locked,
     * so its answer can no longer be changed.
     */
    override fun showSolution(correct: Boolean) {
        val sectionColor: Int
        val resultText: String
        val nutsCount: Int

        if (correct) {
            sectionColor = AppStyleKit.successColor
            resultText = getString(R.string.quiz_result_correct)
            nutsCount = currentQuestion!!.question.maximumNuts
        } else {
            sectionColor = AppStyleKit.failColor
            resultText = getString(R.string.quiz_result_incorrect)
            nutsCount = 0
        }

        setStatusbarColor(sectionColor)
        correctSection!!.setBackgroundColor(sectionColor)
        correctSection!!.visibility = View.VISIBLE
        correctText!!.text = resultText
        questionView!!.showSolution()
        questionView!!.lockQuestion()
        nuts!!.colorNuts(nutsCount, QuestionUtil.getColor(context, currentQuestion))
    }

    /**
     * Delegates to the current question view, so `showQuestion` must already have run.
     */
    override fun getCurrentAnswer(): Maybe<out Question.Result> {
        return questionView!!.getResult()
    }

    override fun showSendingAnswer() {
        requestIndicator!!.visibility = View.VISIBLE
    }

    override fun hideSendingAnswer() {
        requestIndicator!!.visibility = View.INVISIBLE
    }

    /**
     * Submit goes to `onSubmit`; the negative button only closes the dialog.
     */
    override fun showAllQuestionsAnswered() {
        val result = MaterialDialog(requireActivity())
                .title(R.string.dialog_quiz_all_questions_answered_title)
                .message(R.string.dialog_quiz_all_questions_answered_content)
                .positiveButton(R.string.submitaction) { getPresenter().onSubmit() }
                .negativeButton(R.string.dialog_quiz_all_questions_answered_no)
        result.show()
    }

    /**
     * Here Submit calls `performSubmit` directly instead of `onSubmit`; the negative button keeps
     * the user on the quiz.
     */
    override fun showUnansweredQuestionsError() {
        val result = MaterialDialog(requireActivity())
                .title(R.string.dialog_quiz_unanswered_questions_title)
                .message(R.string.dialog_quiz_unanswered_questions_content)
                .positiveButton(R.string.submitaction) { getPresenter().performSubmit() }
                .negativeButton(R.string.stayaction)
        result.show()
    }

    /**
     * Any open submitting dialog is dismissed first, so two calls in a row never leave an earlier
     * dialog unreferenced and open.
     */
    override fun showSubmittingQuiz() {
        hideSubmittingQuiz()
        maybeSubmittingDialog = Maybe.of(MaterialDialogUtil.progressDialog(requireActivity(), getString(R.string.dialog_quiz_finishing_content)).dialog)
    }

    override fun hideSubmittingQuiz() {
        maybeSubmittingDialog.ifPresent { obj -> obj.dismiss() }
        maybeSubmittingDialog = Maybe.absent()
    }

    /**
     * Three choices: leave without submitting, stay (just dismiss), or retry through
     * `performSubmit`.
     */
    override fun showSubmittingQuizError() {
        val result = MaterialDialog(requireActivity())
                .title(R.string.dialog_quiz_finishing_error_title)
                .message(R.string.dialog_quiz_finishing_error_content)
                .positiveButton(R.string.dialog_quiz_finishing_error_yes) { getPresenter().forceLeave() }
                .neutralButton(R.string.stayaction) { dialog -> dialog.dismiss() }
                .negativeButton(R.string.retryaction) { getPresenter().performSubmit() }
        result.show()
    }

    /**
     * This dialog cannot be cancelled, so the user must choose between viewing the solutions and
     * leaving.
     */
    override fun showQuizResultForActive(quizInfo: QuizInfo, result: QuizResult) {
        val quizResultView = QuizResultView(activity)
        quizResultView.setQuizResult(quizInfo, result)

        val dialog = MaterialDialog(requireActivity())
                .customView(view = quizResultView)
                .positiveButton(R.string.dialog_quiz_result_view_solutions) { getPresenter().viewResults() }
                .negativeButton(R.string.dialog_quiz_result_leave) { getPresenter().forceLeave() }
                .cancelable(false)
        dialog.show()
    }

    /**
     * Unlike the active case, this result can simply be dismissed to stay on the quiz.
     */
    override fun showQuizResultForFinished(quizInfo: QuizInfo, result: QuizResult) {
        val quizResultView = QuizResultView(activity)
        quizResultView.setQuizResult(quizInfo, result)

        val dialog = MaterialDialog(requireActivity())
                .customView(view = quizResultView)
                .positiveButton(R.string.dialog_quiz_result_dismiss) { dialog -> dialog.dismiss() }
                .negativeButton(R.string.dialog_quiz_result_leave) { getPresenter().forceLeave() }
        dialog.show()
    }

    /**
     * The info argument is forced non-null, so the presenter must always pass one.
     */
    override fun showActiveQuizInfo(activeQuizInfo: ActiveQuizInfo?) {
        val activeQuizView = ActiveQuizView(requireActivity())
        activeQuizView.setQuiz(activeQuizInfo!!)
        val dialog = MaterialDialog(requireActivity())
                .customView(view = activeQuizView)
                .positiveButton(R.string.submitaction) { dialog: MaterialDialog -> getPresenter().onSubmit() }
                .negativeButton(R.string.dismissaction)
        dialog.show()
    }

    override fun exit() {
        requireActivity().finish()
    }

    /**
     * The confirmation leads to `performSubmit`; Stay only closes the dialog.
     */
    override fun requestLeaveConfirmation() {
        val dialog = MaterialDialog(requireActivity())
                .title(R.string.submitaction)
                .message(R.string.dialog_quiz_confirm_submit_content)
                .positiveButton(R.string.submitaction) { dialog: MaterialDialog -> getPresenter().performSubmit() }
                .negativeButton(R.string.stayaction)
        dialog.show()
    }

    /**
     * The user can leave at once, dropping the unsynced answers, or go through
     * `performLeaveWithSubmit` to upload before leaving.
     */
    override fun showUnsyncedAnswersError() {
        val dialog = MaterialDialog(requireActivity())
                .title(R.string.dialog_quiz_unsynced_answers_title)
                .message(R.string.dialog_quiz_unsynced_answers_content)
                .positiveButton(R.string.leaveaction) { dialog: MaterialDialog -> getPresenter().forceLeave() }
                .negativeButton(R.string.dialog_quiz_unsynced_answers_no) { dialog: MaterialDialog -> getPresenter().performLeaveWithSubmit() }
        dialog.show()
    }

    /**
     * Same pattern as `showSubmittingQuiz`: any earlier uploading dialog is dismissed before a new
     * one is kept.
     */
    override fun showUploadingAnswers() {
        hideUploadingAnswers()
        maybeUploadingDialog = Maybe.of(MaterialDialogUtil.progressDialog(requireActivity(), getString(R.string.dialog_quiz_uploading_answers_content)).dialog)
    }

    override fun hideUploadingAnswers() {
        maybeUploadingDialog.ifPresent { obj -> obj.dismiss() }
        maybeUploadingDialog = Maybe.absent()
    }

    /**
     * Leave gives up the upload, Retry runs `performLeaveWithSubmit` again, and Stay only
     * dismisses the dialog.
     */
    override fun showUploadingAnswersError() {
        val dialog = MaterialDialog(requireActivity())
                .title(R.string.dialog_quiz_uploading_answers_error_title)
                .message(R.string.dialog_quiz_uploading_answers_error_content)
                .positiveButton(R.string.dialog_quiz_uploading_answers_error_yes) { dialog: MaterialDialog -> getPresenter().forceLeave() }
                .neutralButton(R.string.retryaction) { dialog: MaterialDialog -> getPresenter().performLeaveWithSubmit() }
                .negativeButton(R.string.stayaction) { dialog -> dialog.dismiss() }
        dialog.show()
    }

    /**
     * Each click loads a new rotating drawable and starts it; the static arrow is only set once,
     * in `onViewCreated`.
     */
    private fun animateNextButton() {
        val nextButtonDrawable = AnimatedVectorDrawable.getDrawable(requireActivity(), R.drawable.ic_arrow_rotate)
        nextButton!!.setImageDrawable(nextButtonDrawable)
        nextButtonDrawable.start()
    }

    @OnClick(R.id.fragment_quiz_next)
    internal fun onNextClick() {
        // The answer is sent before `onNext`, so it is recorded for the question that was on
        // screen.
        if (answering) {
            answerCurrent()
        }

        animateNextButton()
        getPresenter().onNext()
    }

    /**
     * Tints both the Next button and the request spinner with the question's color.
     */
    private fun applyColor(color: Int) {
        setButtonBackgroundColor(color)
        requestIndicator!!.indeterminateDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    private fun setButtonBackgroundColor(color: Int) {
        // MULTIPLY tints the button's existing background instead of replacing it.
        nextButton!!.background.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
    }

    /**
     * Children to remove are collected first and removed afterwards, because removing during the
     * index loop would shift the indices and skip children.
     */
    private fun filterViews(container: ViewGroup, predicate: Func1<View, Boolean>) {
        val toRemove = ArrayList<View>()
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            if (!predicate.call(child)) {
                toRemove.add(child)
            }
        }
        Stream.of(toRemove).forEach { container.removeView(it) }
    }

    /**
     * Resets the status bar to the screen background; `showSolution` replaces it with the result
     * color until the next question.
     */
    private fun setStatusbarColorToBackground() {
        setStatusbarColor(ContextCompat.getColor(requireContext(), R.color.background))
    }

    private fun setStatusbarColor(color: Int) {
        UIColorUtil.setStatusBarColor(requireActivity(), color)
    }

    /**
     * Delegates the back action to the presenter, which decides between confirmation dialogs and
     * `exit`.
     */
    fun onBackPressed() {
        getPresenter().onLeave()
    }

    /**
     * Nothing is sent when no question view exists yet or the view yields no result; otherwise its
     * result is sent for `currentQuestion`.
     */
    private fun answerCurrent() {
        Maybe.ofNullable(questionView).bind { it.getResult() }
                .ifPresent { result -> getPresenter().answerQuestion(currentQuestion, result) }
    }
}
