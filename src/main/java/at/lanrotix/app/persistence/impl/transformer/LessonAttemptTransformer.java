/*
 * Converts a stored lesson attempt row into a domain lesson attempt under the caller's lesson key,
 * turning stored times into Joda DateTime values and the state string into an enum.
 */
package at.lanrotix.app.persistence.impl.transformer;

import at.lanrotix.app.entity.lesson.Lesson;
import at.lanrotix.app.entity.lesson.LessonStudentStatus;
import at.lanrotix.app.persistence.impl.greendao.LessonAttempt;
import at.lanrotix.app.util.data.Maybe;
import at.lanrotix.app.util.transformer.Transformer;

import org.joda.time.DateTime;

public class LessonAttemptTransformer implements Transformer<LessonAttempt, at.lanrotix.app.entity.lesson.LessonAttempt, Lesson.Key> {
    @Override
    public at.lanrotix.app.entity.lesson.LessonAttempt transform(LessonAttempt persistedLessonAttempt, Lesson.Key lessonKey) {
        // A null timestamp stays a plain null rather than a Maybe; otherwise the value from
        // getTime() becomes a DateTime in the default time zone.
        DateTime timestamp = (persistedLessonAttempt.getTimestamp() == null) ? null : new DateTime(persistedLessonAttempt.getTimestamp().getTime());
        // valueOf needs the exact enum constant name; any other string throws
        // IllegalArgumentException and a null one throws NullPointerException.
        LessonStudentStatus.State state = LessonStudentStatus.State.valueOf(persistedLessonAttempt.getState());

        at.lanrotix.app.entity.lesson.LessonAttempt.Key attemptKey =
                new at.lanrotix.app.entity.lesson.LessonAttempt.Key(persistedLessonAttempt.getId(), lessonKey);

        Maybe<DateTime> lastTimeNotified = Maybe.ofNullable(persistedLessonAttempt.getLastTimeNotified() != null ? new DateTime(persistedLessonAttempt.getLastTimeNotified().getTime()) : null);

        return new at.lanrotix.app.entity.lesson.LessonAttempt(
                attemptKey,
                timestamp,
                persistedLessonAttempt.getSynced(),
                state,
                Maybe.ofNullable(persistedLessonAttempt.getUserMail()),
                lastTimeNotified);
    }
}
