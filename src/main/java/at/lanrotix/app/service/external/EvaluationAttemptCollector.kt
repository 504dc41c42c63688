/*
 * Appends every list of evaluation attempts it receives onto the caller-supplied mutable list, so
 * results build up across calls.
 */
package at.lanrotix.app.service.external

import at.lanrotix.app.service.external.api.entity.ApiEvaluationQuestInstanceAttempt

private class EvaluationAttemptCollector(private val results: MutableList<ApiEvaluationQuestInstanceAttempt>) : ((List<ApiEvaluationQuestInstanceAttempt>) -> Unit) {
    override fun invoke(list: List<ApiEvaluationQuestInstanceAttempt>) {
        results.addAll(list)
    }
}
