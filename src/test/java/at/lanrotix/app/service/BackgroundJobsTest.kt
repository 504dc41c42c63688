/*
 * Drives the app's background jobs from outside. These are the sync, lesson-check and update-check
 * work the app enqueues as unique work, the one-off sync a push message enqueues, and the
 * locale-change broadcast. Work is started by id through WorkManagerImpl.startWork, which skips
 * its delay and constraints. The test then polls with await, idling the main looper in between,
 * because work, sync and HTTP run on other threads and post results back. Outcomes are checked
 * through sticky events on the sync and update buses, the local database, Robolectric's recorded
 * notifications and direct HTTP calls to the test server. Tests that shift the clock or change
 * billing products restore them in finally blocks.
 */
package at.lanrotix.app.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import at.lanrotix.app.AppTest
import at.lanrotix.app.AppTestRunner
import at.lanrotix.app.BuildConfig
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.entity.Account
import at.lanrotix.app.entity.lesson.Lesson
import at.lanrotix.app.persistence.LessonClassStatusDAO
import at.lanrotix.app.service.event.entity.SyncStateEvent
import at.lanrotix.app.service.event.entity.UpdateAvailableEvent
import at.lanrotix.app.service.external.ExternalCourseService
import at.lanrotix.app.service.external.SyncManager
import at.lanrotix.app.service.external.android.SyncScheduler
import at.lanrotix.app.service.external.api.entity.ApiMiscInformation
import at.lanrotix.app.service.external.api.entity.ApiRegistration
import at.lanrotix.app.service.external.api.entity.ApiRegistrationMethod
import at.lanrotix.app.service.external.api.entity.ApiUserNicknameCredentials
import at.lanrotix.app.service.entity.TransientQuestionState
import at.lanrotix.app.service.local.LessonAttemptService
import at.lanrotix.app.service.local.LessonService
import at.lanrotix.app.service.local.android.SquirrelFirebaseMessagingService
import at.lanrotix.app.ui.parts.ScreenSteps
import at.lanrotix.app.ui.parts.course.CourseActivity
import at.lanrotix.app.ui.parts.home.HomeActivity
import at.lanrotix.app.util.data.Maybe
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.TestBilling
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.RemoteMessage
import org.joda.time.DateTimeUtils
import org.joda.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL

/**
 * The background jobs from the app's start: the work the app enqueued is run as WorkManager runs it
 * once its delay and constraints are met (work-testing's TestScheduler does the same startWork);
 * push messages and the locale broadcast are handed to the app's service and receiver.
 */
@RunWith(AppTestRunner::class)
class BackgroundJobsTest : AppTest() {

    /**
     * The Robolectric application supplies the system services, WorkManager and broadcasts used
     * below.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val component get() = SquirrelApplication.component
    /**
     * This is a getter, so each access sees the notifications posted up to that moment, which
     * await relies on.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** A service the component builds but does not expose. */
    private inline fun <reified T> service(): T = component.javaClass.declaredMethods
        .first { it.parameterCount == 0 && it.returnType == T::class.java }
        .apply { isAccessible = true }.invoke(component) as T

    /** A new nickname user in class 2b (Mathematik 2) on the server, logged in. */
    private fun loginNewUserIn2b(): Account {
        val auth = component.authService()
        // nanoTime modulo 100000 keeps the nickname suffix to at most five digits, so repeated
        // runs rarely collide.
        val method = ApiRegistrationMethod.RegularWithNickname(ApiUserNicknameCredentials("Worker" + System.nanoTime() % 100000))
        val user = auth.registerUser(ApiRegistration(method, null, null, ApiMiscInformation("de"))).toBlocking().first().forceLeft()
        val account = auth.authenticateUserByCode(user.authenticationCode!!).toBlocking().first().forceLeft().also { auth.loginUser(it) }
        // Joining the class must succeed, otherwise the tests that need course 1001 fail already
        // here.
        assertTrue(service<ExternalCourseService>().activateCourse("MATH-2B").toBlocking().first().isLeft)
        return account
    }

    /** Idles the main looper until [done] holds (work, sync and HTTP run on their own threads). */
    private fun await(what: String, done: () -> Boolean) {
        // The 60-second deadline is checked only after a failed check, so done always gets at
        // least one idle-and-check.
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            // Runs the tasks that background threads posted to the main thread before done is
            // checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            // Waits 50 ms between polls.
            Thread.sleep(50)
        }
    }

    /** Starts the app's enqueued work [id] as WorkManager does when its delay and constraints are met. */
    private fun startWork(id: java.util.UUID) = WorkManagerImpl.getInstance(app).startWork(id.toString())

    /**
     * A unique work name has exactly one WorkInfo here; single() fails if the app enqueued none or
     * several.
     */
    private fun uniqueWork(name: String) = WorkManagerImpl.getInstance(app).getWorkInfosForUniqueWork(name).get().single()

    /**
     * Returns the latest Succeeded event kept on the bus, or null if there has been none since the
     * bus was last cleared.
     */
    private fun syncState() = component.syncBus().getStickyEvent(SyncStateEvent.Succeeded::class.java)

    private fun course() = component.courseService().findByRemoteId(1001)

    /**
     * Finds a lesson of course 1001 by chapter number and lesson number; get() fails if it is
     * absent.
     */
    private fun lesson(chapter: Long, number: Long): Lesson =
        service<LessonService>().findByCourseAndChapterAndRemoteId(course().id!!, chapter, number).get()

    /**
     * Unlike the backend test's version, this has no timeout and blocks until the sync ends.
     */
    private fun fullSync() = assertTrue(component.eventFacade().triggerFullSync().toBlocking().last() is SyncStateEvent.Succeeded)

    /**
     * Returns the Intent the notification's PendingIntent would send on a tap, as Robolectric's
     * shadow recorded it.
     */
    private fun tapped(notification: Notification): Intent = shadowOf(notification.contentIntent).savedIntent

    @Test
    fun periodicSyncWorkBringsTheCourseAndBatchedUpsyncsSendAnAttempt() {
        val account = loginNewUserIn2b()
        // Clears sticky events, so that syncState() reports only the sync the work performs.
        component.syncBus().removeAllStickyEvents()
        // Logging in and joining do not download the course; only the sync below does.
        assertEquals(null, component.courseService().findByRemoteId(1001))

        startWork(uniqueWork("sync").id)
        // Both conditions must hold: a full-sync success on the bus and the course row in the
        // database.
        await("course synced by the periodic work") { syncState()?.isFullSync == true && component.courseService().findByRemoteId(1001) != null }
        assertEquals("Mathematik 2", course().title)

        // a finished lesson; while a full sync waits for the sync lock two upsyncs are asked for: one upsync serves both
        val attempts = service<LessonAttemptService>()
        val lesson = lesson(1, 1)
        val attempt = attempts.createAttempt(lesson, component.questionDAO().findByParent(lesson).associate { it.id!! to TransientQuestionState(1, true) })
        // The SyncManager is read from the component's private provider field by reflection,
        // because the test has to hold its lock itself.
        val syncManager = (component.javaClass.getDeclaredField("provideSyncManagerProvider").apply { isAccessible = true }
            .get(component) as javax.inject.Provider<*>).get() as SyncManager
        // While the lock is held, the full sync and both upsyncs are requested but cannot run.
        // unlock() then lets them proceed.
        syncManager.lock()
        val full = component.eventFacade().triggerFullSync()
        val upsyncs = listOf(component.eventFacade().triggerUpsync(), component.eventFacade().triggerUpsync())
        syncManager.unlock()
        assertTrue(full.toBlocking().last() is SyncStateEvent.Succeeded)
        val results = upsyncs.map { it.toBlocking().last() }
        // === requires both upsync requests to have received the very same event object, which
        // shows that a single upsync served both.
        assertTrue(results[0] is SyncStateEvent.Succeeded && results[0] === results[1])
        // The attempt created above is now marked as synced locally.
        assertTrue(attempts.findByParentId(lesson.id!!).single { it.id == attempt.id }.isSynced)
        // Asks the server, with the user's token, for the relevant attempts of course 1001. The
        // response must name chapter 1 and quest 1, which is the lesson the attempt was made in.
        val relevant = URL("http://${BuildConfig.LOCAL_IP}:8080/rest/tenant/x/scoped/student/questattempt/course/1001/relevant")
            .openConnection().apply { setRequestProperty("Authorization", "Bearer ${account.authToken}") }.getInputStream().reader().readText()
        assertTrue(relevant, relevant.contains("\"chapterNumber\":1") && relevant.contains("\"questNumber\":1"))
    }

    @Test
    fun upsyncOfARefusedUploadFails() {
        val account = loginNewUserIn2b()
        fullSync()
        val lesson = lesson(1, 1)
        service<LessonAttemptService>().createAttempt(lesson, component.questionDAO().findByParent(lesson).associate { it.id!! to TransientQuestionState(1, true) })
        // the server ends the session (logout elsewhere): the upload is refused
        (URL("http://${BuildConfig.LOCAL_IP}:8080/rest/tenant/x/scoped/common/auth/logout").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Authorization", "Bearer ${account.authToken}"); setRequestProperty("Content-Type", "application/json")
            outputStream.write("\"${account.authToken}\"".toByteArray()); responseCode
        }
        val last = component.eventFacade().triggerUpsync().toBlocking().last()
        // With the session ended, the last event of the upsync must be Failed.
        assertTrue("upsync: $last", last is SyncStateEvent.Failed)
    }

    @Test
    fun lessonCheckWorkNotifiesALessonReadyToRepeatAndItsTapOpensHome() {
        loginNewUserIn2b()
        fullSync()
        val lesson = lesson(1, 1)
        service<LessonAttemptService>().createAttempt(lesson, component.questionDAO().findByParent(lesson).associate { it.id!! to TransientQuestionState(1, true) })
        try {
            // two days later the bronze lesson may be repeated
            DateTimeUtils.setCurrentMillisOffset(Duration.standardDays(2).millis)
            startWork(uniqueWork("lesson_check").id)
            await("repeat notification") { notifications.isNotEmpty() }
        } finally {
            DateTimeUtils.setCurrentMillisSystem()
        }
        val notification = notifications.single()
        // The title is the lesson title followed by " is ready".
        assertEquals("${lesson.title} is ready", shadowOf(notification).contentTitle)
        assertEquals(HomeActivity::class.java.name, tapped(notification).component!!.className)
        // Tapping must name HomeActivity, and opening the screen with that intent must work.
        ScreenSteps.open<HomeActivity>(tapped(notification))
    }

    @Test
    fun updateCheckWorkPostsTheUpdateNotificationAndTheStickyEvent() {
        // This test runs without a login, because the update check needs no account.
        startWork(uniqueWork("update_check").id)
        await("update notification") { notifications.isNotEmpty() }
        // The work leaves an UpdateAvailableEvent on the update bus. Its info gives the newest
        // version and whether updating is forced.
        val update = component.updateBus().getStickyEvent(UpdateAvailableEvent::class.java).updateInfo
        // Both values are compared as one pair, so a failure shows both.
        assertEquals(20600 to false, update.newestVersion to update.mustUpdate)
        val notification = notifications.single()
        assertEquals(update.message, shadowOf(notification).contentText)
        // The tap opens the app's store page, found by its package id.
        assertEquals("market://details?id=at.lanrotix.app", tapped(notification).dataString)
    }

    @Test
    fun downsyncWithANewDeadlineNotifiesAndTheTapOpensTheCourse() {
        loginNewUserIn2b()
        fullSync()
        assertTrue(notifications.isEmpty()) // a new course's deadlines are not news
        // the deadline of lesson 1.2 is one the app has not seen yet
        val statuses = service<LessonClassStatusDAO>()
        val lesson = lesson(1, 2)
        // Saves the status with its deadline cleared. The next full sync then gets the deadline
        // back from the server as one the app has not seen.
        statuses.save(statuses.findByParentId(lesson.id!!).get().withDeadline(Maybe.absent()))
        fullSync()
        // single() requires exactly one notification, the one for this deadline.
        val notification = notifications.single()
        assertEquals("New deadline in Mathematik 2", shadowOf(notification).contentText)
        val intent = tapped(notification)
        // The intent names the lesson by its local id; -1 is only the fallback for a missing
        // extra.
        assertEquals(lesson.id, intent.getLongExtra("lesson_for_popup_id", -1))
        val screen = ScreenSteps.open<CourseActivity>(intent).get()
        // The first text in the opened screen's view tree is the course title.
        assertEquals("Mathematik 2", ScreenSteps.texts(screen.window.decorView).first())
    }

    @Test
    fun pushTokenGoesToTheServerAndASyncMessageRunsAOneOffSync() {
        val account = loginNewUserIn2b()
        val tokens = URL("http://${BuildConfig.LOCAL_IP}:8080/rest/stub/fcmtokens")
        // Checks, with the user's token, whether the server's token list contains the given token.
        fun serverHas(token: String) = tokens.openConnection().apply { setRequestProperty("Authorization", "Bearer ${account.authToken}") }
            .getInputStream().reader().readText().contains(token)
        val installations = FirebaseInstallations.getInstance()
        // After login the app sends the installation's token; getToken(false) reads it without
        // forcing a new one.
        await("the login's token on the server") { serverHas(installations.getToken(false).result.token) }

        // the installation's token changes and the messaging service hears of a new one: the app sends its current token
        val rotated = installations.getToken(true).result.token
        val messaging = Robolectric.buildService(SquirrelFirebaseMessagingService::class.java).create().get()
        // The string passed here is not the one checked on the server. The test expects the app to
        // send the installation's current, rotated token instead.
        messaging.onNewToken("fcm-registration-2")
        await("the new token on the server") { serverHas(rotated) }

        // Sync work carries SyncJobService's class name as its tag. The list is fetched fresh on
        // every call.
        val syncWork = { WorkManagerImpl.getInstance(app).getWorkInfosByTag(SyncScheduler.SyncJobService::class.java.name).get() }
        val before = syncWork().map { it.id }
        messaging.onMessageReceived(RemoteMessage("m1", mapOf("type" to "sync")))
        // The sync message must have added exactly one new work item.
        val oneOff = syncWork().single { it.id !in before }
        startWork(oneOff.id)
        // Polls until the work reaches a finished state, whether succeeded, failed or cancelled,
        // and then requires that state to be SUCCEEDED.
        await("the one-off work done") { WorkManagerImpl.getInstance(app).getWorkInfoById(oneOff.id).get().state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManagerImpl.getInstance(app).getWorkInfoById(oneOff.id).get().state)
        assertEquals("Mathematik 2", course().title)

        messaging.onMessageReceived(RemoteMessage("m2", mapOf("type" to "unknown")))
        // A message of unknown type enqueues nothing: the count stays at the earlier items plus
        // the one-off.
        assertEquals(before.size + 1, syncWork().size)
    }

    @Test
    fun localeChangeClearsThePriceCacheAndRetriesTheDemoCourse() {
        val store = component.storeService()
        // Price of store course 2001, taken from the success side of its info.
        fun price() = store.getStoreCourse(2001).toBlocking().first().info.forceLeft().priceAmount
        try {
            // 4.99 is the price the test billing starts with.
            assertEquals(BigDecimal("4.99"), price())
            // Replaces the product's details with a new amount in CHF, which the test expects to
            // read as 5.49 once the cache is cleared.
            TestBilling.PRODUCTS["at.lanrotix.store.physik1"] = SkuDetails("at.lanrotix.store.physik1", 5_490_000, "CHF")
            assertEquals(BigDecimal("4.99"), price()) // cached

            component.syncBus().removeAllStickyEvents()
            // The broadcast reaches the app's receiver. A fresh Succeeded event on the
            // just-cleared bus marks that the demo course was retried.
            app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
            await("demo course retried") { syncState() != null }
            // After the locale change the price comes anew from billing instead of from the cache.
            assertEquals(BigDecimal("5.49"), price())
        } finally {
            // Restores the default products even if an assertion failed, so other tests see 4.99
            // again.
            TestBilling.reset()
        }
    }
}
