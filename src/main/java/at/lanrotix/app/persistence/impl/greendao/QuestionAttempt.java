/*
 * Holds one QUESTION_ATTEMPT row: the stars collected, the number of tries, and the ids of the
 * Question and LessonAttempt it belongs to. Each of the two ids backs a lazily loaded to-one link
 * with its own cache and resolved key, so one link can be stale while the other is current.
 * Loading a link and calling delete, refresh or update all depend on the session that
 * QuestionAttemptDao's attachEntity hands over through __setDaoSession. A detached instance throws
 * DaoException whenever one of these needs a load or a DAO call.
 */
package at.lanrotix.app.persistence.impl.greendao;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "QUESTION_ATTEMPT".
 */
public class QuestionAttempt {

    private Long id;
    /**
     * Changing either key through its setter makes the matching getter load again on its next
     * call, because it no longer equals the resolved key.
     */
    private long questionId;
    private long lessonAttemptId;
    /**
     * Stored as REAL, so fractional values such as 1.5 are kept.
     */
    private float collectedStars;
    private int numberOfTries;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient QuestionAttemptDao myDao;

    private Question question;
    /**
     * The resolved keys are transient, so after Java deserialization both are null, and each
     * getter must load again and needs a session to do so.
     */
    private transient Long question__resolvedKey;

    private LessonAttempt lessonAttempt;
    private transient Long lessonAttempt__resolvedKey;

    public QuestionAttempt() {
    }

    /**
     * Sets the column values only, and leaves both relation caches and the session empty.
     */
    public QuestionAttempt(Long id, long questionId, long lessonAttemptId, float collectedStars, int numberOfTries) {
        this.id = id;
        this.questionId = questionId;
        this.lessonAttemptId = lessonAttemptId;
        this.collectedStars = collectedStars;
        this.numberOfTries = numberOfTries;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which makes delete, refresh and update throw.
        myDao = daoSession != null ? daoSession.getQuestionAttemptDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public long getLessonAttemptId() {
        return lessonAttemptId;
    }

    public void setLessonAttemptId(long lessonAttemptId) {
        this.lessonAttemptId = lessonAttemptId;
    }

    public float getCollectedStars() {
        return collectedStars;
    }

    public void setCollectedStars(float collectedStars) {
        this.collectedStars = collectedStars;
    }

    public int getNumberOfTries() {
        return numberOfTries;
    }

    public void setNumberOfTries(int numberOfTries) {
        this.numberOfTries = numberOfTries;
    }

    /** To-one relationship, resolved on first access. */
    public Question getQuestion() {
        long __key = this.questionId;
        // For example, if question 3 was cached and setQuestionId(8) is called, 3 no longer equals
        // 8, so question 8 is loaded. If the keys match, no query runs.
        if (question__resolvedKey == null || !question__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            QuestionDao targetDao = daoSession.getQuestionDao();
            // The load happens outside the lock, and only the paired assignment of object and key
            // is synchronized.
            Question questionNew = targetDao.load(__key);
            synchronized (this) {
                question = questionNew;
                question__resolvedKey = __key;
            }
        }
        return question;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setQuestion(Question question) {
        if (question == null) {
            // questionId is a primitive long with no "none" value, so a null question is refused.
            throw new DaoException(
                    "To-one property 'questionId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.question = question;
            // The key is set to the new question's id and marked as resolved, so getQuestion
            // returns this object without a load.
            questionId = question.getId();
            question__resolvedKey = questionId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public LessonAttempt getLessonAttempt() {
        long __key = this.lessonAttemptId;
        // Same check as getQuestion but with its own resolved key, so reloading one relation never
        // clears the other's cache.
        if (lessonAttempt__resolvedKey == null || !lessonAttempt__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LessonAttemptDao targetDao = daoSession.getLessonAttemptDao();
            LessonAttempt lessonAttemptNew = targetDao.load(__key);
            synchronized (this) {
                lessonAttempt = lessonAttemptNew;
                lessonAttempt__resolvedKey = __key;
            }
        }
        return lessonAttempt;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setLessonAttempt(LessonAttempt lessonAttempt) {
        if (lessonAttempt == null) {
            throw new DaoException(
                    "To-one property 'lessonAttemptId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.lessonAttempt = lessonAttempt;
            // Keeps lessonAttemptId and its resolved key equal, so the next getLessonAttempt skips
            // the load.
            lessonAttemptId = lessonAttempt.getId();
            lessonAttempt__resolvedKey = lessonAttemptId;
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
        // delete, refresh and update need myDao from __setDaoSession and throw DaoException
        // without it.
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
