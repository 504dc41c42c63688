/*
 * Groups three lesson attempts under first, levelUp and last; each stays null when the object is
 * built with the empty constructor.
 */
package at.lanrotix.app.service.external.api.entity;

public class ApiLessonAttemptWrapper {

    public ApiLessonAttempt first;

    public ApiLessonAttempt levelUp;

    public ApiLessonAttempt last;

    public ApiLessonAttemptWrapper() {
    }

    public ApiLessonAttemptWrapper(ApiLessonAttempt first, ApiLessonAttempt levelUp, ApiLessonAttempt last) {
        this.first = first;
        this.levelUp = levelUp;
        this.last = last;
    }

}
