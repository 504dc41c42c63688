package at.lanrotix.app.persistence.impl.greendao;

/**
 * Entity mapped to table "STORE_FILTER".
 */
public class StoreFilter {

    private Long id;
    /** Not-null value. */
    private String key;
    /** Not-null value. */
    private String name;
    /** Not-null value. */
    private String category;
    private Boolean isActive;

    public StoreFilter() {
    }

    public StoreFilter(Long id, String key, String name, String category, Boolean isActive) {
        this.id = id;
        this.key = key;
        this.name = name;
        this.category = category;
        this.isActive = isActive;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Not-null value. */
    public String getKey() {
        return key;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setKey(String key) {
        this.key = key;
    }

    /** Not-null value. */
    public String getName() {
        return name;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setName(String name) {
        this.name = name;
    }

    /** Not-null value. */
    public String getCategory() {
        return category;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setCategory(String category) {
        this.category = category;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

}
