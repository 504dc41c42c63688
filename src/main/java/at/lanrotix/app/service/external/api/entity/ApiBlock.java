/*
 * One numbered question block with text blocks and answers; isText and isBlank test the type
 * string constant-first, so a null type gives false for both.
 */
package at.lanrotix.app.service.external.api.entity;

import java.util.Map;

public class ApiBlock {

    public static final String TYPE_TEXT = "TEXT";

    public static final String TYPE_BLANK = "INPUT";

    public int number;

    public String type;

    public Map<Integer, ApiTextBlock> textBlocks;

    public Map<Integer, ApiAnswer> answers;

    public boolean isText() {
        return TYPE_TEXT.equals(type);
    }

    public boolean isBlank() {
        return TYPE_BLANK.equals(type);
    }

}
