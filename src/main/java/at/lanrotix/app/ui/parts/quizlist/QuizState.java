/*
 * Four plain states a quiz can be in, with no fields or behaviour.
 */
package at.lanrotix.app.ui.parts.quizlist;

public enum QuizState {
    ACTIVE,
    OVERDUE,
    FINISHED,
    UPCOMING
}
