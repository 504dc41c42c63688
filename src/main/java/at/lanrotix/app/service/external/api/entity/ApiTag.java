/*
 * A tag described only by its type string.
 */
package at.lanrotix.app.service.external.api.entity;

public class ApiTag {

    public String type;

    public ApiTag() {
    }

    public ApiTag(String type) {
        this.type = type;
    }
}
