/*
 * Defines the two answer shapes a user can give to an evaluation question. Jackson reads and
 * writes them by type name, and they are passed between Android components as Parcelables.
 */
package at.lanrotix.app.entity.evaluationquest

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * EXTERNAL_PROPERTY means the type name sits in a sibling "type" field of the containing object,
 * not inside the answer itself.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXTERNAL_PROPERTY, property = "type")
@JsonSubTypes(
    JsonSubTypes.Type(value = EvaluationQuestionAnswer.WeightedSingleChoiceAnswer::class, name = "WEIGHTED_SINGLE_CHOICE"),
    JsonSubTypes.Type(value = EvaluationQuestionAnswer.ContinuousScoreAnswer::class, name = "CONTINUOUS_SCORE")
)
sealed class EvaluationQuestionAnswer: Parcelable {

    @Parcelize
    data class WeightedSingleChoiceAnswer(
        val choice: String
    ): EvaluationQuestionAnswer()

    @Parcelize
    data class ContinuousScoreAnswer(
        val score: BigDecimal
    ): EvaluationQuestionAnswer()
}
