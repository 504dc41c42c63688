/*
 * Stores a user's answers to an evaluation quest instance as one attempt plus one question attempt
 * per answered question, and reads them back with a score for each question. createAttempt writes
 * both levels in one transaction, tagging the attempt with the current account identifier and a
 * random remote id. The read side finds the single attempt for an instance, then walks from
 * instance to quest to questions to score each answer. The sync queries narrow attempts by user
 * and sync flag, and drop those whose course is a local demo.
 */
package at.lanrotix.app.service.local

import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstance
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstanceAttempt
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionAnswer
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionAttempt
import at.lanrotix.app.persistence.CategoryDAO
import at.lanrotix.app.persistence.CourseDAO
import at.lanrotix.app.persistence.DAO
import at.lanrotix.app.persistence.EvaluationQuestDAO
import at.lanrotix.app.persistence.EvaluationQuestInstanceAttemptDAO
import at.lanrotix.app.persistence.EvaluationQuestInstanceDAO
import at.lanrotix.app.persistence.EvaluationQuestionAttemptDAO
import at.lanrotix.app.persistence.EvaluationQuestionDAO
import at.lanrotix.app.persistence.TransactionManager
import at.lanrotix.app.persistence.inTx
import at.lanrotix.app.util.AllOpen
import at.lanrotix.app.util.Logger
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.data.Maybe
import at.lanrotix.app.util.uuidToCompactString
import org.joda.time.DateTime
import java.util.UUID

@AllOpen
class EvaluationQuestInstanceAttemptService(
        private val courseDAO: CourseDAO,
        private val categoryDAO: CategoryDAO,
        private val evaluationQuestDAO: EvaluationQuestDAO,
        private val evaluationQuestInstanceDAO: EvaluationQuestInstanceDAO,
        private val evaluationQuestInstanceAttemptDAO: EvaluationQuestInstanceAttemptDAO,
        private val evaluationQuestionAttemptDAO: EvaluationQuestionAttemptDAO,
        private val evaluationQuestionDAO: EvaluationQuestionDAO,
        private val transactionManager: TransactionManager,
        private val accountService: AccountService
) : CRUDServiceImpl<EvaluationQuestInstanceAttempt>(), ChildService<EvaluationQuestInstanceAttempt, EvaluationQuestInstance> {

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(EvaluationQuestInstanceAttemptService::class.java)
    }

    override fun getDAO(): DAO<EvaluationQuestInstanceAttempt> = evaluationQuestInstanceAttemptDAO

    /**
     * The attempt is saved first because each question attempt key embeds the saved attempt's key.
     * Questions without an entry in the map are skipped, and map entries matching no question of
     * this quest are ignored. An empty map still saves an attempt, with no question attempts.
     */
    fun createAttempt(instance: EvaluationQuestInstance, evaluationQuestionIdToAnswer: Map<Long, EvaluationQuestionAnswer>): EvaluationQuestInstanceAttempt = transactionManager.inTx {
        val instanceAttempt = evaluationQuestInstanceAttemptDAO.save(EvaluationQuestInstanceAttempt(
                EvaluationQuestInstanceAttempt.Key(null, generateRemoteId()),
                DateTime.now(),
                isSynced = false,
                userTag = accountService.identifier,
                evaluationQuestInstanceKey = instance.key,
        ))
        // Throws if the instance's quest key has no id.
        val evaluationQuestionAttempts = evaluationQuestionDAO.findByEvaluationQuestId(instance.evaluationQuestKey.id!!)
                .mapNotNull { evaluationQuestion ->
                    evaluationQuestionIdToAnswer[evaluationQuestion.id]?.run {
                        EvaluationQuestionAttempt(
                                EvaluationQuestionAttempt.Key(
                                        null,
                                        instanceAttempt.key,
                                        evaluationQuestion.key
                                ),
                                this
                        )
                    }
                }
        evaluationQuestionAttemptDAO.save(evaluationQuestionAttempts)

        instanceAttempt
    }

    private fun generateRemoteId() = uuidToCompactString(UUID.randomUUID())

    fun findByRemoteId(remoteId: String): EvaluationQuestInstanceAttempt? = evaluationQuestInstanceAttemptDAO.findByRemoteId(remoteId)

    fun findByEvaluationQuestInstanceId(evaluationQuestInstanceId: Long): EvaluationQuestInstanceAttempt? = evaluationQuestInstanceAttemptDAO.findByParentId(evaluationQuestInstanceId).run {
        // More than one attempt for the instance throws IllegalStateException, so at most one
        // attempt per instance is assumed. Zero attempts gives null.
        check(size <= 1)
        singleOrNull()
    }

    fun findFullByEvaluationQuestInstanceId(evaluationQuestInstanceId: Long): FullEvaluationQuestInstanceAttempt? {
        val attempt = findByEvaluationQuestInstanceId(evaluationQuestInstanceId) ?: return null

        // get() fails if the instance or its quest is missing from storage.
        val evaluationQuestInstance = evaluationQuestInstanceDAO.findById(attempt.evaluationQuestInstanceKey.id!!).get()
        val evaluationQuest = evaluationQuestDAO.findById(evaluationQuestInstance.evaluationQuestKey.id!!).get()
        val questionAttempts = evaluationQuestionAttemptDAO.findByParentId(attempt.id!!)
        val evaluationQuestions = evaluationQuestionDAO.findByEvaluationQuestId(evaluationQuest.id!!).associateBy { it.id }

        // Maps each question attempt id to its score. For example, question attempts with ids 5
        // and 6 give a map with keys 5 and 6. getValue throws if an attempt points to a question
        // that is not part of this quest.
        val evaluationQuestionAttemptIdToScore = questionAttempts.associate {
            it.id!! to run {
                val question = evaluationQuestions.getValue(it.key.evaluationQuestionKey.id!!)
                EvaluationQuestionScoringLogic.calculateScore(question.content, it.answer)
            }
        }

        return FullEvaluationQuestInstanceAttempt(attempt, questionAttempts, evaluationQuestionAttemptIdToScore)
    }

    fun getUnsyncedSyncableAttemptsByUser(identifier: Maybe<String>): List<EvaluationQuestInstanceAttempt> {
        // The sync flag is checked again after the DAO query. userTag is compared to the given
        // Maybe with equals, so an attempt is kept only if its tag matches the identifier exactly.
        return evaluationQuestInstanceAttemptDAO.findAllUnsynced()
                .filter { !it.isSynced }
                .filter { it.userTag == identifier }
                .filter(filterByCourse { !it.isLocalDemo })
    }

    /**
     * Gets syncable attempts not by user and not in demo course.
     */
    fun getSyncableAttemptsNotByUser(identifier: Maybe<String>): List<EvaluationQuestInstanceAttempt> {
        // Only the demo-course filter is applied here. Selecting attempts by user is left to the
        // DAO query.
        return evaluationQuestInstanceAttemptDAO.findAllNotByUser(identifier)
                .filter(filterByCourse { !it.isLocalDemo })
    }

    override fun findByParentId(parentId: Long): List<EvaluationQuestInstanceAttempt> {
        return evaluationQuestInstanceAttemptDAO.findByParentId(parentId)
    }

    /**
     * Builds a predicate that finds an attempt's course in three separate lookups: instance, then
     * category, then course. The lookups run again for every attempt filtered. A missing link
     * throws through !!.
     */
    private fun filterByCourse(predicate: (Course) -> Boolean): (EvaluationQuestInstanceAttempt) -> Boolean {
        return { attempt ->
            val instance = evaluationQuestInstanceDAO.findById(attempt.evaluationQuestInstanceKey.id!!).orNull()!!
            val category = categoryDAO.findById(instance.categoryKey.id!!).orNull()!!
            val course = courseDAO.findById(category.key.courseKey.id!!).orNull()!!
            predicate(course)
        }
    }
}
