/*
 * Converts evaluation questions between greenDAO rows and domain objects, and looks them up by
 * evaluation quest, by course and by remote id. The question type is stored by enum name and the
 * content as Jackson JSON, and both are turned back into their types on read. The order rank
 * passes between double and BigDecimal through its string form. Lookups by course join to the
 * evaluation quest table, and deletion is handed to DeletionHelper.
 */
package at.lanrotix.app.persistence.impl

import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.entity.evaluationquest.EvaluationQuest
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestion
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionContent
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionType
import at.lanrotix.app.persistence.EvaluationQuestionDAO
import at.lanrotix.app.persistence.impl.greendao.DaoSession
import at.lanrotix.app.persistence.impl.greendao.EvaluationQuestDao
import at.lanrotix.app.persistence.impl.greendao.EvaluationQuestionDao
import at.lanrotix.app.persistence.impl.greendao.EvaluationQuest as EvaluationQuestDB
import at.lanrotix.app.persistence.impl.greendao.EvaluationQuestion as EvaluationQuestionDB

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue

import java.math.BigDecimal

import org.greenrobot.greendao.AbstractDao

class EvaluationQuestionDAOImpl(
        daoSession: DaoSession,
        private val deletionHelper: DeletionHelper,
        private val objectMapper: ObjectMapper) : DAOImpl<EvaluationQuestion, EvaluationQuestionDB>(daoSession), EvaluationQuestionDAO {

    override fun toDomain(persisted: EvaluationQuestionDB?): EvaluationQuestion? {
        persisted?.let {
            val evalQuestKey = EvaluationQuest.Key(it.evaluationQuest.id, it.evaluationQuest.remoteId)
            val key = EvaluationQuestion.Key(it.id, it.remoteId)
            val content: EvaluationQuestionContent = objectMapper.readValue(it.content)
            // valueOf throws IllegalArgumentException if the stored type string matches no
            // EvaluationQuestionType constant. Content JSON that doesn't fit
            // EvaluationQuestionContent throws from readValue.
            return EvaluationQuestion(key, it.evaluationQuestionRemoteId, BigDecimal(it.orderRank.toString()), it.text, it.picture, EvaluationQuestionType.valueOf(it.type), it.evaluationDomain, content, evalQuestKey)
        }
        return null
    }

    override fun getGreenDAO(): AbstractDao<EvaluationQuestionDB, Long> = session.evaluationQuestionDao

    override fun toPersistence(entity: EvaluationQuestion): EvaluationQuestionDB =
            EvaluationQuestionDB(entity.id, entity.remoteId, entity.evaluationQuestionRemoteId, entity.evaluationQuestKey.id!!, entity.orderRank.toDouble(), entity.text, entity.picture, entity.type.name, entity.evaluationDomain, objectMapper.writeValueAsString(entity.content))

    /**
     * Needs a saved row, since its id is dereferenced with !!.
     */
    override fun cascadeDelete(entity: EvaluationQuestionDB) {
        cascadeDelete(entity.id!!)
    }

    override fun cascadeDelete(id: Long) {
        deletionHelper.cascadeEvaluationQuestion(id)
    }

    /**
     * Filters on the question's own quest id column. findByParentId instead covers every quest in
     * a course.
     */
    override fun findByEvaluationQuestId(evaluationQuestId: Long): List<EvaluationQuestion> {
        val result = greenDAO.queryBuilder()
                .where(EvaluationQuestionDao.Properties.EvaluationQuestId.eq(evaluationQuestId))
                .list()
        return toDomain(result)
    }

    override fun findByParent(parent: Course) = findByParentId(parent.id!!)

    /**
     * Joins each question to its evaluation quest and keeps only those whose quest belongs to the
     * given course.
     */
    override fun findByParentId(parentId: Long): List<EvaluationQuestion> {
        val queryBuilder = session.evaluationQuestionDao.queryBuilder()

        queryBuilder.join(EvaluationQuestionDao.Properties.EvaluationQuestId, EvaluationQuestDB::class.java, EvaluationQuestDao.Properties.Id)
                .where(EvaluationQuestDao.Properties.CourseId.eq(parentId))

        val result = queryBuilder.list()
        return toDomain(result)
    }

    override fun findByRemoteId(remoteId: String): EvaluationQuestion? {
        // unique() returns null when no row matches and throws if several rows share the remote
        // id.
        val persisted = greenDAO.queryBuilder().where(EvaluationQuestionDao.Properties.RemoteId.eq(remoteId)).unique()
        return when (persisted) {
            null -> null
            else -> toDomain(persisted)
        }    }
}
