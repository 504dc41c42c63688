/*
 * Holds one TEXT_BLOCK row with lazily loaded links to its Question and, when their ids are set,
 * to an Answer and a Block. Once __setDaoSession has given it a session, each relation getter
 * loads its target through that session's DAO. It caches the target together with the id it was
 * loaded for and reloads only when the id field has changed. The relation setters update the
 * object, the id and the cache key together. delete, refresh and update, and any getter that has
 * to load, fail with DaoException while no session is set.
 */
package at.lanrotix.app.persistence.impl.greendao;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "TEXT_BLOCK".
 */
public class TextBlock {

    private Long id;
    private long number;
    /** Not-null value. */
    private String type;
    private String text;
    private String svg;
    /**
     * Primitive, so a text block always points to a question id; answerId and blockId are boxed
     * and may be null.
     */
    private long questionId;
    private Long answerId;
    private Long blockId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TextBlockDao myDao;

    private Question question;
    /**
     * Id the cached question was loaded for; null means nothing is cached yet.
     */
    private transient Long question__resolvedKey;

    private Answer answer;
    private transient Long answer__resolvedKey;

    private Block block;
    private transient Long block__resolvedKey;

    public TextBlock() {
    }

    public TextBlock(Long id, long number, String type, String text, String svg, long questionId, Long answerId, Long blockId) {
        this.id = id;
        this.number = number;
        this.type = type;
        this.text = text;
        this.svg = svg;
        this.questionId = questionId;
        this.answerId = answerId;
        this.blockId = blockId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null too, so delete, refresh and update
        // throw.
        myDao = daoSession != null ? daoSession.getTextBlockDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getNumber() {
        return number;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    /** Not-null value. */
    public String getType() {
        return type;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSvg() {
        return svg;
    }

    public void setSvg(String svg) {
        this.svg = svg;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public Long getAnswerId() {
        return answerId;
    }

    public void setAnswerId(Long answerId) {
        this.answerId = answerId;
    }

    public Long getBlockId() {
        return blockId;
    }

    public void setBlockId(Long blockId) {
        this.blockId = blockId;
    }

    /** To-one relationship, resolved on first access. */
    public Question getQuestion() {
        long __key = this.questionId;
        // Compares the cached key with the current questionId; e.g. cached 5 after
        // setQuestionId(7) forces a reload of question 7.
        if (question__resolvedKey == null || !question__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            QuestionDao targetDao = daoSession.getQuestionDao();
            // The load runs outside the lock; only the two assignments below are synchronized, so
            // they change together.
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
        // questionId is a primitive long and cannot hold null, so a null question is refused here.
        if (question == null) {
            throw new DaoException(
                    "To-one property 'questionId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.question = question;
            // Unboxing the question's Long id throws NullPointerException if that question has no
            // id yet, so it must be stored before being assigned.
            questionId = question.getId();
            question__resolvedKey = questionId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Answer getAnswer() {
        Long __key = this.answerId;
        // With a null answerId the cache key stays null, so the branch is taken on every call and
        // the session is consulted each time.
        if (answer__resolvedKey == null || !answer__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AnswerDao targetDao = daoSession.getAnswerDao();
            Answer answerNew = targetDao.load(__key);
            synchronized (this) {
                answer = answerNew;
                answer__resolvedKey = __key;
            }
        }
        return answer;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setAnswer(Answer answer) {
        synchronized (this) {
            this.answer = answer;
            // A null answer clears both answerId and the cache key.
            answerId = answer == null ? null : answer.getId();
            answer__resolvedKey = answerId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Block getBlock() {
        Long __key = this.blockId;
        // Same caching rule as getAnswer: a null blockId never counts as resolved.
        if (block__resolvedKey == null || !block__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BlockDao targetDao = daoSession.getBlockDao();
            Block blockNew = targetDao.load(__key);
            synchronized (this) {
                block = blockNew;
                block__resolvedKey = __key;
            }
        }
        return block;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setBlock(Block block) {
        synchronized (this) {
            this.block = block;
            blockId = block == null ? null : block.getId();
            block__resolvedKey = blockId;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only through __setDaoSession; without it there is no DAO to forward to.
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
