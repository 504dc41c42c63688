package at.lanrotix.app.persistence.impl.greendao;

/**
 * Entity mapped to table "BLOCK".
 */
public class Block {

    private Long id;
    private long remoteId;
    /** Not-null value. */
    private String type;
    private long questionId;

    public Block() {
    }

    public Block(Long id, long remoteId, String type, long questionId) {
        this.id = id;
        this.remoteId = remoteId;
        this.type = type;
        this.questionId = questionId;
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

    /** Not-null value. */
    public String getType() {
        return type;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setType(String type) {
        this.type = type;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

}
