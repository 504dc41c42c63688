/*
 * Plain data holder for one row of the COURSE table, where each field mirrors one column and
 * CourseDao reads and writes rows through the full constructor and the getters and setters.
 * Wrapper-typed fields (Long, Boolean) may be null and map to nullable columns, while the
 * primitives remoteId and version always carry a value. The String fields marked not-null must be
 * set before saving, because CourseDao binds them without a null check and the table declares
 * those columns NOT NULL.
 */
package at.lanrotix.app.persistence.impl.greendao;

/**
 * Entity mapped to table "COURSE".
 */
public class Course {

    /**
     * Primary key; null means the row has not been inserted yet, and CourseDao.hasKey reports
     * false until an id is set here or written back after insert.
     */
    private Long id;
    /**
     * Primitive, so it is always stored (0 if never set); its column has the index
     * IDX_COURSE_REMOTE_ID, so lookups by it need not scan the table.
     */
    private long remoteId;
    /** Not-null value. */
    private String title;
    /** Not-null value. */
    private String publisher;
    /** Not-null value. */
    private String description;
    /**
     * Optional; a null value is left unbound on write, stored as SQL NULL and read back as null.
     */
    private String icon;
    private String selfAssessmentPicture;
    /**
     * Stored in a NOT NULL INTEGER column; a Course built with the no-arg constructor saves 0
     * unless this is set.
     */
    private int version;
    /** Not-null value. */
    private String type;
    /**
     * Optional link value; null round-trips as SQL NULL through CourseDao's isNull checks.
     */
    private Long fullCourseId;
    private String fullCourseProductId;
    /** Not-null value. */
    private String fontSize;
    private String bookUrl;
    private String productUrl;
    private String className;
    /**
     * Separate from id: CourseStatus finds its Course with CourseDao.load, which looks up the
     * primary key id, not this column.
     */
    private Long courseId;
    private Long storeClassCourseId;
    private Long storeDemoClassCourseId;
    /**
     * Three states: true and false are stored as 1 and 0 in a BIT column, and null is stored as
     * SQL NULL, so "unknown" stays distinct from false.
     */
    private Boolean ebookPlusAvailable;

    /**
     * Leaves the wrappers and strings null and the primitives zero; title, publisher, description,
     * type and fontSize must be set before this entity is saved.
     */
    public Course() {
    }

    /**
     * Parameter order matches column order 0 to 18, which CourseDao.readEntity relies on when it
     * passes cursor values positionally; many neighbours share a type, so reordering parameters
     * would silently swap values rather than fail to compile.
     */
    public Course(Long id, long remoteId, String title, String publisher, String description, String icon, String selfAssessmentPicture, int version, String type, Long fullCourseId, String fullCourseProductId, String fontSize, String bookUrl, String productUrl, String className, Long courseId, Long storeClassCourseId, Long storeDemoClassCourseId, Boolean ebookPlusAvailable) {
        this.id = id;
        this.remoteId = remoteId;
        this.title = title;
        this.publisher = publisher;
        this.description = description;
        this.icon = icon;
        this.selfAssessmentPicture = selfAssessmentPicture;
        this.version = version;
        this.type = type;
        this.fullCourseId = fullCourseId;
        this.fullCourseProductId = fullCourseProductId;
        this.fontSize = fontSize;
        this.bookUrl = bookUrl;
        this.productUrl = productUrl;
        this.className = className;
        this.courseId = courseId;
        this.storeClassCourseId = storeClassCourseId;
        this.storeDemoClassCourseId = storeDemoClassCourseId;
        this.ebookPlusAvailable = ebookPlusAvailable;
    }

    public Long getId() {
        return id;
    }

    /**
     * Also called by CourseDao after an insert to store the row id SQLite assigned.
     */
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
    public String getTitle() {
        return title;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setTitle(String title) {
        this.title = title;
    }

    /** Not-null value. */
    public String getPublisher() {
        return publisher;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    /** Not-null value. */
    public String getDescription() {
        return description;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSelfAssessmentPicture() {
        return selfAssessmentPicture;
    }

    public void setSelfAssessmentPicture(String selfAssessmentPicture) {
        this.selfAssessmentPicture = selfAssessmentPicture;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /** Not-null value. */
    public String getType() {
        return type;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setType(String type) {
        this.type = type;
    }

    public Long getFullCourseId() {
        return fullCourseId;
    }

    public void setFullCourseId(Long fullCourseId) {
        this.fullCourseId = fullCourseId;
    }

    public String getFullCourseProductId() {
        return fullCourseProductId;
    }

    public void setFullCourseProductId(String fullCourseProductId) {
        this.fullCourseProductId = fullCourseProductId;
    }

    /** Not-null value. */
    public String getFontSize() {
        return fontSize;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public String getBookUrl() {
        return bookUrl;
    }

    public void setBookUrl(String bookUrl) {
        this.bookUrl = bookUrl;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public Long getStoreClassCourseId() {
        return storeClassCourseId;
    }

    public void setStoreClassCourseId(Long storeClassCourseId) {
        this.storeClassCourseId = storeClassCourseId;
    }

    public Long getStoreDemoClassCourseId() {
        return storeDemoClassCourseId;
    }

    public void setStoreDemoClassCourseId(Long storeDemoClassCourseId) {
        this.storeDemoClassCourseId = storeDemoClassCourseId;
    }

    public Boolean getEbookPlusAvailable() {
        return ebookPlusAvailable;
    }

    public void setEbookPlusAvailable(Boolean ebookPlusAvailable) {
        this.ebookPlusAvailable = ebookPlusAvailable;
    }

}
