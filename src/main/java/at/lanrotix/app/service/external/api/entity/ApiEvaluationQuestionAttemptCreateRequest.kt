/*
 * Answer to one class evaluation question; unlike ApiEvaluationQuestionAttempt, it carries no
 * score.
 */
package at.lanrotix.app.service.external.api.entity

import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionAnswer

data class ApiEvaluationQuestionAttemptCreateRequest(
    val classEvaluationQuestionId: String,
    val answer: EvaluationQuestionAnswer,
)
