/*
 * Lesson tag persistence contract: DAO plus ChildDAO with Lesson as parent.
 */
package at.lanrotix.app.persistence

import at.lanrotix.app.entity.lesson.Lesson
import at.lanrotix.app.entity.lesson.LessonTag

interface LessonTagDAO: DAO<LessonTag>, ChildDAO<LessonTag, Lesson>
