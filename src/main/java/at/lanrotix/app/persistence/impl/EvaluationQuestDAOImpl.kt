package at.lanrotix.app.persistence.impl

import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.entity.evaluationquest.EvaluationQuest
import at.lanrotix.app.persistence.EvaluationQuestDAO
import at.lanrotix.app.persistence.impl.greendao.DaoSession
import at.lanrotix.app.persistence.impl.greendao.EvaluationQuestDao
import org.greenrobot.greendao.AbstractDao

internal class EvaluationQuestDAOImpl(daoSession: DaoSession,
                                      private val deletionHelper: DeletionHelper) :
        DAOImpl<EvaluationQuest, at.lanrotix.app.persistence.impl.greendao.EvaluationQuest>(daoSession), EvaluationQuestDAO {

    override fun getGreenDAO(): AbstractDao<at.lanrotix.app.persistence.impl.greendao.EvaluationQuest, Long> =
        session.evaluationQuestDao

    /**
     * A null row gives null. Otherwise both keys pair a local id with a remote id, and the course
     * key is read from the row's linked course object rather than from a stored id column.
     */
    override fun toDomain(persisted: at.lanrotix.app.persistence.impl.greendao.EvaluationQuest?): EvaluationQuest? {
        return persisted?.let {

            val courseKey = Course.Key(
                    persisted.getCourse().id,
                    persisted.getCourse().remoteId
            )

            val questKey = EvaluationQuest.Key(
                    persisted.id,
                    persisted.remoteId
            )

            EvaluationQuest(
                    questKey,
                    persisted.evaluationQuestRemoteId,
                    courseKey)
        }
    }

    /**
     * The course must already be stored: if its local id is null, the !! throws before any row is
     * built.
     */
    override fun toPersistence(entity: EvaluationQuest): at.lanrotix.app.persistence.impl.greendao.EvaluationQuest {
        return at.lanrotix.app.persistence.impl.greendao.EvaluationQuest(
                entity.id,
                entity.remoteId,
                entity.evaluationQuestRemoteId,
                entity.courseKey.id!!)
    }

    override fun cascadeDelete(id: Long) {
        deletionHelper.cascadeEvaluationQuest(id) }

    /**
     * Only rows that have been stored can be passed here, because the row's id is unwrapped with
     * !!.
     */
    override fun cascadeDelete(entity: at.lanrotix.app.persistence.impl.greendao.EvaluationQuest) {
        cascadeDelete(entity.id!!)
    }

    /**
     * The parent course needs a local id, or the !! throws.
     */
    override fun findByParent(parent: Course): List<EvaluationQuest> {
        return findByParentId(parent.id!!)
    }

    /**
     * Matches on the CourseId column, so a course with no quests gives an empty list.
     */
    override fun findByParentId(parentId: Long): List<EvaluationQuest> {
        return toDomain(greenDAO
                .queryBuilder()
                .where(EvaluationQuestDao.Properties.CourseId.eq(parentId))
                .list())
    }

    override fun findByRemoteId(remoteId: String): EvaluationQuest? {
        val persisted = greenDAO
                .queryBuilder()
                .where(EvaluationQuestDao.Properties.RemoteId.eq(remoteId))
                .unique()

        return toDomain(persisted)
    }

}
