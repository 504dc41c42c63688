package at.lanrotix.app.persistence.impl.greendao;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "EVALUATION_QUESTION".
 */
public class EvaluationQuestion {

    private Long id;
    /** Not-null value. */
    private String remoteId;
    /** Not-null value. */
    private String evaluationQuestionRemoteId;
    private long evaluationQuestId;
    private double orderRank;
    /** Not-null value. */
    private String text;
    private String picture;
    /** Not-null value. */
    private String type;
    /** Not-null value. */
    private String evaluationDomain;
    /** Not-null value. */
    private String content;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient EvaluationQuestionDao myDao;

    private EvaluationQuest evaluationQuest;
    private transient Long evaluationQuest__resolvedKey;

    public EvaluationQuestion() {
    }

    public EvaluationQuestion(Long id, String remoteId, String evaluationQuestionRemoteId, long evaluationQuestId, double orderRank, String text, String picture, String type, String evaluationDomain, String content) {
        this.id = id;
        this.remoteId = remoteId;
        this.evaluationQuestionRemoteId = evaluationQuestionRemoteId;
        this.evaluationQuestId = evaluationQuestId;
        this.orderRank = orderRank;
        this.text = text;
        this.picture = picture;
        this.type = type;
        this.evaluationDomain = evaluationDomain;
        this.content = content;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getEvaluationQuestionDao() : null;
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

    /** Not-null value. */
    public String getEvaluationQuestionRemoteId() {
        return evaluationQuestionRemoteId;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setEvaluationQuestionRemoteId(String evaluationQuestionRemoteId) {
        this.evaluationQuestionRemoteId = evaluationQuestionRemoteId;
    }

    public long getEvaluationQuestId() {
        return evaluationQuestId;
    }

    public void setEvaluationQuestId(long evaluationQuestId) {
        this.evaluationQuestId = evaluationQuestId;
    }

    public double getOrderRank() {
        return orderRank;
    }

    public void setOrderRank(double orderRank) {
        this.orderRank = orderRank;
    }

    /** Not-null value. */
    public String getText() {
        return text;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setText(String text) {
        this.text = text;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /** Not-null value. */
    public String getType() {
        return type;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setType(String type) {
        this.type = type;
    }

    /** Not-null value. */
    public String getEvaluationDomain() {
        return evaluationDomain;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setEvaluationDomain(String evaluationDomain) {
        this.evaluationDomain = evaluationDomain;
    }

    /** Not-null value. */
    public String getContent() {
        return content;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setContent(String content) {
        this.content = content;
    }

    /** To-one relationship, resolved on first access. */
    public EvaluationQuest getEvaluationQuest() {
        long __key = this.evaluationQuestId;
        if (evaluationQuest__resolvedKey == null || !evaluationQuest__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EvaluationQuestDao targetDao = daoSession.getEvaluationQuestDao();
            EvaluationQuest evaluationQuestNew = targetDao.load(__key);
            synchronized (this) {
                evaluationQuest = evaluationQuestNew;
                evaluationQuest__resolvedKey = __key;
            }
        }
        return evaluationQuest;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setEvaluationQuest(EvaluationQuest evaluationQuest) {
        if (evaluationQuest == null) {
            throw new DaoException(
                    "To-one property 'evaluationQuestId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.evaluationQuest = evaluationQuest;
            evaluationQuestId = evaluationQuest.getId();
            evaluationQuest__resolvedKey = evaluationQuestId;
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
