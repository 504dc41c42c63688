/*
 * Pairs a question's answer with whether it has been uploaded yet.
 */
package at.lanrotix.app.entity.quiz

import at.lanrotix.app.entity.question.Question

data class QuizQuestionState(
        val uploaded: Boolean,
        val answer: Question.Result
) {
    fun withUploaded(uploaded: Boolean) =
            QuizQuestionState(uploaded, answer)
}
