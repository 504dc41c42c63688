/*
 * Represents one row of EVALUATION_QUEST_INSTANCE_STATUS: a generated id, a lock flag and a
 * foreign key to an EvaluationQuestInstance. Once its DAO attaches a session through
 * __setDaoSession, getEvaluationQuestInstance loads the related object lazily and caches it beside
 * the key it was loaded for. With that session attached, delete, refresh and update forward to
 * this table's DAO; without it they throw DaoException.
 */
package at.lanrotix.app.persistence.impl.greendao;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "EVALUATION_QUEST_INSTANCE_STATUS".
 */
public class EvaluationQuestInstanceStatus {

    /**
     * Null until the row is inserted; the DAO then writes the generated row id back through setId.
     */
    private Long id;
    private long evaluationQuestInstanceId;
    private boolean locked;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient EvaluationQuestInstanceStatusDao myDao;

    /**
     * Cached related object, valid only while evaluationQuestInstance__resolvedKey equals
     * evaluationQuestInstanceId.
     */
    private EvaluationQuestInstance evaluationQuestInstance;
    /**
     * Key the cached object belongs to; null means nothing has been resolved yet. Being transient,
     * it is skipped by Java serialization.
     */
    private transient Long evaluationQuestInstance__resolvedKey;

    public EvaluationQuestInstanceStatus() {
    }

    public EvaluationQuestInstanceStatus(Long id, long evaluationQuestInstanceId, boolean locked) {
        this.id = id;
        this.evaluationQuestInstanceId = evaluationQuestInstanceId;
        this.locked = locked;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which makes delete, refresh and update throw
        // afterwards.
        myDao = daoSession != null ? daoSession.getEvaluationQuestInstanceStatusDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getEvaluationQuestInstanceId() {
        return evaluationQuestInstanceId;
    }

    public void setEvaluationQuestInstanceId(long evaluationQuestInstanceId) {
        this.evaluationQuestInstanceId = evaluationQuestInstanceId;
    }

    public boolean getLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** To-one relationship, resolved on first access. */
    public EvaluationQuestInstance getEvaluationQuestInstance() {
        long __key = this.evaluationQuestInstanceId;
        // Loads only when nothing is cached or the foreign key changed since the last load; e.g.
        // cached for key 5, then setEvaluationQuestInstanceId(7), so the next call loads key 7.
        if (evaluationQuestInstance__resolvedKey == null || !evaluationQuestInstance__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EvaluationQuestInstanceDao targetDao = daoSession.getEvaluationQuestInstanceDao();
            // If no row has this key the result is null, and that null is cached for the key, so
            // it is not retried until the key changes.
            EvaluationQuestInstance evaluationQuestInstanceNew = targetDao.load(__key);
            // The object and its key are written together under the instance lock so the pair
            // stays consistent.
            synchronized (this) {
                evaluationQuestInstance = evaluationQuestInstanceNew;
                evaluationQuestInstance__resolvedKey = __key;
            }
        }
        return evaluationQuestInstance;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setEvaluationQuestInstance(EvaluationQuestInstance evaluationQuestInstance) {
        if (evaluationQuestInstance == null) {
            throw new DaoException(
                    "To-one property 'evaluationQuestInstanceId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.evaluationQuestInstance = evaluationQuestInstance;
            // The foreign key follows the given object's id and is marked resolved, so the next
            // get returns this object without a database read.
            evaluationQuestInstanceId = evaluationQuestInstance.getId();
            evaluationQuestInstance__resolvedKey = evaluationQuestInstanceId;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Detached instances have a null myDao and fail here before any database access.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
