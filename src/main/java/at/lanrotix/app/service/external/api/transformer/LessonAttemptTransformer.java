/*
 * Converts a lesson attempt from the API into a local LessonAttempt. The lesson key and the
 * optional user mail come from the caller through Args, and the level and timestamp come from the
 * API object.
 */
package at.lanrotix.app.service.external.api.transformer;

import at.lanrotix.app.entity.lesson.Lesson;
import at.lanrotix.app.entity.lesson.LessonAttempt;
import at.lanrotix.app.entity.lesson.LessonStudentStatus;
import at.lanrotix.app.service.external.api.entity.ApiLessonAttempt;
import at.lanrotix.app.util.data.Maybe;
import at.lanrotix.app.util.transformer.TransformationException;
import at.lanrotix.app.util.transformer.Transformer;

import org.joda.time.DateTime;

import javax.inject.Inject;

public class LessonAttemptTransformer implements Transformer<ApiLessonAttempt, LessonAttempt, LessonAttemptTransformer.Args> {

    @Inject
    public LessonAttemptTransformer() {
    }

    @Override
    public LessonAttempt transform(final ApiLessonAttempt from, final Args args) throws TransformationException {
        // from.level must match a State constant name exactly. Enum.valueOf throws
        // IllegalArgumentException for an unknown name and NullPointerException for null, not
        // TransformationException.
        final LessonStudentStatus.State state = LessonStudentStatus.State.valueOf(from.level);
        // The key's first part is left null. Joda's DateTime.parse reads the timestamp as ISO text
        // and throws on malformed input. The boolean flag is always true here.
        return new LessonAttempt(
            new LessonAttempt.Key(null, args.lessonKey),
            DateTime.parse(from.timestamp),
            true,
            state,
            args.userMail
        );
    }

    /**
     * Per-call context whose two values are copied into every attempt built with it.
     */
    public static final class Args {
        private Lesson.Key lessonKey;
        private Maybe<String> userMail;

        public Args(final Lesson.Key lessonKey, final Maybe<String> userMail) {
            this.lessonKey = lessonKey;
            this.userMail = userMail;
        }

        public Lesson.Key getLessonKey() {
            return lessonKey;
        }

        public Maybe<String> getUserMail() {
            return userMail;
        }
    }
}
