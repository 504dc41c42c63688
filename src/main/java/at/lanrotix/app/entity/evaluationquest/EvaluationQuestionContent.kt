/*
 * Describes the question-side setup for each answer kind. It uses the same Jackson type names as
 * the answer classes, so one "type" value selects the matching content and answer.
 */
package at.lanrotix.app.entity.evaluationquest

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import java.math.BigDecimal

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXTERNAL_PROPERTY, property = "type")
@JsonSubTypes(
    JsonSubTypes.Type(value = EvaluationQuestionContent.WeightedSingleChoice::class, name = "WEIGHTED_SINGLE_CHOICE"),
    JsonSubTypes.Type(value = EvaluationQuestionContent.ContinuousScore::class, name = "CONTINUOUS_SCORE")
)
sealed class EvaluationQuestionContent {

    data class WeightedSingleChoice(
        val choices: List<Choice>
    ): EvaluationQuestionContent() {

        data class Choice(
            val id: String,
            val orderRank: BigDecimal,
            val text: String,
            val weight: Int
        )
    }

    /**
     * Carries no data; the nullable placeholder gives the data class the constructor parameter it
     * requires.
     */
    data class ContinuousScore(
        private val _dummy: Void? = null
    ): EvaluationQuestionContent()
}
