/*
 * Converts a locally stored lesson attempt and its question attempts into the ApiLessonAttempt
 * sent to the remote API. transform follows the attempt's nested key from lesson to category to
 * course to collect each level's remote id. It renders the timestamp and state as text and passes
 * the question attempts, null data and the injected ApiQuestionAttemptTransformer to
 * TransformationUtil.transformAll.
 */
package at.lanrotix.app.service.external.api.transformer;

import at.lanrotix.app.entity.LocalRemoteEntity;
import at.lanrotix.app.entity.category.Category;
import at.lanrotix.app.entity.lesson.Lesson;
import at.lanrotix.app.entity.lesson.LessonAttempt;
import at.lanrotix.app.entity.question.QuestionAttempt;
import at.lanrotix.app.service.external.api.entity.ApiLessonAttempt;
import at.lanrotix.app.util.transformer.TransformationException;
import at.lanrotix.app.util.transformer.Transformer;

import java.util.List;

import javax.inject.Inject;

public class ApiLessonAttemptTransformer implements Transformer<LessonAttempt, ApiLessonAttempt, List<QuestionAttempt>> {

    private final ApiQuestionAttemptTransformer apiQuestionAttemptTransformer;

    @Inject
    public ApiLessonAttemptTransformer(ApiQuestionAttemptTransformer apiQuestionAttemptTransformer) {
        this.apiQuestionAttemptTransformer = apiQuestionAttemptTransformer;
    }

    @Override
    public ApiLessonAttempt transform(LessonAttempt lessonAttempt, List<QuestionAttempt> questionAttempts) throws TransformationException {
        // All three remote ids come from keys nested in the attempt key, so no lesson, category or
        // course entity has to be loaded.
        Lesson.Key lesson = lessonAttempt.getKey().getLessonKey();
        Category.Key category = lesson.getCategoryKey();
        LocalRemoteEntity.Key course = category.getCourseKey();

        // The course remote id is cast to Long, so an id of another type throws
        // ClassCastException, and a null timestamp or state throws NullPointerException on
        // toString.
        return new ApiLessonAttempt(
                (Long) course.getRemoteId(),
                category.getRemoteId(),
                lesson.getRemoteId(),
                lessonAttempt.getTimestamp().toString(),
                lessonAttempt.getState().toString(),
                TransformationUtil.transformAll(questionAttempts, null, apiQuestionAttemptTransformer)
        );
    }

}
