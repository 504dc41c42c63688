/*
 * Request body bundling one attempt at a class evaluation quest instance with its question
 * answers.
 */
package at.lanrotix.app.service.external.api.entity

data class ApiEvaluationQuestInstanceAttemptCreateRequest(
    val id: String,
    val classEvaluationQuestInstanceId: String,
    val timestamp: String,
    val questionAttempts: List<ApiEvaluationQuestionAttemptCreateRequest>,
)
