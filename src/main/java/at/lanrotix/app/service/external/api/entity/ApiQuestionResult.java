/*
 * Result for one test question: its number, type string, correctness, the chosen parts, and an
 * optional yes flag and text.
 */
package at.lanrotix.app.service.external.api.entity;

import java.util.List;

public class ApiQuestionResult {

    public int testQuestionNumber;

    public String questionType;

    public boolean correct;

    public List<ApiQuestionResultPart> parts;

    /**
     * Boxed Boolean, so it may be null in addition to true or false.
     */
    public Boolean yes;

    public String text;

    public ApiQuestionResult() {
    }

    public ApiQuestionResult(int testQuestionNumber, String questionType, boolean correct, List<ApiQuestionResultPart> parts, Boolean yes, String text) {
        this.testQuestionNumber = testQuestionNumber;
        this.questionType = questionType;
        this.correct = correct;
        this.parts = parts;
        this.yes = yes;
        this.text = text;
    }
}
