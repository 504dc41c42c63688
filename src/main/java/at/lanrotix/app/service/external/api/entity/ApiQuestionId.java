/*
 * Locates a question by chapter, quest and question number.
 */
package at.lanrotix.app.service.external.api.entity;

public class ApiQuestionId {

    public int chapterNumber;

    public int questNumber;

    public int questionNumber;

}
