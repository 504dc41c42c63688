/*
 * Holds one answer option: its number, plain text, numbered text blocks and whether it is correct,
 * set field by field or through the full constructor.
 */
package at.lanrotix.app.service.external.api.entity;

import java.util.Map;

public class ApiAnswer {

    public int number;

    public String text;

    public Map<Integer, ApiTextBlock> textBlocks;

    public boolean correct;

    public ApiAnswer() {
    }

    public ApiAnswer(int number, String text, Map<Integer, ApiTextBlock> textBlocks, boolean correct) {
        this.number = number;
        this.text = text;
        this.textBlocks = textBlocks;
        this.correct = correct;
    }

}
