/*
 * Holds a course's chapters, which cannot be null, alongside evaluation quests, questions and
 * quest instances, any of which may be absent.
 */
package at.lanrotix.app.service.external.api.entity

data class ApiCourseContent(
    val chapters: List<ApiCategory>,
    val evaluationQuests: List<ApiEvaluationQuest>? = null,
    val evaluationQuestions: List<ApiEvaluationQuestion>? = null,
    val evaluationQuestInstances: List<ApiEvaluationQuestInstance>? = null
)
