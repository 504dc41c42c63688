/*
 * Counts of correct and total questions, and of achieved and maximum stars.
 */
package at.lanrotix.app.service.external.api.entity;

public class ApiQuizResult {

    public int correctlyAnsweredQuestions;

    public int totalQuestions;

    public int achievedStars;

    public int maxStars;

}
