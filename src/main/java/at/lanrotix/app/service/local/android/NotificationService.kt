/*
 * Builds and posts the app's system notifications on three channels: app updates, lessons ready to
 * repeat and new lesson deadlines. On Android O and later, init must run first so that the channel
 * ids the builders refer to exist. Each post method picks its text from string resources and wraps
 * a target Intent in a PendingIntent. The request code of that PendingIntent is the same id later
 * passed to notify. Ids come from NotificationIdService, and the lesson path filters and ranks
 * statuses before two helpers format its title and text.
 */
package at.lanrotix.app.service.local.android

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import at.lanrotix.app.R
import at.lanrotix.app.entity.UpdateInfo
import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.entity.lesson.Lesson
import at.lanrotix.app.entity.lesson.LessonStudentStatus
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.ui.util.Dispatcher
import at.lanrotix.app.util.AllOpen
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.data.Maps

import org.joda.time.DateTime

@AllOpen
class NotificationService(
        private val context: Context,
        private val notificationIdService: NotificationIdService,
        private val analytics: Analytics
) {

    /**
     * Looked up on each call rather than kept in a field; the cast relies on the system returning
     * a NotificationManager for this service name.
     */
    private fun getNotificationManager(): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    companion object {
        /**
         * Channel ids: init registers these exact strings and every builder names one of them, so
         * a change must be made in both places.
         */
        private const val NOTIFICATION_CHANNEL_UPDATE = "update"
        private const val NOTIFICATION_CHANNEL_REPEAT = "repeat"
        private const val NOTIFICATION_CHANNEL_DEADLINES = "deadlines"

        private val logger = LoggerFactory.getLogger(NotificationService::class.java)
    }

    // use this icon as the small icon for all notifications
    private val smallIconRes = R.drawable.brand_logo_white

    /**
     * Decoded again on every call; used by the deadline and lesson notifications but not by the
     * update notification.
     */
    private fun getLargeIcon()
            = BitmapFactory.decodeResource(context.resources, R.drawable.notifications_large)

    /**
     * Channels exist only from API 26 on, and NotificationCompat ignores the channel id on older
     * versions, so returning early is enough there.
     */
    fun init() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // on Android before version O, notification channels where not available
            return
        }

        val manager = getNotificationManager()

        manager.createNotificationChannel(
                NotificationChannel(NOTIFICATION_CHANNEL_UPDATE,
                        context.getString(R.string.notification_channel_update),
                        NotificationManager.IMPORTANCE_DEFAULT)
        )

        manager.createNotificationChannel(
                NotificationChannel(NOTIFICATION_CHANNEL_REPEAT,
                        context.getString(R.string.notification_channel_repeat),
                        NotificationManager.IMPORTANCE_DEFAULT)
        )

        manager.createNotificationChannel(
                NotificationChannel(NOTIFICATION_CHANNEL_DEADLINES,
                        context.getString(R.string.notification_channel_deadlines),
                        NotificationManager.IMPORTANCE_DEFAULT)
        )
    }

    /**
     * Posts a notification about new lesson deadlines in some courses.
     *
     * All courses are posted in one notification.
     */
    fun postDeadlinesAddedNotification(coursesWithLessonsWithNewDeadline: List<Pair<Course, List<Lesson.Key>>>) {
        // An empty list posts nothing and takes no notification id.
        if (coursesWithLessonsWithNewDeadline.isEmpty()) {
            return
        }

        val contentText: String
        val intent: Intent

        if (coursesWithLessonsWithNewDeadline.size == 1) {
            // single course

            val courseWithLessonsWithNewDeadline = coursesWithLessonsWithNewDeadline.single()
            val course = courseWithLessonsWithNewDeadline.first
            val lessonKeysWithNewDeadline = courseWithLessonsWithNewDeadline.second

            // Example: one course with keys [a, b] uses the multiple-deadlines string, while [a]
            // or an empty key list uses the single-deadline string.
            if (lessonKeysWithNewDeadline.size > 1) {
                contentText = String.format(
                        context.getString(R.string.notification_deadlines_single_course_multiple_deadlines_content),
                        course.title
                )
            } else {
                contentText = String.format(
                        context.getString(R.string.notification_deadlines_single_course_content),
                        course.title
                )
            }

            // singleOrNull passes a lesson id only when exactly one key is present and null
            // otherwise; course.id must be set, since !! throws on null.
            intent = Dispatcher.getCourseIntent(context, course.id!!, lessonKeysWithNewDeadline.singleOrNull()?.id)

        } else {
            // multiple courses

            val firstCourse = coursesWithLessonsWithNewDeadline
                    .sortedBy { it.first.remoteId }
                    .first()
                    .first
            // The course with the smallest remoteId names the notification and the rest are
            // counted, so for three courses the string gets that title and 2.
            contentText = String.format(
                    context.getString(R.string.notification_deadlines_multiple_courses_content),
                    firstCourse.title,
                    coursesWithLessonsWithNewDeadline.size - 1
            )

            // With several courses no single course is the target, so the home screen opens
            // instead.
            intent = Dispatcher.getHomeIntent(context, bringToFront = true)
        }

        val notificationId = notificationIdService.getDynamicNotificationId()
        // The notification id doubles as the request code; FLAG_CANCEL_CURRENT drops an earlier
        // PendingIntent with the same code and intent, and FLAG_IMMUTABLE is added from API 23,
        // where it exists.
        val pendingIntent = PendingIntent.getActivity(context, notificationId, intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else
                    PendingIntent.FLAG_CANCEL_CURRENT)

        // BigTextStyle repeats contentText so that long course titles show in full when expanded.
        val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_DEADLINES)
                .setSmallIcon(smallIconRes)
                .setLargeIcon(getLargeIcon())
                .setContentTitle(context.getString(R.string.notification_deadlines_title))
                .setContentText(contentText)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(context, R.color.primary))
                .setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
                .build()

        getNotificationManager().notify(notificationId, notification)
    }

    /**
     * Opens the store listing for this app's own package through the market URI;
     * updateInfo.message is the only dynamic text, and no large icon or expanded style is set.
     */
    fun postUpdateNotification(updateInfo: UpdateInfo) {
        val packageName = context.packageName

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))

        // The update-specific id serves both as the request code and for notify.
        val notificationId = notificationIdService.getUpdateNotificationId()
        val pendingIntent = PendingIntent.getActivity(context, notificationId, intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else
                    PendingIntent.FLAG_CANCEL_CURRENT)

        val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_UPDATE)
                .setSmallIcon(smallIconRes)
                .setContentTitle(context.getString(R.string.notification_update_title))
                .setContentText(updateInfo.message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(context, R.color.primary))
                .build()

        getNotificationManager().notify(notificationId, notification)
    }

    /**
     * Entry point for lesson notifications; it currently delegates only to the ready-to-repeat
     * notification.
     */
    fun postLessonStateNotifications(lessonToStatus: Map<Lesson, LessonStudentStatus>, now: DateTime) {
        // Here, additional notification types could be added
        postLessonStateChangedNotifications(lessonToStatus, now)
    }

    private fun postLessonStateChangedNotifications(lessonToStatus: Map<Lesson, LessonStudentStatus>, now: DateTime) {
        // Keeps only lessons whose status is ready to repeat at now, so the others never affect
        // the title, text or count.
        val lessonStates = Maps.filterValues(lessonToStatus, { s -> s.isReadyToRepeat(now) })

        // intent for when the notification is opened
        val intent = Dispatcher.getHomeIntent(context, bringToFront = true)

        // The lesson whose earliest repeat time is latest comes first. With no ready lessons the
        // result is null and the method returns without posting. get() requires every ready status
        // to have an earliest repeat time.
        val mostRecentLesson = lessonStates.entries
                .sortedByDescending { (_, status) ->
                    status.earliestTimeToRepeat().get()
                }
                .firstOrNull()
                ?.key ?: return
        val title = getLessonNotificationTitle(mostRecentLesson, lessonStates)
        val text = getLessonNotificationText(mostRecentLesson, lessonStates)
        val id = notificationIdService.getLessonNotificationId()
        val contentIntent = PendingIntent.getActivity(context, id, intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else
                    PendingIntent.FLAG_CANCEL_CURRENT
        )
        // The same text serves as both the collapsed and the expanded content.
        val notification = buildLessonNotification(
                title,
                text,
                text,
                contentIntent
        )

        getNotificationManager().notify(id, notification)
    }


    private fun buildLessonNotification(title: String, shortText: String, longText: String, pendingIntent: PendingIntent): Notification =
            NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_REPEAT)
                    .setSmallIcon(smallIconRes)
                    .setLargeIcon(getLargeIcon())
                    .setContentTitle(title)
                    .setContentText(shortText)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(longText))
                    .setColor(ContextCompat.getColor(context, R.color.primary))
                    .build()

    private fun getLessonNotificationTitle(mostRecentLesson: Lesson, lessonStates: Map<Lesson, LessonStudentStatus>): String {
        val title: String
        // Example: four ready lessons give the multiple title formatted with 4, while a single
        // lesson gives its own title.
        if (lessonStates.size > 1) {
            title = String.format(
                    context.getString(R.string.notification_lesson_ready_multiple_title),
                    lessonStates.size
            )
        } else {
            title = String.format(
                    context.getString(R.string.notification_lesson_ready_title),
                    mostRecentLesson.title
            )
        }
        return title
    }

    private fun getLessonNotificationText(mostRecentLesson: Lesson, lessonStates: Map<Lesson, LessonStudentStatus>): String {
        val text: String
        if (lessonStates.size > 1) {
            // The most recent lesson is named and the rest are counted, so four ready lessons give
            // its title and 3.
            text = String.format(
                    context.getString(R.string.notification_lesson_ready_multiple_text),
                    mostRecentLesson.title,
                    lessonStates.size - 1
            )
        } else {
            text = String.format(
                    context.getString(R.string.notification_lesson_ready_text),
                    mostRecentLesson.title
            )
        }
        return text
    }
}
