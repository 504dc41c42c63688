/*
 * Runs the lesson check on the persistence fixtures with a clock fixed at one moment. Each test
 * inspects both the notifications posted and each attempt's stored last-notified stamp. An attempt
 * whose state's repeat wait has fully run out is notified once and stamped with now. A stamp only
 * blocks a repeat if it lies after the moment the lesson became ready. With notifications switched
 * off, nothing is posted and stamps stay as they were.
 */
package at.lanrotix.app.service.local

import android.app.Application
import android.app.NotificationManager
import at.lanrotix.app.ApplicationModule
import at.lanrotix.app.DaggerApplicationComponent
import at.lanrotix.app.entity.lesson.LessonAttempt
import at.lanrotix.app.entity.lesson.LessonStudentStatus.State
import at.lanrotix.app.persistence.Persistence
import at.lanrotix.app.persistence.PersistenceModule
import at.lanrotix.app.persistence.StoredLesson
import at.lanrotix.app.service.local.android.PreferenceService
import at.lanrotix.app.service.time.Clock
import at.lanrotix.app.util.data.Maybe
import org.joda.time.DateTime
import org.joda.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The lesson check on the real DAOs (the persistence fixtures) at a fixed moment; the services
 * that do not touch lessons come from the app's component.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LessonCheckerServiceTest {

    /**
     * Every attempt age and expected stamp is measured from this moment, and the clock handed to
     * the checker returns it.
     */
    private val now = DateTime(2024, 3, 10, 18, 0)
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Robolectric's shadow of the system notification manager, read to count what the checker
     * posted.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Created anew before each test and closed after it.
     */
    private lateinit var p: Persistence
    private lateinit var preferences: PreferenceService
    private lateinit var checker: LessonCheckerService

    @Before
    fun open() {
        p = Persistence()
        // Only the notification, account, analytics and configuration services come from the app's
        // component. Everything touching lessons is wired by hand on p.
        val component = DaggerApplicationComponent.builder().applicationModule(ApplicationModule(app)).build()
        val features = component.configuration().featureConfig
        preferences = PreferenceService(app, features)
        val attempts = LessonAttemptService(p.courses, p.questions, p.lessonAttempts, p.questionAttempts, QuestionService(),
            features, component.accountService(), component.analytics(), PersistenceModule().provideTransactionManager(p.session))
        // The checker reads lessons and statuses through LessonService and attempts through the
        // attempt service. It also reads the notification switch from preferences and the time
        // from the fixed clock.
        checker = LessonCheckerService(component.notificationService(), LessonService(p.lessons, p.lessonStatuses), attempts,
            preferences, Clock { now.toInstant() })
    }

    @After
    fun close() = p.close()

    /** A new lesson (in a course of its own) with one attempt [age] before now. */
    private fun lessonWithAttempt(courseId: Long, state: State, age: Duration, notified: DateTime? = null) =
        p.lessonAttempts.save(LessonAttempt(LessonAttempt.Key(null, StoredLesson(p, courseId).lesson.key), now.minus(age), true,
            state, Maybe.absent(), Maybe.ofNullable(notified)))

    /**
     * Reloads the attempt by id so the check sees the stored stamp, not the object in hand; the
     * result is null if the attempt was never notified.
     */
    private fun stampOf(attempt: LessonAttempt) = p.lessonAttempts.findById(attempt.id!!).get().lastTimeNotified.orNull()

    @Test
    fun aLessonReadyToRepeatIsNotifiedOnceAndStamped() {
        // Each attempt sits at an edge. Bronze is exactly its full wait old, so it is ready.
        // Silver is one millisecond short of its wait, so it is still waiting. Done is long past.
        val ready = lessonWithAttempt(1, State.BRONZE, State.BRONZE.timeBeforeRepeat.get())
        val waiting = lessonWithAttempt(2, State.SILVER, State.SILVER.timeBeforeRepeat.get().minus(1))
        val done = lessonWithAttempt(3, State.DONE, Duration.standardDays(100))

        checker.checkLessonStates()

        // Only the ready lesson is notified, and only its attempt is stamped with now.
        assertEquals(1, notifications.allNotifications.size)
        assertEquals(listOf(now, null, null), listOf(ready, waiting, done).map(::stampOf))

        // After clearing the posted notifications, a second run posts nothing, because the ready
        // attempt now carries a stamp from after its readiness.
        app.getSystemService(NotificationManager::class.java).cancelAll()
        checker.checkLessonStates()
        assertEquals(0, notifications.allNotifications.size)
    }

    @Test
    fun nothingIsPostedWhileNotificationsAreOffAndAStampFromBeforeReadinessDoesNotCount() {
        val wait = State.GOLD.timeBeforeRepeat.get()
        // The attempt becomes ready exactly now. Its stamp is one day after the attempt but before
        // that readiness, so it must not block the notification.
        val attempt = lessonWithAttempt(1, State.GOLD, wait, notified = now.minus(wait).plusDays(1))

        // While notifications are off, the check posts nothing and keeps the old stamp, so the
        // lesson is still due later.
        preferences.notificationsEnabled = false
        checker.checkLessonStates()
        assertEquals(0, notifications.allNotifications.size)
        assertEquals(now.minus(wait).plusDays(1), stampOf(attempt))

        preferences.notificationsEnabled = true
        // Once notifications are back on, the same attempt is notified and restamped with now.
        checker.checkLessonStates()
        assertEquals(1, notifications.allNotifications.size)
        assertEquals(now, stampOf(attempt))
    }
}
