/*
 * Numbers a quiz question and links its id, its lesson and the question itself.
 */
package at.lanrotix.app.service.external.api.entity;

public class ApiQuizQuestion {

    public int number;

    public ApiQuestionId questionId;

    public ApiLesson quest;

    public ApiQuestion question;

}
