/*
 * Bundles one quest instance attempt with its question attempts and a map of BigDecimal scores
 * keyed by Long ids. As a data class it gets value equality and copy.
 */
package at.lanrotix.app.service.local

import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstanceAttempt
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionAttempt
import java.math.BigDecimal

data class FullEvaluationQuestInstanceAttempt(

        val evaluationQuestInstanceAttempt: EvaluationQuestInstanceAttempt,
        val evaluationQuestionAttempts: List<EvaluationQuestionAttempt>,
        val evaluationQuestionAttemptToScore: Map<Long, BigDecimal>
)
