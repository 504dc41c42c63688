/*
 * Plain record of three string ids: its own id plus two referenced ids.
 */
package at.lanrotix.app.service.external.api.entity

data class ApiFlatClassEvaluationQuestion(
    val id: String,
    val classEvaluationQuestId: String,
    val evaluationQuestionId: String
)
