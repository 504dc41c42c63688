/*
 * Carries one evaluation question, its optional picture and typed content, tied to a quest by id;
 * a BigDecimal orderRank allows fractional ranks.
 */
package at.lanrotix.app.service.external.api.entity

import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionContent
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionType
import java.math.BigDecimal

data class ApiEvaluationQuestion(
    val id: String,
    val orderRank: BigDecimal,
    val text: String,
    val picture: String?,
    val type: EvaluationQuestionType,
    val evaluationDomain: String,
    val content: EvaluationQuestionContent,
    val evaluationQuestId: String,
)
