/*
 * Represents one row of EVALUATION_QUESTION_ATTEMPT: a generated id, an answer text and two
 * foreign keys, one to an EvaluationQuestInstanceAttempt and one to an EvaluationQuestion. After
 * its DAO attaches a session, each foreign key has a lazy getter that loads the target and caches
 * it beside the key it was loaded for, and delete, refresh and update forward to the DAO. The two
 * caches are independent, so changing one key reloads only that relation. Without a session, a
 * getter that must load and all three operations throw DaoException.
 */
package at.lanrotix.app.persistence.impl.greendao;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "EVALUATION_QUESTION_ATTEMPT".
 */
public class EvaluationQuestionAttempt {

    /**
     * Null before insert; the DAO sets it from the row id afterwards.
     */
    private Long id;
    private long evaluationQuestInstanceAttemptId;
    private long evaluationQuestionId;
    /** Not-null value. */
    private String answer;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient EvaluationQuestionAttemptDao myDao;

    /**
     * Cache for the quest-instance-attempt relation, valid while its resolved key equals
     * evaluationQuestInstanceAttemptId.
     */
    private EvaluationQuestInstanceAttempt evaluationQuestInstanceAttempt;
    /**
     * Key last loaded or set for that relation; null means not yet resolved.
     */
    private transient Long evaluationQuestInstanceAttempt__resolvedKey;

    /**
     * Cache for the question relation, tracked separately so it reloads only when
     * evaluationQuestionId changes.
     */
    private EvaluationQuestion evaluationQuestion;
    private transient Long evaluationQuestion__resolvedKey;

    public EvaluationQuestionAttempt() {
    }

    public EvaluationQuestionAttempt(Long id, long evaluationQuestInstanceAttemptId, long evaluationQuestionId, String answer) {
        this.id = id;
        this.evaluationQuestInstanceAttemptId = evaluationQuestInstanceAttemptId;
        this.evaluationQuestionId = evaluationQuestionId;
        // The table declares ANSWER NOT NULL, so a null answer has to be replaced before the
        // entity is saved.
        this.answer = answer;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so delete, refresh and update throw afterwards.
        myDao = daoSession != null ? daoSession.getEvaluationQuestionAttemptDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getEvaluationQuestInstanceAttemptId() {
        return evaluationQuestInstanceAttemptId;
    }

    public void setEvaluationQuestInstanceAttemptId(long evaluationQuestInstanceAttemptId) {
        // Changing this key leaves the cached object in place; the mismatch is noticed on the next
        // getEvaluationQuestInstanceAttempt call, which reloads.
        this.evaluationQuestInstanceAttemptId = evaluationQuestInstanceAttemptId;
    }

    public long getEvaluationQuestionId() {
        return evaluationQuestionId;
    }

    public void setEvaluationQuestionId(long evaluationQuestionId) {
        this.evaluationQuestionId = evaluationQuestionId;
    }

    /** Not-null value. */
    public String getAnswer() {
        return answer;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /** To-one relationship, resolved on first access. */
    public EvaluationQuestInstanceAttempt getEvaluationQuestInstanceAttempt() {
        long __key = this.evaluationQuestInstanceAttemptId;
        // A load is needed when nothing was resolved or the key moved: cached for 3 with the key
        // now 8, key 8 is loaded.
        if (evaluationQuestInstanceAttempt__resolvedKey == null || !evaluationQuestInstanceAttempt__resolvedKey.equals(__key)) {
            // The session is read into a local once, so the null check and the lookup use the same
            // value.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EvaluationQuestInstanceAttemptDao targetDao = daoSession.getEvaluationQuestInstanceAttemptDao();
            // A missing row gives null, which is cached against this key and not retried until the
            // key changes.
            EvaluationQuestInstanceAttempt evaluationQuestInstanceAttemptNew = targetDao.load(__key);
            // Object and key are set together under the instance lock.
            synchronized (this) {
                evaluationQuestInstanceAttempt = evaluationQuestInstanceAttemptNew;
                evaluationQuestInstanceAttempt__resolvedKey = __key;
            }
        }
        return evaluationQuestInstanceAttempt;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setEvaluationQuestInstanceAttempt(EvaluationQuestInstanceAttempt evaluationQuestInstanceAttempt) {
        if (evaluationQuestInstanceAttempt == null) {
            throw new DaoException(
                    "To-one property 'evaluationQuestInstanceAttemptId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.evaluationQuestInstanceAttempt = evaluationQuestInstanceAttempt;
            // The foreign key follows the given object's id and is marked resolved, so the next
            // get needs no database read.
            evaluationQuestInstanceAttemptId = evaluationQuestInstanceAttempt.getId();
            evaluationQuestInstanceAttempt__resolvedKey = evaluationQuestInstanceAttemptId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public EvaluationQuestion getEvaluationQuestion() {
        long __key = this.evaluationQuestionId;
        // Same check as the other relation, but against evaluationQuestion__resolvedKey only.
        if (evaluationQuestion__resolvedKey == null || !evaluationQuestion__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EvaluationQuestionDao targetDao = daoSession.getEvaluationQuestionDao();
            EvaluationQuestion evaluationQuestionNew = targetDao.load(__key);
            synchronized (this) {
                evaluationQuestion = evaluationQuestionNew;
                evaluationQuestion__resolvedKey = __key;
            }
        }
        return evaluationQuestion;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setEvaluationQuestion(EvaluationQuestion evaluationQuestion) {
        if (evaluationQuestion == null) {
            throw new DaoException(
                    "To-one property 'evaluationQuestionId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.evaluationQuestion = evaluationQuestion;
            // Keeps evaluationQuestionId and the cached question in step; a later
            // setEvaluationQuestionId with a different value makes the next get reload.
            evaluationQuestionId = evaluationQuestion.getId();
            evaluationQuestion__resolvedKey = evaluationQuestionId;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao stays null until a session is attached, so an instance made with new must first be
        // attached through its DAO.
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
