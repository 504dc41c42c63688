/*
 * Links an evaluation quest, by its id, to a chapter, with a title and a decimal order rank.
 */
package at.lanrotix.app.service.external.api.entity

import java.math.BigDecimal

data class ApiEvaluationQuestInstance(
    val id: String,
    val orderRank: BigDecimal,
    val title: String,
    val chapterNumber: Int,
    val evaluationQuestId: String
)
