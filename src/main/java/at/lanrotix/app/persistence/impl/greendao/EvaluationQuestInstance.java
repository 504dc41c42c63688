package at.lanrotix.app.persistence.impl.greendao;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "EVALUATION_QUEST_INSTANCE".
 */
public class EvaluationQuestInstance {

    private Long id;
    /** Not-null value. */
    private String remoteId;
    /** Not-null value. */
    private String evaluationQuestInstanceRemoteId;
    private long evaluationQuestId;
    private long categoryId;
    private double orderRank;
    /** Not-null value. */
    private String title;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient EvaluationQuestInstanceDao myDao;

    private EvaluationQuest evaluationQuest;
    private transient Long evaluationQuest__resolvedKey;

    private Category category;
    private transient Long category__resolvedKey;

    public EvaluationQuestInstance() {
    }

    public EvaluationQuestInstance(Long id, String remoteId, String evaluationQuestInstanceRemoteId, long evaluationQuestId, long categoryId, double orderRank, String title) {
        this.id = id;
        this.remoteId = remoteId;
        this.evaluationQuestInstanceRemoteId = evaluationQuestInstanceRemoteId;
        this.evaluationQuestId = evaluationQuestId;
        this.categoryId = categoryId;
        this.orderRank = orderRank;
        this.title = title;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getEvaluationQuestInstanceDao() : null;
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
    public String getEvaluationQuestInstanceRemoteId() {
        return evaluationQuestInstanceRemoteId;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setEvaluationQuestInstanceRemoteId(String evaluationQuestInstanceRemoteId) {
        this.evaluationQuestInstanceRemoteId = evaluationQuestInstanceRemoteId;
    }

    public long getEvaluationQuestId() {
        return evaluationQuestId;
    }

    public void setEvaluationQuestId(long evaluationQuestId) {
        this.evaluationQuestId = evaluationQuestId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public double getOrderRank() {
        return orderRank;
    }

    public void setOrderRank(double orderRank) {
        this.orderRank = orderRank;
    }

    /** Not-null value. */
    public String getTitle() {
        return title;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setTitle(String title) {
        this.title = title;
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

    /** To-one relationship, resolved on first access. */
    public Category getCategory() {
        long __key = this.categoryId;
        if (category__resolvedKey == null || !category__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CategoryDao targetDao = daoSession.getCategoryDao();
            Category categoryNew = targetDao.load(__key);
            synchronized (this) {
                category = categoryNew;
                category__resolvedKey = __key;
            }
        }
        return category;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setCategory(Category category) {
        if (category == null) {
            throw new DaoException(
                    "To-one property 'categoryId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.category = category;
            categoryId = category.getId();
            category__resolvedKey = categoryId;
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
