/*
 * Gives evaluation question lookups by quest, remote id or parent by passing each straight to the
 * injected DAO, which getDAO also hands to the inherited CRUD base.
 */
package at.lanrotix.app.service.local

import at.lanrotix.app.entity.evaluationquest.EvaluationQuest
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestion
import at.lanrotix.app.persistence.EvaluationQuestionDAO
import at.lanrotix.app.util.AllOpen

@AllOpen
class EvaluationQuestionService(
        private val evaluationQuestionDAO: EvaluationQuestionDAO) : CRUDServiceImpl<EvaluationQuestion>(), ChildService<EvaluationQuestion, EvaluationQuest> {

    fun findByEvaluationQuestId(evaluationQuestId: Long): List<EvaluationQuestion> = evaluationQuestionDAO.findByEvaluationQuestId(evaluationQuestId)
    /**
     * The return type is nullable, so this gives null when no question has that remote id.
     */
    fun findByRemoteId(remoteId: String): EvaluationQuestion? = evaluationQuestionDAO.findByRemoteId(remoteId)

    /**
     * The parameter is named courseId but is passed on unchanged as the parent id.
     */
    override fun findByParentId(courseId: Long): List<EvaluationQuestion> = evaluationQuestionDAO.findByParentId(courseId)

    override fun getDAO(): EvaluationQuestionDAO = evaluationQuestionDAO
}
