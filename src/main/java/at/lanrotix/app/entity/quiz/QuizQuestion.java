/*
 * A question at a numbered place in a quiz, shown through DisplayableQuestion. It carries its own
 * font size and optional image rather than taking them from a lesson.
 */
package at.lanrotix.app.entity.quiz;

import at.lanrotix.app.entity.course.FontSize;
import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.entity.ui.DisplayableQuestion;
import at.lanrotix.app.util.data.Maybe;

public class QuizQuestion<QUESTION extends Question> implements DisplayableQuestion<QUESTION> {
    /**
     * Position of the question within its quiz, stored as the caller gives it; nothing here checks
     * its range or uniqueness.
     */
    private final int number;
    private final QUESTION question;
    private final FontSize fontSize;
    private final Maybe<String> questImage;

    public QuizQuestion(final int number, final QUESTION question, final FontSize fontSize, final Maybe<String> questImage) {
        this.number = number;
        this.question = question;
        this.fontSize = fontSize;
        this.questImage = questImage;
    }

    public int getNumber() {
        return number;
    }

    @Override
    public QUESTION getQuestion(){
        return question;
    }

    @Override
    public FontSize getFontSize() {
        return fontSize;
    }

    /**
     * Always absent: a quiz question has no colour of its own to offer.
     */
    @Override
    public Maybe<Integer> getColor() {
        return Maybe.absent();
    }

    /**
     * The quiz's own image for this question serves as the fallback image.
     */
    @Override
    public Maybe<String> getFallbackImage() {
        return questImage;
    }
}
