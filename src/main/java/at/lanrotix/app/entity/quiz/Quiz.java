/*
 * Pairs a quiz's info with its list of questions. Equality and hash code are built from both
 * fields, so two quizzes with equal info and equal question lists compare equal. The list
 * reference is stored as given, so changes made to it through the caller's reference also show up
 * here.
 */
package at.lanrotix.app.entity.quiz;

import at.lanrotix.app.util.data.Objects;

import java.util.List;

public class Quiz {

    private final QuizInfo quizInfo;
    private final List<QuizQuestion<?>> questions;

    public Quiz(QuizInfo quizInfo, List<QuizQuestion<?>> questions) {
        this.quizInfo = quizInfo;
        this.questions = questions;
    }

    public QuizInfo getQuizInfo() {
        return quizInfo;
    }

    public List<QuizQuestion<?>> getQuestions() {
        return questions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals a plain Quiz, even
        // when its fields match.
        if (o == null || getClass() != o.getClass()) return false;
        Quiz quiz = (Quiz) o;
        return Objects.equal(quizInfo, quiz.quizInfo) &&
                Objects.equal(questions, quiz.questions);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(quizInfo, questions);
    }

    @Override
    public String toString() {
        return "Quiz{" +
                "quizInfo=" + quizInfo +
                ", questions=" + questions +
                '}';
    }
}
