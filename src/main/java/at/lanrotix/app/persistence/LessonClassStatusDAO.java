/*
 * Stores lesson class statuses, one per lesson, and adds lookup by course, category and lesson
 * ids.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.entity.lesson.Lesson;
import at.lanrotix.app.entity.lesson.LessonClassStatus;

import java.util.List;

public interface LessonClassStatusDAO extends DAO<LessonClassStatus>, SingleChildDAO<LessonClassStatus, Lesson> {

    List<LessonClassStatus> findBy(Long courseId, Long categoryId, Long lessonId);
}
