/*
 * Converts evaluation question attempts between greenDAO rows and domain objects, storing the
 * answer as a JSON string written and read with Jackson. An attempt's key combines its own id with
 * the keys of its quest instance attempt and its evaluation question, so reading a row loads both
 * relations. Attempts are listed per quest instance attempt, and cascade deletion takes no further
 * steps here.
 */
package at.lanrotix.app.persistence.impl

import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstanceAttempt
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestion
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionAnswer
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionAttempt
import at.lanrotix.app.persistence.EvaluationQuestionAttemptDAO
import at.lanrotix.app.persistence.impl.greendao.DaoSession
import at.lanrotix.app.persistence.impl.greendao.EvaluationQuestionAttemptDao
import at.lanrotix.app.persistence.impl.greendao.EvaluationQuestionAttempt as EvaluationQuestionAttemptDB

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue

import org.greenrobot.greendao.AbstractDao

class EvaluationQuestionAttemptDAOImpl(
        daoSession: DaoSession,
        private val objectMapper: ObjectMapper) : DAOImpl<EvaluationQuestionAttempt, EvaluationQuestionAttemptDB>(daoSession), EvaluationQuestionAttemptDAO {

    override fun toDomain(persisted: EvaluationQuestionAttemptDB?): EvaluationQuestionAttempt? {
        persisted?.let {
            val questInstanceAttemptKey = EvaluationQuestInstanceAttempt.Key(it.evaluationQuestInstanceAttempt.id, it.evaluationQuestInstanceAttempt.remoteId)
            val evalQuestionKey = EvaluationQuestion.Key(it.evaluationQuestion.id, it.evaluationQuestion.remoteId)
            val key = EvaluationQuestionAttempt.Key(it.id, questInstanceAttemptKey, evalQuestionKey)
            // readValue takes EvaluationQuestionAnswer from the declared type. Malformed or
            // mismatched JSON throws a Jackson exception instead of yielding null.
            val answer: EvaluationQuestionAnswer = objectMapper.readValue(it.answer)
            return EvaluationQuestionAttempt(key, answer)
        }
        return null
    }

    override fun getGreenDAO(): AbstractDao<EvaluationQuestionAttemptDB, Long> = session.evaluationQuestionAttemptDao

    override fun toPersistence(entity: EvaluationQuestionAttempt): EvaluationQuestionAttemptDB
            = EvaluationQuestionAttemptDB(entity.id, entity.key.evaluationQuestInstanceAttemptKey.id!!, entity.key.evaluationQuestionKey.id!!, objectMapper.writeValueAsString(entity.answer))

    override fun cascadeDelete(entity: EvaluationQuestionAttemptDB) {
        cascadeDelete(entity.id!!)
    }

    /**
     * Nothing further is removed for an attempt, and the id goes unused.
     */
    override fun cascadeDelete(id: Long) {
        // empty
    }

    override fun findByParent(parent: EvaluationQuestInstanceAttempt) = findByParentId(parent.id!!)

    /**
     * Filters on the stored quest instance attempt id column directly, so no join is needed.
     */
    override fun findByParentId(parentId: Long): List<EvaluationQuestionAttempt> {
        val result = greenDAO.queryBuilder()
                .where(EvaluationQuestionAttemptDao.Properties.EvaluationQuestInstanceAttemptId.eq(parentId))
                .list()
        return toDomain(result)
    }
}
