/*
 * Builds a domain lesson class status, with an optional deadline and a lock flag, from a stored
 * status row and the caller's lesson key.
 */
package at.lanrotix.app.persistence.impl.transformer;

import at.lanrotix.app.entity.lesson.Lesson;
import at.lanrotix.app.entity.lesson.LessonClassStatus;
import at.lanrotix.app.persistence.impl.greendao.LessonStatus;
import at.lanrotix.app.util.data.Maybe;
import at.lanrotix.app.util.transformer.Transformer;

import org.joda.time.DateTime;

public class LessonStatusTransformer implements Transformer<LessonStatus, LessonClassStatus, Lesson.Key> {

    @Override
    public LessonClassStatus transform(LessonStatus persistedLessonStatus, Lesson.Key lessonKey) {
        // A null deadline stays absent; a present one is passed to the DateTime constructor.
        Maybe<DateTime> deadline = Maybe.ofNullable(persistedLessonStatus.getDeadline()).map(DateTime::new);
        return new LessonClassStatus(
                new LessonClassStatus.Key(persistedLessonStatus.getId()),
                lessonKey,
                deadline,
                persistedLessonStatus.getLocked());
    }
}
