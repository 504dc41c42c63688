package at.lanrotix.app.service.external.api.entity

/**
 * Data class holding the status of one class for a course.
 */
data class ApiCourseClassStatus @JvmOverloads constructor(
    var classActive: Boolean? = null,
    var hasUnlimitedTicket: Boolean? = null,
    var classQuestStatuses: List<ApiQuestClassStatus>? = null,
    var classEvaluationQuestInstanceStatuses: List<ApiClassEvaluationQuestInstanceClassStatus>? = null
)
