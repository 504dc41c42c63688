/*
 * Maps a stored question attempt to the ApiQuestionAttempt sent to the remote API. It takes the
 * question's remote id from the attempt key and copies the collected nuts and the number of tries,
 * and it never reads the Void data argument.
 */
package at.lanrotix.app.service.external.api.transformer;

import at.lanrotix.app.entity.question.QuestionAttempt;
import at.lanrotix.app.service.external.api.entity.ApiQuestionAttempt;
import at.lanrotix.app.util.transformer.TransformationException;
import at.lanrotix.app.util.transformer.Transformer;

import javax.inject.Inject;

public class ApiQuestionAttemptTransformer implements Transformer<QuestionAttempt, ApiQuestionAttempt, Void> {

    @Inject
    public ApiQuestionAttemptTransformer() {}

    @Override
    public ApiQuestionAttempt transform(QuestionAttempt questionAttempt, Void data) throws TransformationException {
        return new ApiQuestionAttempt(
                questionAttempt.getKey().getQuestionKey().getRemoteId(),
                questionAttempt.getCollectedNuts(),
                questionAttempt.getNumberOfTries()
        );
    }

}
