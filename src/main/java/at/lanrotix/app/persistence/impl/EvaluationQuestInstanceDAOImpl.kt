/*
 * Converts evaluation quest instance rows from the greenDAO session into domain objects and back,
 * and looks them up by course, by evaluation quest and by remote id. Reading a row follows its
 * evaluation quest and category relations, and the category's course, to rebuild the keys the
 * domain object carries. Writing stores only the related ids, so the quest and category keys must
 * already hold ids. Deletion is handed to DeletionHelper by row id.
 */
package at.lanrotix.app.persistence.impl

import at.lanrotix.app.entity.category.Category
import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.entity.evaluationquest.EvaluationQuest
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstance
import at.lanrotix.app.persistence.EvaluationQuestInstanceDAO
import at.lanrotix.app.persistence.impl.greendao.DaoSession
import at.lanrotix.app.persistence.impl.greendao.EvaluationQuestDao
import at.lanrotix.app.persistence.impl.greendao.EvaluationQuestInstanceDao
import at.lanrotix.app.persistence.impl.greendao.EvaluationQuest as EvaluationQuestDB
import at.lanrotix.app.persistence.impl.greendao.EvaluationQuestInstance as EvaluationQuestInstanceDB

import java.math.BigDecimal

import org.greenrobot.greendao.AbstractDao

class EvaluationQuestInstanceDAOImpl(
        daoSession: DaoSession,
        private val deletionHelper: DeletionHelper) : DAOImpl<EvaluationQuestInstance, EvaluationQuestInstanceDB>(daoSession), EvaluationQuestInstanceDAO {

    override fun getGreenDAO(): AbstractDao<EvaluationQuestInstanceDB, Long> = session.evaluationQuestInstanceDao

    /**
     * Returns null only for a null row; a row whose quest, category or course relation is missing
     * throws when it is dereferenced, rather than returning null.
     */
    override fun toDomain(persisted: EvaluationQuestInstanceDB?): EvaluationQuestInstance? {
        persisted?.let {
            val evaluationQuestKey = EvaluationQuest.Key(it.evaluationQuest.id, it.evaluationQuest.remoteId)
            // The category key nests the course key, so reading a row also loads the category's
            // course.
            val catKey = Category.Key(it.category.id, it.category.remoteId, Course.Key(it.category.course.id, it.category.course.remoteId))
            val key = EvaluationQuestInstance.Key(it.id, it.remoteId)

            // The order rank is stored as a double, and going through its string form keeps the
            // short decimal: 1.1 becomes BigDecimal 1.1, not the exact binary
            // 1.100000000000000088...
            return EvaluationQuestInstance(key, it.evaluationQuestInstanceRemoteId, BigDecimal(it.orderRank.toString()), persisted.title, evaluationQuestKey, catKey)
        }
        return null
    }

    override fun toPersistence(entity: EvaluationQuestInstance): EvaluationQuestInstanceDB {
        // The !! on both key ids throws if the quest or category has not been saved yet. Narrowing
        // orderRank to a double drops digits beyond double precision.
        return EvaluationQuestInstanceDB(entity.id, entity.remoteId, entity.evaluationQuestInstanceRemoteId, entity.evaluationQuestKey.id!!, entity.categoryKey.id!!, entity.orderRank.toDouble(), entity.title)
    }

    /**
     * Needs a saved row, since its id is dereferenced with !!.
     */
    override fun cascadeDelete(entity: EvaluationQuestInstanceDB) {
        cascadeDelete(entity.id!!)
    }

    override fun cascadeDelete(id: Long) {
        deletionHelper.cascadeEvaluationQuestInstance(id)
    }

    override fun findByCourseId(courseId: Long): List<EvaluationQuestInstance> {
        val queryBuilder = session.evaluationQuestInstanceDao.queryBuilder()

        // Joins each instance to its evaluation quest and filters on that quest's course id, so
        // the course is taken from the quest.
        queryBuilder.join(EvaluationQuestInstanceDao.Properties.EvaluationQuestId, EvaluationQuestDB::class.java, EvaluationQuestDao.Properties.Id)
                .where(EvaluationQuestDao.Properties.CourseId.eq(courseId))

        val result = queryBuilder.list()

        return toDomain(result)
    }

    override fun findByEvaluationQuestId(evaluationQuestId: Long): List<EvaluationQuestInstance> {
        val result = session.evaluationQuestInstanceDao.queryBuilder()
                .where(EvaluationQuestInstanceDao.Properties.EvaluationQuestId.eq(evaluationQuestId))
                .list()

        return toDomain(result)
    }

    override fun findByParent(parent: Course) = findByParentId(parent.id!!)

    /**
     * Runs the same join as findByCourseId: the parent course of an instance is the course of its
     * quest.
     */
    override fun findByParentId(parentId: Long): List<EvaluationQuestInstance> {
        val queryBuilder = session.evaluationQuestInstanceDao.queryBuilder()

        queryBuilder.join(EvaluationQuestInstanceDao.Properties.EvaluationQuestId, EvaluationQuestDB::class.java, EvaluationQuestDao.Properties.Id)
                .where(EvaluationQuestDao.Properties.CourseId.eq(parentId))

        val result = queryBuilder.list()
        return toDomain(result)
    }

    override fun findByRemoteId(remoteId: String): EvaluationQuestInstance? {
        // unique() returns null when no row matches and throws if several rows share the remote
        // id.
        val persisted = greenDAO.queryBuilder().where(EvaluationQuestInstanceDao.Properties.RemoteId.eq(remoteId)).unique()
        return when (persisted) {
            null -> null
            else -> toDomain(persisted)
        }
    }
}
