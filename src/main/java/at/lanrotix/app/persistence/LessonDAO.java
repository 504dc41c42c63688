/*
 * Stores lessons as children of categories. It adds lookup across a whole course, and lookup of
 * one lesson by course, chapter and lesson remote ids, which comes back as a Maybe.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.entity.category.Category;
import at.lanrotix.app.entity.lesson.Lesson;
import at.lanrotix.app.util.data.Maybe;

import java.util.List;

public interface LessonDAO extends DAO<Lesson>, RemoteChildDAO<Lesson, Category> {

    List<Lesson> findByCourseId(long courseRemoteId);

    Maybe<Lesson> findByCourseAndChapterAndRemoteId(long courseRemoteId, long chapterRemoteId, long lessonRemoteId);
}
