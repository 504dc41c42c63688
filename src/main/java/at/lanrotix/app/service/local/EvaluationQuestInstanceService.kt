/*
 * Looks up evaluation quest instances by remote id, by quest or by course, and supplies each
 * instance's class status. getClassStatus falls back to an unsaved default when no status is
 * stored, so callers always get a value.
 */
package at.lanrotix.app.service.local

import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstance
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstanceClassStatus
import at.lanrotix.app.persistence.EvaluationQuestInstanceClassStatusDAO
import at.lanrotix.app.persistence.EvaluationQuestInstanceDAO
import at.lanrotix.app.util.AllOpen

@AllOpen
class EvaluationQuestInstanceService(
        private val evaluationQuestInstanceDAO: EvaluationQuestInstanceDAO,
        private val evaluationQuestInstanceClassStatusDAO: EvaluationQuestInstanceClassStatusDAO,
) : CRUDServiceImpl<EvaluationQuestInstance>(), ChildService<EvaluationQuestInstance, Course> {

    override fun getDAO(): EvaluationQuestInstanceDAO {
        return evaluationQuestInstanceDAO
    }

    fun findByRemoteId(remoteId: String): EvaluationQuestInstance? = evaluationQuestInstanceDAO.findByRemoteId(remoteId)

    fun getClassStatus(key: EvaluationQuestInstance.Key): EvaluationQuestInstanceClassStatus {
        // orElse builds the default even when a stored status exists. key.id must not be null.
        return evaluationQuestInstanceClassStatusDAO.findByParentId(key.id!!)
                .orElse(getDefaultClassStatus(key))
    }

    /**
     * The default has no id, is bound to the given instance key and has false as its flag. It is
     * not saved here.
     */
    fun getDefaultClassStatus(key: EvaluationQuestInstance.Key) =
            EvaluationQuestInstanceClassStatus(
                    EvaluationQuestInstanceClassStatus.Key(null),
                    key,
                    false
            )

    fun findByEvaluationQuestId(evaluationQuestId: Long): List<EvaluationQuestInstance> =
            evaluationQuestInstanceDAO.findByEvaluationQuestId(evaluationQuestId)

    /**
     * An instance's parent is its course, so the parent lookup goes through the course-id query.
     */
    override fun findByParentId(courseId: Long): List<EvaluationQuestInstance> = evaluationQuestInstanceDAO.findByCourseId(courseId)
}
