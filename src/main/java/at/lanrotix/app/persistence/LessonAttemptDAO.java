/*
 * Stores lesson attempts as children of lessons. It adds queries by sync state, by course,
 * category and lesson ids, and by an optional user uuid, plus a total count.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.entity.lesson.Lesson;
import at.lanrotix.app.entity.lesson.LessonAttempt;
import at.lanrotix.app.util.data.Maybe;

import java.util.List;

public interface LessonAttemptDAO extends DAO<LessonAttempt>, ChildDAO<LessonAttempt, Lesson> {

    List<LessonAttempt> allSynced();

    List<LessonAttempt> allUnsynced();

    List<LessonAttempt> findBy(Long courseId, Long categoryId, Long lessonId);

    List<LessonAttempt> allByUser(Maybe<String> userUuid);

    List<LessonAttempt> allNotByUser(Maybe<String> userUuid);

    long count();
}
