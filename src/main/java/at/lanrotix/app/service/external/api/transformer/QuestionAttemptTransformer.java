/*
 * Builds a local QuestionAttempt from an API question attempt, linking it to a question and a
 * lesson attempt whose keys the caller passes as a pair.
 */
package at.lanrotix.app.service.external.api.transformer;

import at.lanrotix.app.entity.lesson.LessonAttempt;
import at.lanrotix.app.entity.question.LocalQuestion;
import at.lanrotix.app.entity.question.QuestionAttempt;
import at.lanrotix.app.service.external.api.entity.ApiQuestionAttempt;
import at.lanrotix.app.util.transformer.TransformationException;
import at.lanrotix.app.util.transformer.Transformer;

import javax.inject.Inject;

import kotlin.Pair;

public class QuestionAttemptTransformer implements Transformer<ApiQuestionAttempt, QuestionAttempt, Pair<LocalQuestion.Key, LessonAttempt.Key>> {
    @Inject
    public QuestionAttemptTransformer() { }

    @Override
    public QuestionAttempt transform(final ApiQuestionAttempt from, final Pair<LocalQuestion.Key, LessonAttempt.Key> args) throws TransformationException {
        // The pair's first element is the question key and its second is the lesson attempt key,
        // with a null first part before them. Stars and attempts are copied unchanged.
        return new QuestionAttempt(
            new QuestionAttempt.Key(null, args.getFirst(), args.getSecond()),
            from.stars,
            from.attempts
        );
    }
}
