/*
 * Flat instance record linking course, chapter number, class quest and quest instance by id.
 */
package at.lanrotix.app.service.external.api.entity

data class ApiFlatClassEvaluationQuestInstance(
    val id: String,
    val classCourseId: Long,
    val classChapterNumber: Int,
    val classEvaluationQuestId: String,
    val evaluationQuestInstanceId: String,
)
