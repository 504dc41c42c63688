/*
 * Row object for COURSE_STATUS, holding per-course flags and a to-one link to the Course whose
 * primary key equals courseId. CourseStatusDao.attachEntity hands in a DaoSession via
 * __setDaoSession. That session lets getCourse load the linked Course lazily and lets delete,
 * refresh and update act on this instance, and each of these throws DaoException while no session
 * is attached. The cached Course is reloaded only when courseId differs from the key it was last
 * resolved for.
 */
package at.lanrotix.app.persistence.impl.greendao;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "COURSE_STATUS".
 */
public class CourseStatus {

    private Long id;
    private boolean archived;
    private boolean classActive;
    /**
     * Primary key of the linked Course; the column is UNIQUE, so the table holds at most one
     * status per course.
     */
    private long courseId;
    private boolean hasUnlimitedTicket;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CourseStatusDao myDao;

    /**
     * Cached result of the last getCourse or setCourse, valid only for the key in
     * course__resolvedKey.
     */
    private Course course;
    /**
     * Key the cache was resolved for; null means never resolved, so the first getCourse always
     * loads.
     */
    private transient Long course__resolvedKey;

    public CourseStatus() {
    }

    /**
     * Leaves the session unset, so getCourse, delete, refresh and update throw until the entity is
     * attached.
     */
    public CourseStatus(Long id, boolean archived, boolean classActive, long courseId, boolean hasUnlimitedTicket) {
        this.id = id;
        this.archived = archived;
        this.classActive = classActive;
        this.courseId = courseId;
        this.hasUnlimitedTicket = hasUnlimitedTicket;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session also clears myDao, detaching the active-entity calls.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCourseStatusDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public boolean getClassActive() {
        return classActive;
    }

    public void setClassActive(boolean classActive) {
        this.classActive = classActive;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public boolean getHasUnlimitedTicket() {
        return hasUnlimitedTicket;
    }

    public void setHasUnlimitedTicket(boolean hasUnlimitedTicket) {
        this.hasUnlimitedTicket = hasUnlimitedTicket;
    }

    /** To-one relationship, resolved on first access. */
    public Course getCourse() {
        // If the cache was resolved for 5 and courseId is now 7, this loads Course 7 and caches
        // it. When no Course has that id, load returns null and that null is cached, so later
        // calls with the same id skip the lookup.
        long __key = this.courseId;
        if (course__resolvedKey == null || !course__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CourseDao targetDao = daoSession.getCourseDao();
            Course courseNew = targetDao.load(__key);
            // The entity and its key are stored together under the lock, so a reader holding the
            // lock never sees a course paired with the wrong key.
            synchronized (this) {
                course = courseNew;
                course__resolvedKey = __key;
            }
        }
        return course;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setCourse(Course course) {
        // The course must already carry an id, since courseId is taken from it; storing it as the
        // resolved key lets the next getCourse return it without a database load.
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
        // Delegates to the session's CourseStatusDao, so the row matched is the one with this
        // entity's id.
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
