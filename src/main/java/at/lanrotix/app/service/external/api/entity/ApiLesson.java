/*
 * A numbered lesson with a name, a star maximum, a purchase-only flag, picture and book url
 * strings, tags, and its questions as content.
 */
package at.lanrotix.app.service.external.api.entity;

import java.util.List;

public class ApiLesson {

    public long number;

    public String name;

    /**
     * Held as float here, while each ApiQuestion holds its maxStars as int.
     */
    public float maxStars;

    public boolean purchaseOnly;

    public String picture;

    public String bookUrl;

    public List<ApiTag> tags;

    public List<ApiQuestion> content;

    public ApiLesson() {
    }

    public ApiLesson(long number, String name, float maxStars, boolean purchaseOnly, String picture, String bookUrl, List<ApiTag> tags, List<ApiQuestion> content) {
        this.number = number;
        this.name = name;
        this.maxStars = maxStars;
        this.purchaseOnly = purchaseOnly;
        this.picture = picture;
        this.bookUrl = bookUrl;
        this.tags = tags;
        this.content = content;
    }

}
