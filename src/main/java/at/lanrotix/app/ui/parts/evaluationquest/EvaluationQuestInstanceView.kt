/*
 * MVP contract through which the presenter drives the evaluation quest instance screen. It covers
 * colour, the current question with its transition direction, progress, submit dialogs and the
 * final congratulations.
 */
package at.lanrotix.app.ui.parts.evaluationquest

import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionAnswer
import at.lanrotix.app.ui.parts.evaluationquestion.DisplayableEvaluationQuestion

import com.hannesdorfmann.mosby.mvp.MvpView

interface EvaluationQuestInstanceView : MvpView {
  val currentResult: EvaluationQuestionAnswer?

  fun setColor(color: Int)

  fun showQuestion(question: DisplayableEvaluationQuestion, answer: EvaluationQuestionAnswer?, questionIndex: Int, previousQuestionIndex: Int)

  fun showCongratulations(evaluationQuestId: Long, evaluationQuestInstanceLeveledUpId: Long)

  fun showProgress(states: List<EvaluationQuestionState>, currentIndex: Int)

  fun showCanSubmit()

  fun showConfirmSubmit(allQuestionsAnswered: Boolean)

  /**
   * Per-question progress state; any NOT_SEEN entry keeps the fragment's submit button disabled.
   */
  enum class EvaluationQuestionState {
    ANSWERED, SEEN_NOT_ANSWERED, NOT_SEEN
  }
}
