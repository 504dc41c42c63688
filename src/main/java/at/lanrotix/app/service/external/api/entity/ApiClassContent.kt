package at.lanrotix.app.service.external.api.entity

/**
 * The class-specific part of a course; every list stays null when absent.
 */
data class ApiClassContent(
    val classEvaluationQuests: List<ApiFlatClassEvaluationQuest>? = null,
    val classEvaluationQuestions: List<ApiFlatClassEvaluationQuestion>? = null,
    val classEvaluationQuestInstances: List<ApiFlatClassEvaluationQuestInstance>? = null
)
