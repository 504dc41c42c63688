/*
 * Holds one QUESTION row in memory, together with a lazily loaded link to its Lesson. Getters and
 * setters carry the column values. Once the owning DAO has passed in a session through
 * __setDaoSession, getLesson can load the parent by lessonId, and delete, refresh and update can
 * act on this row. The cached Lesson is tied to the key it was loaded for, so changing lessonId
 * makes the next getLesson load again, while setLesson updates the object and the key together.
 */
package at.lanrotix.app.persistence.impl.greendao;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "QUESTION".
 */
public class Question {

    private Long id;
    private long remoteId;
    private int maximumStars;
    /** Not-null value. */
    private String type;
    private String image;
    /**
     * Key of the parent lesson. getLesson compares it with lesson__resolvedKey to tell whether the
     * cached Lesson is stale.
     */
    private long lessonId;
    private String audioUrl;
    private String videoUrl;
    private boolean shuffleInQuest;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient QuestionDao myDao;

    /**
     * Only valid while lesson__resolvedKey equals lessonId. The key and the session fields are
     * transient, so a deserialized copy has neither, and getLesson throws DaoException until a
     * session is set again.
     */
    private Lesson lesson;
    private transient Long lesson__resolvedKey;

    public Question() {
    }

    /**
     * Sets the column values only; the session and the lesson cache stay empty, so the object is
     * detached until a DAO attaches it.
     */
    public Question(Long id, long remoteId, int maximumStars, String type, String image, long lessonId, String audioUrl, String videoUrl, boolean shuffleInQuest) {
        this.id = id;
        this.remoteId = remoteId;
        this.maximumStars = maximumStars;
        this.type = type;
        this.image = image;
        this.lessonId = lessonId;
        this.audioUrl = audioUrl;
        this.videoUrl = videoUrl;
        this.shuffleInQuest = shuffleInQuest;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, and delete, refresh and update
        // then throw DaoException.
        myDao = daoSession != null ? daoSession.getQuestionDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(long remoteId) {
        this.remoteId = remoteId;
    }

    public int getMaximumStars() {
        return maximumStars;
    }

    public void setMaximumStars(int maximumStars) {
        this.maximumStars = maximumStars;
    }

    /** Not-null value. */
    public String getType() {
        return type;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setType(String type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean getShuffleInQuest() {
        return shuffleInQuest;
    }

    public void setShuffleInQuest(boolean shuffleInQuest) {
        this.shuffleInQuest = shuffleInQuest;
    }

    /** To-one relationship, resolved on first access. */
    public Lesson getLesson() {
        long __key = this.lessonId;
        // For example, after loading for lessonId 7, calling setLessonId(9) makes the cached key 7
        // differ from 9, so this branch loads lesson 9. When the keys are equal, the cached object
        // is returned without a query.
        if (lesson__resolvedKey == null || !lesson__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LessonDao targetDao = daoSession.getLessonDao();
            // The load runs outside the lock. Only the two assignments below are synchronized, so
            // the cached lesson and its key are set together.
            Lesson lessonNew = targetDao.load(__key);
            synchronized (this) {
                lesson = lessonNew;
                lesson__resolvedKey = __key;
            }
        }
        return lesson;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setLesson(Lesson lesson) {
        // lessonId is a primitive long and cannot express having no lesson, so null is refused.
        if (lesson == null) {
            throw new DaoException(
                    "To-one property 'lessonId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.lesson = lesson;
            // Copying the id and marking it as resolved means the next getLesson returns this same
            // object without a query.
            lessonId = lesson.getId();
            lesson__resolvedKey = lessonId;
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
        // delete, refresh and update all need the DAO set by __setDaoSession, and each throws if
        // the entity is detached.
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
