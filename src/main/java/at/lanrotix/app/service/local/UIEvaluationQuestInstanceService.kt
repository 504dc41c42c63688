/*
 * Builds UI views of evaluation quest instances by loading each domain instance and enriching it
 * in fromDomain with its category, course, quest, questions, full attempt, scores and class
 * status. Every public lookup funnels through fromDomain, so each returned item costs several
 * service and DAO queries.
 */
package at.lanrotix.app.service.local

import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstance
import at.lanrotix.app.entity.ui.UIEvaluationQuestInstance
import at.lanrotix.app.persistence.CategoryDAO
import at.lanrotix.app.persistence.CourseDAO
import at.lanrotix.app.util.AllOpen
import at.lanrotix.app.util.data.Maybe

import java.math.BigDecimal

@AllOpen
class UIEvaluationQuestInstanceService(
        private val evaluationQuestInstanceService: EvaluationQuestInstanceService,
        private val evaluationQuestService: EvaluationQuestService,
        private val evaluationQuestInstanceAttemptService: EvaluationQuestInstanceAttemptService,
        private val evaluationQuestionService: EvaluationQuestionService,
        private val categoryDAO: CategoryDAO,
        private val courseDAO: CourseDAO
): ReadService<UIEvaluationQuestInstance> {
    override fun findById(id: Long): Maybe<UIEvaluationQuestInstance> {
        return evaluationQuestInstanceService.findById(id).map { fromDomain(it) }
    }

    override fun all(): List<UIEvaluationQuestInstance> {
        return findBy({ evaluationQuestInstanceService.all() })
    }

    fun findByCourseId(id: Long): List<UIEvaluationQuestInstance> {
        // The same id is passed as courseId, so findBy also drops any converted instance whose
        // resolved course id differs from it.
        return findBy({ evaluationQuestInstanceService.findByParentId(id) }, id)
    }

    fun findByEvaluationQuestId(id: Long): List<UIEvaluationQuestInstance> {
        return evaluationQuestInstanceService.findByEvaluationQuestId(id).map { fromDomain(it) }
    }

    /**
     * Every supplied instance is converted before filtering, so a set courseId still pays the full
     * lookup cost for the items it discards; a null courseId keeps everything.
     */
    private fun findBy(supplier: () -> List<EvaluationQuestInstance>, courseId: Long? = null): List<UIEvaluationQuestInstance> {
        return supplier().map { fromDomain(it) }.filter { courseId == null || it.course.id == courseId }
    }

    private fun fromDomain(domain: EvaluationQuestInstance): UIEvaluationQuestInstance {
        // Each key id is asserted non-null with !!, so a key without an id throws here instead of
        // being skipped.
        val category = categoryDAO.findById(domain.categoryKey.id!!).get()
        val course = courseDAO.findById(domain.categoryKey.courseKey.id!!).get()
        val evaluationQuest = evaluationQuestService.findById(domain.evaluationQuestKey.id!!).get()
        val evaluationQuestions = evaluationQuestionService.findByEvaluationQuestId(domain.evaluationQuestKey.id!!)
        val attemptFull = evaluationQuestInstanceAttemptService.findFullByEvaluationQuestInstanceId(domain.id!!)

        // one point per question
        var maxExpectedScore = BigDecimal.valueOf(0)
        evaluationQuestions.forEach { q ->
            maxExpectedScore += BigDecimal.valueOf(1)
        }

        // Stays null when there is no attempt; otherwise it sums the score that the map holds for
        // each question attempt id, e.g. 1, 0.5 and 0 give 1.5. getValue throws if an attempt id
        // has no entry in that map.
        val collectedScore = attemptFull?.let { a ->  a.evaluationQuestionAttempts.map { a.evaluationQuestionAttemptToScore.getValue(it.id!!) }.fold(BigDecimal.valueOf(0)) { acc, p -> acc + p } }
        val additionalScores = attemptFull?.let { a -> EvaluationQuestInstanceAttemptScoringLogic.calculateDomainScores(evaluationQuestions, a.evaluationQuestionAttempts)
        }

        val classStatus = evaluationQuestInstanceService.getClassStatus(domain.key)

        return UIEvaluationQuestInstance(domain, evaluationQuest, category, course, maxExpectedScore, classStatus, collectedScore, additionalScores, attemptFull)
    }
}
