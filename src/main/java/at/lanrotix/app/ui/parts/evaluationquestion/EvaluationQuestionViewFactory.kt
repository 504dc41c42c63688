/*
 * Chooses the view subclass by the question content type, continuous score or weighted single
 * choice, and assigns the question, which immediately renders it through the view's question
 * setter.
 */
package at.lanrotix.app.ui.parts.evaluationquestion

import android.content.Context

import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionContent

class EvaluationQuestionViewFactory {
    fun create(context: Context, question: DisplayableEvaluationQuestion): BaseEvaluationQuestionView {
        return when (question.question.content) {
            is EvaluationQuestionContent.ContinuousScore -> ContinuousScoreEvaluationQuestionView(context)
            is EvaluationQuestionContent.WeightedSingleChoice -> WeightedSingleChoiceEvaluationQuestionView(context)
        }.apply {
            this.question = question
        }
    }
}
