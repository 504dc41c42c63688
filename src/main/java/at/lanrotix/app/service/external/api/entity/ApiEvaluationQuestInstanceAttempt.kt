/*
 * Records one user's attempt at a class evaluation quest instance, with a timestamp string and a
 * list of per-question attempts.
 */
package at.lanrotix.app.service.external.api.entity

data class ApiEvaluationQuestInstanceAttempt(
    val id: String,
    val classEvaluationQuestInstanceId: String,
    val userId: Long,
    val timestamp: String,
    val questionAttempts: List<ApiEvaluationQuestionAttempt>
)
