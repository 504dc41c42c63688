/*
 * Stores a locked flag for each evaluation quest instance through greenDAO. Each status row refers
 * to its instance by local id, and the parent lookup expects at most one row per instance, so it
 * returns a Maybe. Reads rebuild the instance key from the linked instance row. The status key
 * holds only a local id, since status rows have no remote id. Cascading deletes do nothing here.
 */
package at.lanrotix.app.persistence.impl

import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstance
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstanceClassStatus
import at.lanrotix.app.persistence.EvaluationQuestInstanceClassStatusDAO
import at.lanrotix.app.persistence.impl.greendao.DaoSession
import at.lanrotix.app.persistence.impl.greendao.EvaluationQuestInstanceStatus
import at.lanrotix.app.persistence.impl.greendao.EvaluationQuestInstanceStatusDao
import at.lanrotix.app.util.data.Maybe
import org.greenrobot.greendao.AbstractDao

internal class EvaluationQuestInstanceClassStatusDAOImpl(daoSession: DaoSession) :
        DAOImpl<EvaluationQuestInstanceClassStatus, EvaluationQuestInstanceStatus>(daoSession), EvaluationQuestInstanceClassStatusDAO {

    override fun getGreenDAO(): AbstractDao<EvaluationQuestInstanceStatus, Long> =
        session.evaluationQuestInstanceStatusDao

    /**
     * A null row gives null. Otherwise the instance key takes both ids from the linked instance
     * row, and the locked column is copied as it is.
     */
    override fun toDomain(persisted: EvaluationQuestInstanceStatus?): EvaluationQuestInstanceClassStatus? {
        return persisted?.let {
            val instance = persisted.evaluationQuestInstance
            val instanceKey = EvaluationQuestInstance.Key(instance.id,
                                                          instance.remoteId)
            val key = EvaluationQuestInstanceClassStatus.Key(persisted.id)

            EvaluationQuestInstanceClassStatus(
                    key,
                    instanceKey,
                    persisted.locked
            )
        }
    }

    /**
     * The instance must be stored first: a null local instance id makes the !! throw.
     */
    override fun toPersistence(entity: EvaluationQuestInstanceClassStatus): EvaluationQuestInstanceStatus {
        return EvaluationQuestInstanceStatus(
                entity.id,
                entity.evaluationQuestInstanceKey.id!!,
                entity.isLocked
        )
    }

    override fun cascadeDelete(entity: EvaluationQuestInstanceStatus) {
        cascadeDelete(entity.id)
    }

    /**
     * The entity overload above also ends here, so removing a status triggers no further deletion.
     */
    override fun cascadeDelete(id: Long) {
        // NOP
    }

    override fun findByParent(parent: EvaluationQuestInstance): Maybe<EvaluationQuestInstanceClassStatus> {
        return findByParentId(parent.id!!)
    }

    /**
     * unique() gives null when the instance has no status, which becomes an absent Maybe. If more
     * than one row matches, greenDAO throws.
     */
    override fun findByParentId(parentId: Long): Maybe<EvaluationQuestInstanceClassStatus> {
        val persisted = greenDAO
                .queryBuilder()
                .where(EvaluationQuestInstanceStatusDao.Properties.EvaluationQuestInstanceId.eq(parentId))
                .unique()

        return Maybe.ofNullable(persisted).map { p -> toDomain(p)!! }
    }

}
