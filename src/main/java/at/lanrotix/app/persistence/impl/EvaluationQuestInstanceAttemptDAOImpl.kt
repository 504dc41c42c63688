package at.lanrotix.app.persistence.impl

import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstance
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstanceAttempt
import at.lanrotix.app.persistence.EvaluationQuestInstanceAttemptDAO
import at.lanrotix.app.persistence.impl.greendao.DaoSession
import at.lanrotix.app.persistence.impl.greendao.EvaluationQuestInstanceAttemptDao
import at.lanrotix.app.util.data.Maybe
import org.greenrobot.greendao.AbstractDao
import org.joda.time.DateTime

internal class EvaluationQuestInstanceAttemptDAOImpl(daoSession: DaoSession,
                                                     private val deletionHelper: DeletionHelper) :
        DAOImpl<EvaluationQuestInstanceAttempt, at.lanrotix.app.persistence.impl.greendao.EvaluationQuestInstanceAttempt>(daoSession), EvaluationQuestInstanceAttemptDAO {

    override fun getGreenDAO(): AbstractDao<at.lanrotix.app.persistence.impl.greendao.EvaluationQuestInstanceAttempt, Long> =
        session.evaluationQuestInstanceAttemptDao

    /**
     * The timestamp passes through as milliseconds: a stored Date at 1000 ms becomes a DateTime at
     * 1000 ms in the default zone. A null userTag column becomes an absent Maybe, and the instance
     * key comes from the linked instance row.
     */
    override fun toDomain(persisted: at.lanrotix.app.persistence.impl.greendao.EvaluationQuestInstanceAttempt?): EvaluationQuestInstanceAttempt? {
        return persisted?.let {
            val instanceKey = EvaluationQuestInstance.Key(
                    persisted.evaluationQuestInstance.id,
                    persisted.evaluationQuestInstance.remoteId)

            val key = EvaluationQuestInstanceAttempt.Key(
                    persisted.id,
                    persisted.remoteId)

            EvaluationQuestInstanceAttempt(
                    key,
                    DateTime(persisted.timestamp.time),
                    persisted.isSynced,
                    Maybe.ofNullable(persisted.userTag),
                    instanceKey
            )
        }
    }

    /**
     * The parent instance must already have a local id, or the !! throws. An absent user tag is
     * stored as a null column.
     */
    override fun toPersistence(entity: EvaluationQuestInstanceAttempt): at.lanrotix.app.persistence.impl.greendao.EvaluationQuestInstanceAttempt {
        return at.lanrotix.app.persistence.impl.greendao.EvaluationQuestInstanceAttempt(
                entity.id,
                entity.remoteId,
                entity.evaluationQuestInstanceKey.id!!,
                entity.timestamp.toDate(),
                entity.isSynced,
                entity.userTag.orNull())
    }

    override fun cascadeDelete(id: Long) { deletionHelper.cascadeEvaluationQuestInstanceAttempt(id) }

    /**
     * The row's id is unwrapped with !!, so the row must have been stored.
     */
    override fun cascadeDelete(entity: at.lanrotix.app.persistence.impl.greendao.EvaluationQuestInstanceAttempt) {
        cascadeDelete(entity.id!!)
    }

    /**
     * Only rows whose IsSynced column is false are returned, so an attempt drops out of this list
     * once its flag is saved as true.
     */
    override fun findAllUnsynced(): List<EvaluationQuestInstanceAttempt> {
        return toDomain(
                greenDAO
                        .queryBuilder()
                        .where(EvaluationQuestInstanceAttemptDao.Properties.IsSynced.eq(false))
                        .list())
    }

    /**
     * An absent identifier keeps only attempts that have a UserTag. Rows whose UserTag equals the
     * given identifier, or NULL as SQL compares it, are left out.
     */
    override fun findAllNotByUser(identifier: Maybe<String>): List<EvaluationQuestInstanceAttempt> {
        // Turning the Maybe into a nullable value picks the branch below: absent becomes null.
        val userTag = identifier.orNull()
        val queryBuilder = greenDAO.queryBuilder()
        if (userTag == null) {
            queryBuilder.where(EvaluationQuestInstanceAttemptDao.Properties.UserTag.isNotNull())
        } else {
            // Example: with identifier "a", a row tagged "b" is returned, while rows tagged "a"
            // and untagged rows are not.
            queryBuilder.where(EvaluationQuestInstanceAttemptDao.Properties.UserTag.notEq(userTag))
        }
        return toDomain(queryBuilder.list())
    }

    override fun findByParent(parent: EvaluationQuestInstance): List<EvaluationQuestInstanceAttempt> {
        return findByParentId(parent.id!!)
    }

    /**
     * Matches on EvaluationQuestInstanceId and gives an empty list when the instance has no
     * attempts.
     */
    override fun findByParentId(parentId: Long): List<EvaluationQuestInstanceAttempt> {
        return toDomain(greenDAO
                .queryBuilder()
                .where(EvaluationQuestInstanceAttemptDao.Properties.EvaluationQuestInstanceId.eq(parentId))
                .list())
    }

    /**
     * No match makes unique() return null, so the result is null. Several matches make greenDAO
     * throw.
     */
    override fun findByRemoteId(remoteId: String): EvaluationQuestInstanceAttempt? {
        val persisted = greenDAO
                .queryBuilder()
                .where(EvaluationQuestInstanceAttemptDao.Properties.RemoteId.eq(remoteId))
                .unique()

        return toDomain(persisted)
    }

}
