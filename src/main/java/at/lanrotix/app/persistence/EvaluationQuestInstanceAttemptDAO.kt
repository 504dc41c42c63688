/*
 * Persistence contract for evaluation quest instance attempts, a child of EvaluationQuestInstance
 * found by String remote id, adding queries by a possibly absent user identifier and for attempts
 * not yet synced.
 */
package at.lanrotix.app.persistence

import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstance
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstanceAttempt
import at.lanrotix.app.util.data.Maybe

interface EvaluationQuestInstanceAttemptDAO : DAO<EvaluationQuestInstanceAttempt>, ChildDAO<EvaluationQuestInstanceAttempt, EvaluationQuestInstance>, RemoteDAO<EvaluationQuestInstanceAttempt, String> {
    fun findAllNotByUser(identifier: Maybe<String>): List<EvaluationQuestInstanceAttempt>

    fun findAllUnsynced(): List<EvaluationQuestInstanceAttempt>
}
