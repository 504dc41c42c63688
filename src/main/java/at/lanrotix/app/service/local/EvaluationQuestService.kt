/*
 * Serves evaluation quests through the generic CRUD service backed by their DAO, and lists a
 * course's quests as the lookup of children by parent course.
 */
package at.lanrotix.app.service.local

import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.entity.evaluationquest.EvaluationQuest
import at.lanrotix.app.persistence.EvaluationQuestDAO
import at.lanrotix.app.util.AllOpen

@AllOpen
class EvaluationQuestService(
        private val evaluationQuestDAO: EvaluationQuestDAO,
) : CRUDServiceImpl<EvaluationQuest>(), ChildService<EvaluationQuest, Course> {
    override fun getDAO(): EvaluationQuestDAO = evaluationQuestDAO

    override fun findByParentId(parentId: Long): List<EvaluationQuest> = evaluationQuestDAO.findByParentId(parentId)
}
