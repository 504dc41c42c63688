/*
 * Posts one notification for lessons whose deadline changed in a course status sync, grouped by
 * course. The method keeps changed deadlines, groups lesson keys by course remote id, drops
 * courses the course sync reported as new, and resolves the rest through CourseService. The
 * remaining course-to-lessons pairs go to NotificationService.
 */
package at.lanrotix.app.service.external

import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.entity.lesson.Lesson
import at.lanrotix.app.service.entity.CourseStatusSyncResult
import at.lanrotix.app.service.entity.CourseSyncResult
import at.lanrotix.app.service.local.CourseService
import at.lanrotix.app.service.local.android.NotificationService
import at.lanrotix.app.util.AllOpen

@AllOpen
class DeadlineNotificationService(private val notificationService: NotificationService,
                                  private val courseService: CourseService) {

    fun createDeadlineNotifications(courseSyncResult: CourseSyncResult,
                                    courseStatusSyncResult: CourseStatusSyncResult) {
        // A removed deadline (new null) is skipped. Two deadlines at the same instant count as
        // unchanged. Remote ids with no stored course are dropped by filterNotNull.
        courseStatusSyncResult.lessonToUpdatedDeadline.entries
                // only deadlines that are set and differ from the previous one
                .filter { (_, value) ->
                    (value.new != null) && (value.new?.toInstant() != value.old?.toInstant())
                }
                .groupBy({ (key, _) ->
                    key.categoryKey.courseKey.remoteId
                }, { (key, _) ->
                    key
                })
                .filter { (key, _) ->
                    key !in courseSyncResult.newCourses
                }
                .map { (key, value) ->
                    courseService.findByRemoteId(key)?.let { course ->
                        course to value
                    }
                }
                .filterNotNull()
                .takeIf(List<Pair<Course, List<Lesson.Key>>>::isNotEmpty)
                ?.also {
                    // This runs only when at least one course is left, so an empty result posts
                    // nothing.
                    notificationService.postDeadlinesAddedNotification(it)
                }
    }


}
