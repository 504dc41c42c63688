/*
 * Robolectric tests register a fresh nickname user, activate class course MATH-2B and sync, then
 * open the quiz list, leaderboard and statistics screens from the course screen. Helper setup is
 * layered: didFirstLesson calls joined, and each ends with a full sync. Screen tests therefore run
 * only after the server and local database both hold the course. Two services have no accessor
 * used here, so they are pulled from the component by reflection. Waiting is done by polling:
 * await drains the main looper with short real sleeps, and sync blocks on the sync event stream.
 */
package at.lanrotix.app.ui.parts.quizlist

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import at.lanrotix.app.AppTest
import at.lanrotix.app.AppTestRunner
import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.service.entity.TransientQuestionState
import at.lanrotix.app.service.event.entity.SyncStateEvent
import at.lanrotix.app.service.external.ExternalCourseService
import at.lanrotix.app.service.external.api.entity.ApiMiscInformation
import at.lanrotix.app.service.external.api.entity.ApiRegistration
import at.lanrotix.app.service.external.api.entity.ApiRegistrationMethod
import at.lanrotix.app.service.external.api.entity.ApiUserNicknameCredentials
import at.lanrotix.app.service.local.LessonAttemptService
import at.lanrotix.app.ui.parts.ScreenSteps.next
import at.lanrotix.app.ui.parts.ScreenSteps.open
import at.lanrotix.app.ui.parts.ScreenSteps.rows
import at.lanrotix.app.ui.parts.ScreenSteps.texts
import at.lanrotix.app.ui.parts.course.CourseActivity
import at.lanrotix.app.ui.parts.home.HomeActivity
import at.lanrotix.app.ui.parts.leaderboard.LeaderboardActivity
import at.lanrotix.app.ui.parts.quiz.QuizActivity
import at.lanrotix.app.ui.parts.statistics.DetailStatisticsActivity
import at.lanrotix.app.ui.util.Dispatcher
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** Quizzes, leaderboard and statistics on class course MATH-2B (1001), started from its course screen through Dispatcher's show* calls. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the quiz info's AutoFitTextView fits its text by measuring it at growing sizes
class CourseExtrasJobsTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so every use reads the current SquirrelApplication.component rather than
     * one captured when the test object was built.
     */
    private val component get() = SquirrelApplication.component
    /**
     * System.nanoTime() % 100000 adds up to five digits, so repeated runs register differently
     * named users. The leaderboard test then finds its own row by this name.
     */
    private val nickname = "Pupil" + System.nanoTime() % 100000

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The loop polls for up to 30 s, sleeping 50 ms and then draining the main looper each round.
     * It returns quietly on timeout, so callers must assert afterwards.
     */
    private fun await(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!check() && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
    }

    private fun sync() {
        // last() blocks until the sync stream completes, bounded by 60 s. Only a final Succeeded
        // event passes, and the message shows whichever event came last.
        val last = component.eventFacade().triggerFullSync().timeout(60, TimeUnit.SECONDS).toBlocking().last()
        assertTrue("full sync: $last", last is SyncStateEvent.Succeeded)
    }

    /** A new nickname user in class MATH-2B, its courses synced. */
    private fun joined() {
        val auth = component.authService()
        val method = ApiRegistrationMethod.RegularWithNickname(ApiUserNicknameCredentials(nickname))
        // Registers with a nickname and language "de"; forceLeft takes the left side of the result
        // as the new user.
        val user = auth.registerUser(ApiRegistration(method, null, null, ApiMiscInformation("de"))).toBlocking().first().forceLeft()
        // Logs in with the authentication code that registration returned, as the code login page
        // does.
        auth.loginUser(auth.authenticateUserByCode(user.authenticationCode!!).toBlocking().first().forceLeft())
        // Finds the component's first zero-argument declared method returning
        // ExternalCourseService. isAccessible is set so the call works regardless of that method's
        // visibility.
        val courses = component.javaClass.declaredMethods.first { it.parameterCount == 0 && it.returnType == ExternalCourseService::class.java }
            .apply { isAccessible = true }.invoke(component) as ExternalCourseService
        // The course is joined by its class code; isLeft here means the activation went through.
        assertTrue(courses.activateCourse("MATH-2B").toBlocking().first().isLeft)
        sync()
    }

    /** Joined, then finished lesson "Brüche erkennen" with every answer right at the first try, as the lesson screen stores it, and synced. */
    private fun didFirstLesson() {
        joined()
        // first throws if the synced course has no lesson with this title.
        val lesson = component.lessonDAO().findByCourseId(mathId()).first { it.title == "Brüche erkennen" }
        val attempts = component.javaClass.declaredMethods.first { it.parameterCount == 0 && it.returnType == LessonAttemptService::class.java }
            .apply { isAccessible = true }.invoke(component) as LessonAttemptService
        // One TransientQuestionState is stored per question of the lesson, keyed by question id.
        // The sync that follows posts the attempt, which the leaderboard test relies on.
        attempts.createAttempt(lesson, component.questionDAO().findByParent(lesson).associate { it.id!! to TransientQuestionState(1, true) })
        sync()
    }

    /**
     * Maps remote course id 1001 to the local id; the !! calls fail if the course was not synced.
     */
    private fun mathId() = component.courseService().findByRemoteId(1001)!!.id!!

    private fun courseScreen(id: Long = mathId()): CourseActivity = open<CourseActivity>(Dispatcher.getCourseIntent(app, id)).get()

    /**
     * Texts of the newest dialog, read from its whole decor view.
     */
    private fun dialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /**
     * The cast fails if the newest dialog is not a MaterialDialog. idle() lets the button's
     * handler run before the next check.
     */
    private fun press(which: WhichButton) {
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(which).performClick()
        idle()
    }

    @Test
    fun quizListOpensRunningQuizAnswersSubmitsAndShowsResult() {
        joined()
        Dispatcher.showQuizList(courseScreen(), 1001)
        val list = open<QuizListActivity>(next()).get()
        val rv = list.findViewById<RecyclerView>(R.id.fragment_quiz_list_list)
        await { rv.adapter!!.itemCount > 0 }
        val shown = rows(rv).map { texts(it) }
        // Section headers and quiz titles share the list, so the first text of every row gives
        // this interleaved order. "Finished" and "Overdue" have no quizzes below them.
        assertEquals(listOf("Active", "Test Bruchrechnen", "Upcoming", "Schularbeit Gleichungen", "Finished", "Overdue"), shown.map { it[0] })
        // Returns the row's row_quiz_container, the view whose click the tests perform.
        fun row(title: String) = rows(rv).first { title in texts(it) }.findViewById<View>(R.id.row_quiz_container)

        row("Schularbeit Gleichungen").performClick()
        idle()
        // A quiz that has not started opens no activity, only a dialog whose second text is the
        // not-started message.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertEquals(app.getString(R.string.dialog_quiz_notstarted_content), dialogTexts()[1])
        ShadowDialog.getLatestDialog().dismiss()

        row("Test Bruchrechnen").performClick()
        val quiz = open<QuizActivity>(next()).get()
        await { quiz.findViewById<View>(R.id.fragment_quiz_next).isShown }
        // The current question is the last child of the question container.
        fun question() = quiz.findViewById<ViewGroup>(R.id.fragment_quiz_question_container).let { it.getChildAt(it.childCount - 1) }
        // This local next() shadows the imported ScreenSteps.next for the rest of the test, so the
        // later calls click the quiz's next button.
        fun next() { quiz.findViewById<View>(R.id.fragment_quiz_next).performClick(); idle() }
        // 1 multiple choice: both right answers; 2 decision: yes; 3 cloze left empty; 4 open: x + 7 = 12
        val answers = question().findViewById<ViewGroup>(R.id.fragment_mc_answers)
        (0 until answers.childCount).map { answers.getChildAt(it) }.filter { "2/4" in texts(it) || "3/6" in texts(it) }.forEach { it.performClick() }
        next()
        question().findViewById<View>(R.id.question_decision_choice_correct).performClick()
        next()
        // The second click in a row leaves the cloze question unanswered.
        next()
        // The open question's answer is typed but not followed by next; submitting from the info
        // dialog takes it, as the comment below says.
        question().findViewById<EditText>(R.id.fragment_base_open_question_answer).setText("5")
        quiz.findViewById<View>(R.id.fragment_quiz_info).performClick()
        idle()
        assertTrue(dialogTexts().containsAll(listOf("Test Bruchrechnen", "3 / 4", "7")))
        press(WhichButton.POSITIVE) // submit: the shown answer is taken, then asked to confirm
        press(WhichButton.POSITIVE)
        // The server scores 5 of 7 points, and 5 / 7 ≈ 0.714 is shown as "71%".
        await { "71%" in dialogTexts() }
        // the server's result from the posted answers
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("3 / 4", "5 / 7")))
        press(WhichButton.POSITIVE) // view solutions: the quiz reloads closed, the first question marked
        await { quiz.findViewById<View>(R.id.fragment_quiz_correct_section).isShown }
        assertEquals(app.getString(R.string.quiz_result_correct), quiz.findViewById<TextView>(R.id.fragment_quiz_correct_text).text)
    }

    @Test
    fun leaderboardFromPostedAttemptsAndNotEnabledForLocalDemo() {
        didFirstLesson()
        Dispatcher.showCourseLeaderbord(courseScreen(), mathId())
        val board = open<LeaderboardActivity>(next()).get()
        val rv = board.findViewById<RecyclerView>(R.id.fragment_leaderboard_list)
        await { rv.adapter!!.itemCount > 0 }
        // The first text of each row is dropped, so every entry starts with the name.
        val shown = rows(rv).map { texts(it).drop(1) }
        // The own row pairs the nickname with "5.0", and another row must belong to the seeded
        // class member.
        assertTrue(shown.toString(), listOf(nickname, "5.0") in shown && shown.any { it[0] == "Lena" })
        assertTrue(texts(board.findViewById(R.id.fragment_leaderboard_you)).containsAll(listOf(nickname, "5", "5 points")))

        // the app's demo course, as DemoCourseManager stores it from its JSON
        component.demoCourseManager().addDemoCourse { DEMO.byteInputStream() }.await()
        // 9001 is the id in the DEMO JSON below.
        val demoId = component.courseService().findByRemoteId(9001)!!.id!!
        Dispatcher.showCourseLeaderbord(courseScreen(demoId), demoId)
        val notEnabled = open<LeaderboardActivity>(next()).get()
        // A LOCAL_DEMO course shows the not-enabled view instead of a board.
        assertTrue(notEnabled.findViewById<View>(R.id.leaderboard_not_enabled).isShown)
        // without a course id the screen closes at once
        assertTrue(open<LeaderboardActivity>(Intent(app, LeaderboardActivity::class.java)).get().isFinishing)
        // The store button on the not-enabled view routes to home with the STORE tab chosen
        // through the "active_tab" extra.
        notEnabled.findViewById<View>(R.id.leaderboard_open_store).performClick()
        val store = next()
        assertEquals(HomeActivity::class.java.name, store.component!!.className)
        assertEquals(HomeActivity.Tab.STORE, store.getSerializableExtra("active_tab"))
    }

    @Test
    fun statisticsFromLocalDataWithHelpDialogs() {
        didFirstLesson()
        Dispatcher.showCourseStatistics(courseScreen(), mathId())
        val stats = open<DetailStatisticsActivity>(next()).get()
        fun shown(id: Int) = texts(stats.findViewById(id))
        assertEquals(0.25f, stats.findViewById<View>(R.id.fragment_statistics_header).alpha) // medal dimmed: course not complete
        // The expected strings are read from the first text under each id, in the order of the id
        // list.
        assertEquals(listOf("0 / 2", "0 / 4", "5 / 20", "5 / 80 (6)"), listOf(R.id.fragment_statistics_categories_score,
            R.id.fragment_statistics_lesson_score, R.id.fragment_statistics_nuts_score, R.id.fragment_statistics_scorebar_text).map { shown(it)[0] })
        // lesson 1 (deadline yesterday) done today, lesson 2 due in a week
        assertEquals(listOf("1", "0", "1", "0"), listOf(R.id.fragment_statistics_deadlines_incomplete_upcoming,
            R.id.fragment_statistics_deadlines_completed_before_deadline, R.id.fragment_statistics_deadlines_completed_after_deadline,
            R.id.fragment_statistics_deadlines_incomplete_passed).map { shown(it)[0] })

        // Each statistics block opens a help dialog explaining it.
        stats.findViewById<View>(R.id.fragment_statistics_deadlines_completed_after_deadline).performClick()
        idle()
        assertTrue(app.getString(R.string.statistics_help_deadlines_completed_after_deadline) in dialogTexts())
        ShadowDialog.getLatestDialog().dismiss()
        stats.findViewById<View>(R.id.fragment_statistics_header).performClick()
        idle()
        assertTrue(app.getString(R.string.statistics_help_course_finished_content) in dialogTexts())
    }

    private companion object {
        /**
         * This is the smallest demo course accepted here, with no content. Its id 9001 is looked
         * up above, and its type LOCAL_DEMO makes the leaderboard show its not-enabled view.
         */
        const val DEMO = """{"id": 9001, "type": "LOCAL_DEMO", "name": "Demo", "fontSize": "M", "version": 1, "metaCourseData": {"courseId": 11}, "content": []}"""
    }
}
