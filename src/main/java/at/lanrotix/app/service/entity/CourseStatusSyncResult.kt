/*
 * Holds per-lesson deadline changes keyed by Lesson.Key; the deadline values may be null.
 */
package at.lanrotix.app.service.entity

import at.lanrotix.app.entity.lesson.Lesson
import org.joda.time.DateTime

data class CourseStatusSyncResult(val lessonToUpdatedDeadline: Map<Lesson.Key, UpdatedValue<DateTime?>>)
