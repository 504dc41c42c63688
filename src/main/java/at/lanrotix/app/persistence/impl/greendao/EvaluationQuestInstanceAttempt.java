package at.lanrotix.app.persistence.impl.greendao;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "EVALUATION_QUEST_INSTANCE_ATTEMPT".
 */
public class EvaluationQuestInstanceAttempt {

    private Long id;
    /** Not-null value. */
    private String remoteId;
    private long evaluationQuestInstanceId;
    /** Not-null value. */
    private java.util.Date timestamp;
    private boolean isSynced;
    private String userTag;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient EvaluationQuestInstanceAttemptDao myDao;

    private EvaluationQuestInstance evaluationQuestInstance;
    private transient Long evaluationQuestInstance__resolvedKey;

    public EvaluationQuestInstanceAttempt() {
    }

    public EvaluationQuestInstanceAttempt(Long id, String remoteId, long evaluationQuestInstanceId, java.util.Date timestamp, boolean isSynced, String userTag) {
        this.id = id;
        this.remoteId = remoteId;
        this.evaluationQuestInstanceId = evaluationQuestInstanceId;
        this.timestamp = timestamp;
        this.isSynced = isSynced;
        this.userTag = userTag;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getEvaluationQuestInstanceAttemptDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Not-null value. */
    public String getRemoteId() {
        return remoteId;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public long getEvaluationQuestInstanceId() {
        return evaluationQuestInstanceId;
    }

    public void setEvaluationQuestInstanceId(long evaluationQuestInstanceId) {
        this.evaluationQuestInstanceId = evaluationQuestInstanceId;
    }

    /** Not-null value. */
    public java.util.Date getTimestamp() {
        return timestamp;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setTimestamp(java.util.Date timestamp) {
        this.timestamp = timestamp;
    }

    public boolean getIsSynced() {
        return isSynced;
    }

    public void setIsSynced(boolean isSynced) {
        this.isSynced = isSynced;
    }

    public String getUserTag() {
        return userTag;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    /** To-one relationship, resolved on first access. */
    public EvaluationQuestInstance getEvaluationQuestInstance() {
        long __key = this.evaluationQuestInstanceId;
        if (evaluationQuestInstance__resolvedKey == null || !evaluationQuestInstance__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EvaluationQuestInstanceDao targetDao = daoSession.getEvaluationQuestInstanceDao();
            EvaluationQuestInstance evaluationQuestInstanceNew = targetDao.load(__key);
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
            evaluationQuestInstanceId = evaluationQuestInstance.getId();
            evaluationQuestInstance__resolvedKey = evaluationQuestInstanceId;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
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
