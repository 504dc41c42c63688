/*
 * Persistence contract for evaluation quest instances, a Course child with String remote ids,
 * adding lookups by Long course id and by Long evaluation quest id.
 */
package at.lanrotix.app.persistence

import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstance

interface EvaluationQuestInstanceDAO : DAO<EvaluationQuestInstance>, ChildDAO<EvaluationQuestInstance, Course>, RemoteDAO<EvaluationQuestInstance, String> {
    fun findByCourseId(courseId: Long): List<EvaluationQuestInstance>

    fun findByEvaluationQuestId(evaluationQuestId: Long): List<EvaluationQuestInstance>
}
