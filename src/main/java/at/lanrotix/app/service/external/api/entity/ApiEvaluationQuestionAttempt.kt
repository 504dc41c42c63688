/*
 * One answered question with its BigDecimal score, keyed by class evaluation question id.
 */
package at.lanrotix.app.service.external.api.entity

import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionAnswer
import java.math.BigDecimal

data class ApiEvaluationQuestionAttempt(
    val classEvaluationQuestionId: String,
    val score: BigDecimal,
    val answer: EvaluationQuestionAnswer,
)
