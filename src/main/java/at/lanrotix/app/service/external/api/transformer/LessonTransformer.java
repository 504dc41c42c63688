/*
 * Builds a local Lesson from an API lesson, keyed by the lesson number inside the given category.
 */
package at.lanrotix.app.service.external.api.transformer;

import at.lanrotix.app.entity.category.Category;
import at.lanrotix.app.entity.lesson.Lesson;
import at.lanrotix.app.service.external.api.entity.ApiLesson;
import at.lanrotix.app.util.data.Maybe;
import at.lanrotix.app.util.transformer.TransformationException;
import at.lanrotix.app.util.transformer.Transformer;

import javax.inject.Inject;

public class LessonTransformer implements Transformer<ApiLesson, Lesson, Category> {

    @Inject
    public LessonTransformer() {
    }

    @Override
    public Lesson transform(final ApiLesson from, final Category category) throws TransformationException {
        // The key's first part is null. Picture and bookUrl may be absent, so they are wrapped in
        // Maybe. The category argument must be non-null, because its key is read directly.
        return new Lesson(new Lesson.Key(null, from.number, category.getKey()),
            from.name,
            from.purchaseOnly,
            from.maxStars,
            Maybe.ofNullable(from.picture),
            Maybe.ofNullable(from.bookUrl)
        );
    }
}
