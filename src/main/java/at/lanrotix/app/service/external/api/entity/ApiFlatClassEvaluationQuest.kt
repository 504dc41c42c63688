/*
 * Flat link of a class course to an evaluation quest.
 */
package at.lanrotix.app.service.external.api.entity

data class ApiFlatClassEvaluationQuest(
    val id: String,
    val classCourseId: Long,
    val evaluationQuestId: String,
)
