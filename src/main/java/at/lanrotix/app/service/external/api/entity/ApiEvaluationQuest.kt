package at.lanrotix.app.service.external.api.entity

/**
 * Only the id is modelled; it is what class evaluation quests refer to.
 */
data class ApiEvaluationQuest(
    val id: String
)
