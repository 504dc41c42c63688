package at.lanrotix.app.service.external.api.entity

/**
 * Lock state of one class evaluation quest instance, referred to by its remote id.
 */
data class ApiClassEvaluationQuestInstanceClassStatus(
    val classEvaluationQuestInstanceId: String,
    val locked: Boolean
)
