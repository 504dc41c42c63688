/*
 * Turns an answer to an evaluation question into a decimal score. Each answer type requires the
 * matching content type, and a failed check throws IllegalStateException. A continuous answer must
 * already lie between 0 and 1. A weighted single choice is scored against the best weight.
 */
package at.lanrotix.app.service.local

import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionAnswer
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionContent
import java.math.BigDecimal
import java.math.RoundingMode

object EvaluationQuestionScoringLogic {

    fun calculateScore(content: EvaluationQuestionContent, answer: EvaluationQuestionAnswer) =
            when (answer) {
                is EvaluationQuestionAnswer.ContinuousScoreAnswer -> {
                    check(content is EvaluationQuestionContent.ContinuousScore)
                    // The bounds are inclusive, so both 0 and 1 are accepted and returned
                    // unchanged.
                    check(answer.score >= BigDecimal.valueOf(0))
                    check(answer.score <= BigDecimal.valueOf(1))

                    answer.score
                }
                is EvaluationQuestionAnswer.WeightedSingleChoiceAnswer -> {
                    check(content is EvaluationQuestionContent.WeightedSingleChoice)

                    // Highest weight among the choices; 1 if there are no choices
                    val bestPossibleWeight: BigDecimal = (content.choices.map { it.weight }.maxOrNull() ?: 1).let { BigDecimal.valueOf(it.toLong()) }
                    // If no choice has the answered id, first throws NoSuchElementException.
                    val scoredChoiceWeight = BigDecimal.valueOf(
                            content.choices.first { it.id == answer.choice }.weight.toLong()
                    )
                    // This keeps two decimals and truncates. For example, weights 1, 2 and 3 with
                    // choice 1 give 1/3, which becomes 0.33, and weights 3, 5 and 10 with choice 3
                    // give 0.30.
                    scoredChoiceWeight.divide(bestPossibleWeight, 2, RoundingMode.DOWN)
                }
            }
}
