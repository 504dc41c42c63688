/*
 * Evaluation question persistence contract: a Course child with String remote ids, plus lookup by
 * Long evaluation quest id.
 */
package at.lanrotix.app.persistence

import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestion

interface EvaluationQuestionDAO : DAO<EvaluationQuestion>, ChildDAO<EvaluationQuestion, Course>, RemoteDAO<EvaluationQuestion, String> {
    fun findByEvaluationQuestId(evaluationQuestId: Long): List<EvaluationQuestion>
}
