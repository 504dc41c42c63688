package at.lanrotix.app.persistence.impl.greendao;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "EVALUATION_QUEST".
 */
public class EvaluationQuest {

    private Long id;
    /** Not-null value. */
    private String remoteId;
    /** Not-null value. */
    private String evaluationQuestRemoteId;
    private long courseId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient EvaluationQuestDao myDao;

    private Course course;
    private transient Long course__resolvedKey;

    public EvaluationQuest() {
    }

    public EvaluationQuest(Long id, String remoteId, String evaluationQuestRemoteId, long courseId) {
        this.id = id;
        this.remoteId = remoteId;
        this.evaluationQuestRemoteId = evaluationQuestRemoteId;
        this.courseId = courseId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getEvaluationQuestDao() : null;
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
    public String getEvaluationQuestRemoteId() {
        return evaluationQuestRemoteId;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setEvaluationQuestRemoteId(String evaluationQuestRemoteId) {
        this.evaluationQuestRemoteId = evaluationQuestRemoteId;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    /** To-one relationship, resolved on first access. */
    public Course getCourse() {
        long __key = this.courseId;
        if (course__resolvedKey == null || !course__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CourseDao targetDao = daoSession.getCourseDao();
            Course courseNew = targetDao.load(__key);
            synchronized (this) {
                course = courseNew;
                course__resolvedKey = __key;
            }
        }
        return course;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setCourse(Course course) {
        if (course == null) {
            throw new DaoException(
                    "To-one property 'courseId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.course = course;
            courseId = course.getId();
            course__resolvedKey = courseId;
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
