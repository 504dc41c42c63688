/*
 * Sets the contract for a question view: setting and reading results, showing the solution or
 * corrections, locking, and reporting answered state.
 */
package at.lanrotix.app.ui.parts.question

import at.lanrotix.app.entity.question.Question
import at.lanrotix.app.util.data.Maybe

interface QuestionView<T : Question> {

    fun setResult(result: Question.Result)

    fun getResult(): Maybe<out Question.Result>

    fun showSolution()

    fun showCorrectedResult()

    fun lockQuestion()

    fun isAnswered(): Boolean
}
