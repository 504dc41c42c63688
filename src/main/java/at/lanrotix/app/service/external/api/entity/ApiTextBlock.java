/*
 * A numbered text block with text and picture strings; isText and isSVG compare the type against
 * the two constants constant-first, so a null type yields false for both.
 */
package at.lanrotix.app.service.external.api.entity;

public class ApiTextBlock {

    public static final String TYPE_TEXT = "TEXT";

    public static final String TYPE_SVG = "LATEX";

    public long number;

    public String type;

    public String text;

    public String picture;

    public ApiTextBlock() {
    }

    public ApiTextBlock(long number, String type, String text, String picture) {
        this.number = number;
        this.type = type;
        this.text = text;
        this.picture = picture;
    }

    public boolean isText() {
        return TYPE_TEXT.equals(type);
    }

    public boolean isSVG() {
        return TYPE_SVG.equals(type);
    }

}
