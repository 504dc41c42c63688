/*
 * Bundles an evaluation quest instance with its quest, category, course, maximum nuts and class
 * status for display. Collected nuts, per-domain scores and the latest attempt are nullable, so
 * readers must handle their absence. Availability is decided by the class status lock alone.
 */
package at.lanrotix.app.entity.ui

import at.lanrotix.app.entity.category.Category
import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.entity.evaluationquest.EvaluationQuest
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstance
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstanceClassStatus
import at.lanrotix.app.service.local.FullEvaluationQuestInstanceAttempt
import at.lanrotix.app.util.AllOpen
import java.math.BigDecimal

/**
 * combined data class for display in ui
 */
@AllOpen
data class UIEvaluationQuestInstance(
    val evaluationQuestInstance: EvaluationQuestInstance,
    val evaluationQuest: EvaluationQuest,
    val category: Category,
    val course: Course,
    val maximumNuts: BigDecimal,
    val classStatus: EvaluationQuestInstanceClassStatus,
    val collectedNuts: BigDecimal?,
    val evaluationDomainToScore: Map<String, BigDecimal>?,
    val latestAttempt: FullEvaluationQuestInstanceAttempt?,
) {
    /**
     * True exactly when the class status is not locked; unlike UILesson, no demo or purchase rule
     * is checked.
     */
    val isAvailable: Boolean
        get() = !classStatus.isLocked
}
