/*
 * Android fragment that walks the user through the questions of one evaluation quest instance,
 * acting as the view in a presenter pair. On creation it either restores the presenter from saved
 * state or asks it to load the instance by id, and it writes the presenter state back under one
 * bundle key. User input from the seek bar, next button and submit button goes to the presenter,
 * and the screen is updated through the view methods. A new question view is built for each
 * question and slid horizontally inside one container, and the newest view supplies currentResult.
 * The colour given to setColor is reused for dialog buttons and the congratulations screen.
 */
package at.lanrotix.app.ui.parts.evaluationquest

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.SeekBar

import androidx.core.graphics.BlendModeCompat.SRC_IN
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat

import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionAnswer
import at.lanrotix.app.ui.mosby.BaseMvpFragment
import at.lanrotix.app.ui.parts.evaluationquest.EvaluationQuestInstanceView.EvaluationQuestionState
import at.lanrotix.app.ui.parts.evaluationquestion.BaseEvaluationQuestionView
import at.lanrotix.app.ui.parts.evaluationquestion.DisplayableEvaluationQuestion
import at.lanrotix.app.ui.parts.evaluationquestion.EvaluationQuestionViewFactory
import at.lanrotix.app.ui.util.DrawableUtil
import at.lanrotix.app.ui.util.Dispatcher
import at.lanrotix.app.ui.util.coloredNegativeButton
import at.lanrotix.app.ui.util.coloredPositiveButton
import at.lanrotix.app.util.DefaultValues

import com.afollestad.materialdialogs.MaterialDialog
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.wnafee.vector.compat.AnimatedVectorDrawable
import com.wnafee.vector.compat.ResourcesCompat

import rx.functions.Func1

@FragmentWithArgs
class EvaluationQuestInstanceFragment : BaseMvpFragment<EvaluationQuestInstanceView, EvaluationQuestInstancePresenter>(), EvaluationQuestInstanceView {

  /**
   * Id of the instance, passed as a fragment argument; it is only used for the first load when no
   * saved state exists.
   */
  @Arg var evaluationQuestInstanceId: Long = 0

  /**
   * Newest question view in the container; it is replaced on each showQuestion call and read by
   * currentResult.
   */
  private var questionView: BaseEvaluationQuestionView? = null
  private var currentQuestion: DisplayableEvaluationQuestion? = null
  /**
   * Category colour used for tinting and dialog buttons; it stays the default until setColor is
   * called.
   */
  private var color = DefaultValues.DEFAULT_CATEGORY_COLOR

  /**
   * Null until a question has been shown; after that it is the answer held by the newest question
   * view.
   */
  override val currentResult: EvaluationQuestionAnswer?
    get() = if (questionView != null) questionView!!.result else null

  override fun createPresenter(): EvaluationQuestInstancePresenter {
    return SquirrelApplication.component.evaluationQuestInstancePresenter()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Needed for menu
    setHasOptionsMenu(true)

    // Restoring saved presenter state means the instance is not loaded again by id after
    // recreation.
    val state = savedInstanceState?.getParcelable<EvaluationQuestInstancePresenter.EvaluationQuestInstanceState>(STATE_KEY)
    if (state != null) {
      presenter.restoreState(state)
    } else {
      presenter.load(evaluationQuestInstanceId)
    }

    // Only releasing the thumb jumps to a question, so dragging does not change the question at
    // every step.
    view.findViewById<SeekBar>(R.id.evaluation_quest_instance_progress).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      override fun onStopTrackingTouch(seekBar: SeekBar) {
        presenter.onShowQuestion(seekBar.progress)
      }

      override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

      override fun onStartTrackingTouch(seekBar: SeekBar) {}
    })
    // Initial arrow icon; setColor and animateNextButton later replace it with the rotate
    // drawable.
    view.findViewById<ImageButton>(R.id.evaluation_quest_instance_next)
        .setImageDrawable(ResourcesCompat.getDrawable(activity, R.drawable.ic_arrow_right_vector))
    // The button animation starts before the presenter moves on.
    view.findViewById<ImageButton>(R.id.evaluation_quest_instance_next).setOnClickListener {
      animateNextButton()
      presenter.onNext()
    }
    view.findViewById<ImageButton>(R.id.evaluation_quest_instance_submit).setOnClickListener { presenter.onRequestSubmit() }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putParcelable(STATE_KEY, presenter.getState())
  }

  override fun inject(component: ApplicationComponent) {
    component.inject(this)
  }

  /**
   * Tints the seek bar thumb and track and the next button background with SRC_IN, and swaps the
   * next icon for the rotate drawable.
   */
  override fun setColor(color: Int) {
    this.color = color

    DrawableUtil.setColorFilterX(view!!.findViewById<SeekBar>(R.id.evaluation_quest_instance_progress).thumb, color, SRC_IN)
    DrawableUtil.setColorFilterX(view!!.findViewById<SeekBar>(R.id.evaluation_quest_instance_progress).progressDrawable, color, SRC_IN)

    view!!.findViewById<ImageButton>(R.id.evaluation_quest_instance_next).setImageDrawable(ResourcesCompat.getDrawable(requireActivity(), R.drawable.ic_arrow_rotate))
    DrawableUtil.setColorFilterX(view!!.findViewById<ImageButton>(R.id.evaluation_quest_instance_next).background, color, SRC_IN)
  }

  /**
   * The new view's start side depends on direction: a higher index enters from the right while the
   * old view leaves to the left, and a lower or equal index does the reverse. For example, with a
   * 1080 px container going from index 2 to 3, the new view moves from translationX 1080 to 0 and
   * the old one moves from 0 to -1080.
   */
  override fun showQuestion(question: DisplayableEvaluationQuestion, answer: EvaluationQuestionAnswer?, questionIndex: Int, previousQuestionIndex: Int) {
    currentQuestion = question

    val previousQuestionView = questionView

    val factory = EvaluationQuestionViewFactory()
    val newQuestionView = factory.create(requireContext(), question)

    val questionContainerView = view!!.findViewById<FrameLayout>(R.id.evaluation_quest_instance_question_container)
    questionContainerView.addView(newQuestionView)

    this.questionView = newQuestionView

    // Prefills the new view with a stored answer; with a null answer the view keeps its own
    // initial result.
    if (answer != null) {
      newQuestionView.result = answer
    }

    // Removes views left over from earlier transitions whose exit animation has not finished,
    // keeping only the outgoing and incoming views.
    filterViews(questionContainerView) { child -> child === previousQuestionView || child === newQuestionView }

    val newEnterAnimator: ViewPropertyAnimatorCompat
    var previousExitAnimator: ViewPropertyAnimatorCompat? = null

    // An equal index falls into the else branch and slides in from the left.
    if (questionIndex > previousQuestionIndex) {
      newQuestionView.translationX = questionContainerView.width.toFloat()
      newEnterAnimator = ViewCompat.animate(newQuestionView).translationX(0f)

      if (previousQuestionView != null) {
        previousQuestionView.translationX = 0f
        previousExitAnimator = ViewCompat.animate(previousQuestionView).translationX((-questionContainerView.width).toFloat())
      }
    } else {
      newQuestionView.translationX = (-questionContainerView.width).toFloat()
      newEnterAnimator = ViewCompat.animate(newQuestionView).translationX(0f)

      if (previousQuestionView != null) {
        previousQuestionView.translationX = 0f
        previousExitAnimator = ViewCompat.animate(previousQuestionView).translationX(questionContainerView.width.toFloat())
      }
    }

    newEnterAnimator
        .setDuration(resources.getInteger(R.integer.quiz_transition_duration).toLong())
        .start()

    // The old view is removed from the container only when its exit animation ends; when there is
    // no previous view, no exit animation runs.
    previousExitAnimator
        ?.setDuration(resources.getInteger(R.integer.quiz_transition_duration).toLong())
        ?.withEndAction { questionContainerView.removeView(previousQuestionView) }
        ?.start()

    // Rebuilds the options menu for the newly shown question.
    requireActivity().invalidateOptionsMenu()
  }

  /**
   * Opens the congratulations screen in the current colour and finishes this activity.
   */
  override fun showCongratulations(evaluationQuestId: Long, evaluationQuestInstanceLeveledUpId: Long) {
    Dispatcher.showEvaluationQuestInstanceCongratulations(requireActivity(), evaluationQuestId, evaluationQuestInstanceLeveledUpId, color)
    requireActivity().finish()
  }

  /**
   * The positive button submits through the presenter.
   */
  override fun showCanSubmit() {
    MaterialDialog(requireActivity())
        .title(R.string.evaluation_quest_instance_can_submit_header)
        .message(R.string.evaluation_quest_instance_can_submit_body)
        .coloredNegativeButton(color, R.string.cancelaction)
        .coloredPositiveButton(color, R.string.finishaction) { presenter.performSubmit() }
        .show()
  }

  /**
   * When some questions are unanswered, the warning is appended on a new line; converting to
   * String drops any styling in the text.
   */
  override fun showConfirmSubmit(allQuestionsAnswered: Boolean) {
    val bodyText: CharSequence = if (allQuestionsAnswered) {
      requireContext().getText(R.string.evaluation_quest_instance_confirm_submit_body)
    } else {
      requireContext().getText(R.string.evaluation_quest_instance_confirm_submit_body).toString() + "\n" + requireContext().getText(R.string.evaluation_quest_instance_confirm_submit_not_all_answered)
    }

    MaterialDialog(requireActivity())
        .title(R.string.evaluation_quest_instance_confirm_submit_header)
        .message(text = bodyText)
        .coloredNegativeButton(color, R.string.cancelaction)
        .coloredPositiveButton(color, R.string.finishaction) { presenter.performSubmit() }
        .show()
  }

  /**
   * The seek bar range is 0 to size minus 1, so five states give a max of 4.
   */
  override fun showProgress(states: List<EvaluationQuestionState>, currentIndex: Int) {
    view!!.findViewById<SeekBar>(R.id.evaluation_quest_instance_progress).max = states.size - 1
    view!!.findViewById<SeekBar>(R.id.evaluation_quest_instance_progress).progress = currentIndex

    // Submit is allowed only when no state is NOT_SEEN; an empty list leaves it allowed.
    var canSubmit = true
    for (state in states) {
      if (state == EvaluationQuestionState.NOT_SEEN) {
        canSubmit = false
        break
      }
    }

    view!!.findViewById<ImageButton>(R.id.evaluation_quest_instance_submit).isEnabled = canSubmit

    DrawableUtil.setColorFilterX(view!!.findViewById<ImageButton>(R.id.evaluation_quest_instance_submit).background, color, SRC_IN)
    // A disabled submit button is made INVISIBLE, so it still takes up layout space.
    view!!.findViewById<ImageButton>(R.id.evaluation_quest_instance_submit).visibility = if (view!!.findViewById<ImageButton>(R.id.evaluation_quest_instance_submit).isEnabled) View.VISIBLE else View.INVISIBLE
  }

  override fun getLayoutRes(): Int {
    return R.layout.evaluation_quest_instance
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Gathers the children that fail the predicate first and removes them afterwards, because
   * removing during an index loop would shift the indexes and skip children.
   */
  private fun filterViews(container: ViewGroup, predicate: Func1<View, Boolean>) {
    val viewsToRemove = ArrayList<View>()

    (0 until container.childCount).map { container.getChildAt(it) }
        .filter { !predicate.call(it) }
        .forEach { viewsToRemove.add(it) }

    for (view in viewsToRemove) {
      container.removeView(view)
    }
  }

  /**
   * Loads a fresh animated rotate drawable, puts it on the next button and starts it.
   */
  private fun animateNextButton() {
    val drawable = AnimatedVectorDrawable.getDrawable(activity, R.drawable.ic_arrow_rotate)
    view!!.findViewById<ImageButton>(R.id.evaluation_quest_instance_next).setImageDrawable(drawable)
    drawable.start()
  }

  companion object {
    /**
     * Bundle key under which the presenter state is saved and restored.
     */
    private val STATE_KEY = "state"
  }
}
