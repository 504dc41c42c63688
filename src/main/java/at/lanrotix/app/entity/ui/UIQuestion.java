/*
 * Presents a stored question through DisplayableQuestion, taking all of its styling from the
 * lesson it belongs to. The font size comes from the lesson's course, the colour from the lesson's
 * category, and the fallback image from the lesson's picture.
 */
package at.lanrotix.app.entity.ui;

import at.lanrotix.app.entity.course.FontSize;
import at.lanrotix.app.entity.question.LocalQuestion;
import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.util.data.Maybe;

public class UIQuestion<QUESTION extends Question> implements DisplayableQuestion<QUESTION> {
    private final LocalQuestion<QUESTION> question;
    private final UILesson lesson;

    public UIQuestion(LocalQuestion<QUESTION> question, UILesson lesson) {
        this.question = question;
        this.lesson = lesson;
    }

    @Override
    public QUESTION getQuestion(){
        return question.getQuestion();
    }

    @Override
    public FontSize getFontSize() {
        return getLesson().getCourse().getFontSize();
    }

    @Override
    public Maybe<Integer> getColor() {
        // Wraps the category colour with Maybe.of, so unlike a quiz question this view always
        // offers a colour.
        return Maybe.of(getLesson().getCategory().getColor());
    }

    @Override
    public Maybe<String> getFallbackImage() {
        return getLesson().getLesson().getPicture();
    }

    public UILesson getLesson() {
        return lesson;
    }
}
