/*
 * Robolectric UI tests that drive the course screen against a live backend. Each test first
 * registers and logs in a fresh nickname user, activates a class or course code and runs a full
 * sync. It then builds CourseActivity from the local id of a known remote course. The grid is read
 * by forcing a fixed measure and layout on its RecyclerView and collecting the bound view holders,
 * polling with short sleeps and main-looper idles until rows appear. Clicks are checked through
 * the next activity intent recorded by the application shadow, or through the latest dialog shown.
 */
package at.lanrotix.app.ui.parts.course

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import at.lanrotix.app.AppTest
import at.lanrotix.app.AppTestRunner
import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.service.event.entity.SyncStateEvent
import at.lanrotix.app.service.external.ExternalCourseService
import at.lanrotix.app.service.external.api.entity.ApiMiscInformation
import at.lanrotix.app.service.external.api.entity.ApiRegistration
import at.lanrotix.app.service.external.api.entity.ApiRegistrationMethod
import at.lanrotix.app.service.external.api.entity.ApiUserNicknameCredentials
import at.lanrotix.app.ui.parts.home.HomeActivity
import at.lanrotix.app.ui.parts.lesson.LessonActivity
import at.lanrotix.app.ui.util.Dispatcher
import at.lanrotix.app.BuildConfig
import at.lanrotix.app.entity.Account
import at.lanrotix.app.service.entity.TransientQuestionState
import at.lanrotix.app.service.local.LessonAttemptService
import at.lanrotix.app.ui.parts.ScreenSteps.texts
import at.lanrotix.app.ui.parts.store.StorePageActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.Assert.assertFalse
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** A course row opens CourseActivity with its chapters, lessons and quest card; lesson tap, lock, demo and not-ready dialogs, lesson info, filters, inactive class. */
@RunWith(AppTestRunner::class)
class CourseJobsTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()
    private val component get() = SquirrelApplication.component

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Finds the component's first declared no-argument method whose return type is exactly T,
     * makes it accessible and invokes it, so accessors that are not public also work. It throws
     * NoSuchElementException when no method matches. When several match, it takes whichever comes
     * first.
     */
    private inline fun <reified T> service(): T = component.javaClass.declaredMethods
        .first { it.parameterCount == 0 && it.returnType == T::class.java }.apply { isAccessible = true }.invoke(component) as T

    /** A new nickname user in the class of [code] (MATH-2B unless told), its courses synced. */
    private fun joinedMath(code: String = "MATH-2B"): Account {
        val auth = component.authService()
        // The suffix is nanoTime modulo 100000, a number from 0 to 99999, so repeated runs against
        // the same server usually register distinct nicknames.
        val method = ApiRegistrationMethod.RegularWithNickname(ApiUserNicknameCredentials("Pupil" + System.nanoTime() % 100000))
        // The Left side of the result is taken as the success value, matching the isLeft checks on
        // the other calls here.
        val user = auth.registerUser(ApiRegistration(method, null, null, ApiMiscInformation("de"))).toBlocking().first().forceLeft()
        // The authentication code issued at registration is exchanged for an Account. That account
        // is logged in so later service calls and syncs run as this user.
        val account = auth.authenticateUserByCode(user.authenticationCode!!).toBlocking().first().forceLeft().also { auth.loginUser(it) }
        // A failed activation stops the test here rather than surfacing later as an empty grid.
        assertTrue(service<ExternalCourseService>().activateCourse(code).toBlocking().first().isLeft)
        // Blocks for the sync stream's last event, with a 60 second timeout. The assertion
        // requires that event to be Succeeded, so the local database holds the class's course
        // before any screen is built.
        val last = component.eventFacade().triggerFullSync().timeout(60, TimeUnit.SECONDS).toBlocking().last()
        assertTrue("full sync: $last", last is SyncStateEvent.Succeeded)
        return account
    }

    /**
     * The !! fails if the remote course was not synced locally. The activity gets the same intent
     * the app dispatches, and the main looper is idled once after setup.
     */
    private fun course(remoteId: Long): CourseActivity = Robolectric.buildActivity(CourseActivity::class.java,
        Dispatcher.getCourseIntent(app, component.courseService().findByRemoteId(remoteId).id!!)).setup().get().also { idle() }

    /**
     * Reads the title of the most recently shown dialog by the material dialogs title view id. It
     * fails with a null pointer if no dialog has been shown.
     */
    private fun dialogTitle() = ShadowDialog.getLatestDialog().findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_title).text.toString()

    private fun RecyclerView.laidOut() = apply {
        // Measuring and laying out at a fixed 800 by 8000 pixels makes the RecyclerView create and
        // bind its children under Robolectric. The tall height lets every row of these short lists
        // be attached, and only attached children are returned by holders().
        measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 800, 8000)
    }

    /**
     * Maps each attached child to its view holder in layout order. Each call lays the list out
     * again, so rows changed by a filter are picked up.
     */
    private fun RecyclerView.holders() = laidOut().let { (0 until childCount).map { getChildViewHolder(getChildAt(it)) } }

    /** The course's grid once the presenter (on the io scheduler) has filled it. */
    private fun CourseActivity.grid() = findViewById<RecyclerView>(R.id.fragment_course_grid).also { grid ->
        val end = System.currentTimeMillis() + 30_000
        // Polls every 50 ms for up to 30 seconds. On timeout it returns the grid anyway, so a
        // still-empty grid shows up as a failing assertion in the caller.
        while (grid.holders().isEmpty() && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
    }

    /**
     * Null for holders without a lesson title view, such as chapter headers. The homework check
     * below relies on that null.
     */
    private fun RecyclerView.ViewHolder.title() = itemView.findViewById<TextView>(R.id.card_lesson_title)?.text?.toString()

    @Test
    fun rowOpensCourseWithChaptersLessonsAndQuestAndLessonTapOpensLesson() {
        joinedMath()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Dispatcher.getHomeIntent(app)).setup().get()
        idle()
        // Exactly one row must carry the main course card, which single() enforces before clicking
        // it.
        val rows = home.findViewById<RecyclerView>(R.id.fragment_courselist_list).holders()
        rows.mapNotNull { it.itemView.findViewById<View>(R.id.row_course_card_main) }.single().performClick()
        // nextStartedActivity consumes the recorded intent, so each later check sees only
        // activities started after this one.
        val courseIntent = shadowOf(app).nextStartedActivity
        assertEquals(CourseActivity::class.java.name, courseIntent.component!!.className)

        val course = Robolectric.buildActivity(CourseActivity::class.java, courseIntent).setup().get()
        idle()
        val grid = course.grid()
        val shown = grid.holders()
        // Two chapter headers. The four lessons must appear in grid order, unlocked and locked
        // cards alike, followed by the count of the one evaluation card.
        assertEquals(2, shown.count { it is LessonViewHolder.Header })
        assertEquals(listOf("Brüche erkennen", "Brüche erweitern", "Einfache Gleichungen", "Formeln lesen"),
            shown.filter { it is LessonViewHolder.Card || it is LessonViewHolder.LockedCard }.map { it.title() })
        assertEquals(1, shown.count { it is LessonViewHolder.EvaluationCard })

        shown.first { it.title() == "Brüche erkennen" }.itemView.findViewById<View>(R.id.lesson_card).performClick()
        assertEquals(LessonActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // the lesson the teacher locked opens no lesson but the locked dialog
        shown.first { it.title() == "Formeln lesen" }.itemView.findViewById<View>(R.id.lesson_card).performClick()
        idle()
        // Null means the click started no activity; the lesson intent was already consumed by the
        // previous check.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_title).text == course.getString(R.string.locked_teacher_dialog_title))
        dialog.dismiss()

        // The filter rebinds the same RecyclerView, so the next holders() call reads the filtered
        // rows.
        course.findViewById<View>(R.id.fragment_course_filter_button_homework).performClick()
        val homework = grid.holders()
        // homework: the lessons with an open deadline only (the first chapter's), no quest card
        assertEquals(listOf(null, "Brüche erkennen", "Brüche erweitern"), homework.map { it.title() })
        course.findViewById<View>(R.id.fragment_course_filter_button_all).performClick()
        // Switching back to All restores the row count seen before filtering.
        assertEquals(shown.size, grid.holders().size)
    }

    @Test
    fun demoLockedAndNotReadyLessonsShowTheirDialogsAndLongPressShowsLessonInfo() {
        joinedMath("DEMO-PHYS")
        // "Was ist eine Kraft?" just done without a mistake: not ready to repeat yet
        val lesson = component.lessonDAO().findByParent(component.categoryDAO().findByParent(component.courseService().findByRemoteId(2002)).first()).first()
        // associate maps each of the lesson's question ids to a state; the !! requires every
        // question to have a saved id.
        service<LessonAttemptService>().createAttempt(lesson, component.questionDAO().findByParent(lesson).associate { it.id!! to TransientQuestionState(1, true) })
        val course = course(2002)
        // Headers have no title and are dropped before associateBy, so the map holds lesson cards
        // only. A duplicate title would keep the last card.
        val cards = course.grid().holders().filter { it.title() != null }.associateBy { it.title() }
        cards["Hebel"]!!.itemView.findViewById<View>(R.id.lesson_card).performClick(); idle()
        assertEquals(course.getString(R.string.locked_demo_dialog_title), dialogTitle())
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(StorePageActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        val kraft = cards["Was ist eine Kraft?"]!!.itemView.findViewById<View>(R.id.lesson_card)
        kraft.performClick(); idle()
        assertEquals(null, shadowOf(app).nextStartedActivity)
        // The not-ready dialog starts no activity; texts collects the strings under the dialog's
        // decor view.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(course.getString(R.string.dialog_lesson_info_not_ready_start)))
        ShadowDialog.getLatestDialog().dismiss()

        // lesson info of a course that is no class: its title and a restart that resets the lesson
        kraft.performLongClick(); idle()
        val info = ShadowDialog.getLatestDialog()
        assertTrue(texts(info.window!!.decorView).contains("Was ist eine Kraft?"))
        info.findViewById<View>(R.id.button_restart).performClick()
        // After the restart, the attempt service reports the lesson ready to repeat.
        assertTrue(service<LessonAttemptService>().getStudentStatus(lesson.id!!).isReadyToRepeat)
    }

    @Test
    fun inactiveClassShowsItsDialogWhoseLeaveLeavesTheClass() {
        val account = joinedMath("PHYS-4A")
        val course = course(1004)
        // The course of PHYS-4A, remote id 1004, shows the not-active dialog as soon as its screen
        // opens.
        assertEquals(course.getString(R.string.class_not_active_title), dialogTitle())
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEUTRAL).performClick(); idle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // Leaving completes asynchronously, so the next started activity is polled every 100 ms
        // for up to 30 seconds until home starts.
        val end = System.currentTimeMillis() + 30_000
        var home = shadowOf(app).nextStartedActivity
        while (home == null && System.currentTimeMillis() < end) { Thread.sleep(100); idle(); home = shadowOf(app).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, home!!.component!!.className)
        val url = URL("http://${BuildConfig.LOCAL_IP}:8080/rest/tenant/cubtlrfpbs6v9zd5fvjglql32/scoped/student/classcourse").openConnection() as HttpURLConnection
        url.setRequestProperty("Authorization", "Bearer ${account.authToken}")
        // The server's class-course list is fetched with the user's bearer token. The check is a
        // substring match: the body must no longer contain 1004.
        assertFalse(url.inputStream.reader().readText().contains("1004"))
    }
}
