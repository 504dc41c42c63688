/*
 * Builds a domain question attempt from a stored row, copying stars collected and number of tries,
 * with a key built from the row id and two caller keys.
 */
package at.lanrotix.app.persistence.impl.transformer;

import at.lanrotix.app.entity.lesson.LessonAttempt;
import at.lanrotix.app.entity.question.LocalQuestion;
import at.lanrotix.app.persistence.impl.greendao.QuestionAttempt;
import at.lanrotix.app.util.data.Pair;
import at.lanrotix.app.util.transformer.Transformer;

public class QuestionAttemptTransformer implements Transformer<QuestionAttempt, at.lanrotix.app.entity.question.QuestionAttempt, Pair<LocalQuestion.Key, LessonAttempt.Key>> {
    @Override
    public at.lanrotix.app.entity.question.QuestionAttempt transform(QuestionAttempt persistedQuestionAttempt, Pair<LocalQuestion.Key, LessonAttempt.Key> keys) {
        // The pair's order matters: the first element must be the question key and the second the
        // lesson attempt key.
        at.lanrotix.app.entity.question.QuestionAttempt.Key key = new at.lanrotix.app.entity.question.QuestionAttempt.Key(persistedQuestionAttempt.getId(), keys.getFirst(), keys.getSecond());

        return new at.lanrotix.app.entity.question.QuestionAttempt(
                key,
                persistedQuestionAttempt.getCollectedStars(),
                persistedQuestionAttempt.getNumberOfTries());
    }
}
