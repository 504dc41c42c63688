/*
 * Plays each lesson question type through LessonActivity against a local server, for a fresh
 * nickname user in class MATH-2B. start opens the course screen, clicks the named lesson card and
 * confirms a repeat dialog if one shows. It then opens the started LessonActivity into [lesson]
 * and can skip questions; the other helpers read and drive views inside that activity. Answers are
 * given by click, by a hand-built touch sequence or by dispatched drag events. The lesson button
 * checks and then advances, after which the collected nuts or nuts at stake are compared. Two
 * longer tests repeat lessons to raise their level, checking upsync, the congratulation screen's
 * share and feedback steps and the chapter-done title.
 */
package at.lanrotix.app.ui.parts.lesson

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import at.lanrotix.app.AppTest
import at.lanrotix.app.AppTestRunner
import at.lanrotix.app.BuildConfig
import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.service.event.entity.SyncStateEvent
import at.lanrotix.app.service.external.ApiHeaderService
import at.lanrotix.app.service.external.ExternalCourseService
import at.lanrotix.app.service.external.api.entity.ApiMiscInformation
import at.lanrotix.app.service.external.api.entity.ApiRegistration
import at.lanrotix.app.service.external.api.entity.ApiRegistrationMethod
import at.lanrotix.app.service.external.api.entity.ApiUserNicknameCredentials
import at.lanrotix.app.ui.parts.ScreenSteps.open
import at.lanrotix.app.ui.parts.ScreenSteps.texts
import at.lanrotix.app.ui.parts.congratulations.CongratsActivity
import at.lanrotix.app.ui.parts.course.CourseActivity
import at.lanrotix.app.ui.util.Dispatcher
import at.lanrotix.app.ui.util.popups.ImagePopupFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.DragEventBuilder
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit

/** Each question type answered in LessonActivity as the course screen starts it. */
@RunWith(AppTestRunner::class)
class LessonJobsTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()
    private val component get() = SquirrelApplication.component
    /**
     * Set by start; every view helper reads from it, so start must run before them.
     */
    private lateinit var lesson: LessonActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A new nickname user in class MATH-2B with its course synced. */
    private fun joinedMath() {
        val auth = component.authService()
        // nanoTime modulo 100000 gives a suffix from 0 to 99999, so a repeat of an existing
        // nickname is unlikely.
        val method = ApiRegistrationMethod.RegularWithNickname(ApiUserNicknameCredentials("Pupil" + System.nanoTime() % 100000))
        val user = auth.registerUser(ApiRegistration(method, null, null, ApiMiscInformation("de"))).toBlocking().first().forceLeft()
        auth.loginUser(auth.authenticateUserByCode(user.authenticationCode!!).toBlocking().first().forceLeft())
        // Reflection finds the component's first no-argument method returning
        // ExternalCourseService and invokes it. first throws NoSuchElementException if there is
        // none.
        val courses = component.javaClass.declaredMethods.first { it.parameterCount == 0 && it.returnType == ExternalCourseService::class.java }
            .apply { isAccessible = true }.invoke(component) as ExternalCourseService
        assertTrue(courses.activateCourse("MATH-2B").toBlocking().first().isLeft)
        // The sync's last event must be Succeeded, within 60 s.
        assertTrue(component.eventFacade().triggerFullSync().timeout(60, TimeUnit.SECONDS).toBlocking().last() is SyncStateEvent.Succeeded)
    }

    /** Taps the lesson [title] on the course screen and opens the LessonActivity it starts; the first [skip] questions are left unanswered. */
    private fun start(title: String, skip: Int = 0) {
        // single() needs exactly one syncable course.
        val course = open<CourseActivity>(Dispatcher.getCourseIntent(app, component.courseDAO().allSyncable().single().id!!)).get()
        val grid = course.findViewById<RecyclerView>(R.id.fragment_course_grid)
        waitFor {
            // Each retry measures and lays out the grid at 800 by 8000 so its cards are bound,
            // then looks for the card whose title equals [title] exactly.
            grid.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            grid.layout(0, 0, 800, 8000)
            (0 until grid.childCount).map { grid.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.card_lesson_title)?.text?.toString() == title }
        }.findViewById<View>(R.id.lesson_card).also { while (shadowOf(app).nextStartedActivity != null) { } }.performClick()
        idle()
        // a repeat before its time asks first
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(com.afollestad.materialdialogs.R.id.md_button_positive)?.performClick()
        lesson = open<LessonActivity>(shadowOf(app).nextStartedActivity).get()
        // the lesson shows once its audio is fetched on the io thread
        waitFor { lesson.findViewById<View>(R.id.fragment_question_container) }
        // Each skipped question takes two presses of the lesson button, as every answered question
        // in this file does: the first checks, the second moves on.
        repeat(skip) { button(); button() }
    }

    /** What [get] finds once the io threads have handed their results to the main looper. */
    private fun <T> waitFor(get: () -> T?): T {
        // A 20 s deadline. Each failed pass idles and sleeps 5 ms, and after the deadline one last
        // get's !! throws NullPointerException if it is still null.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) get()?.let { return it }.also { idle(); Thread.sleep(5) }
        return get()!!
    }

    private fun button() {
        // One button both checks the shown answer and moves on; idle lets that step complete.
        lesson.findViewById<View>(R.id.fragment_lesson_button).performClick()
        idle()
    }

    /**
     * Searches only inside the question container, so ids used elsewhere on the lesson screen are
     * not matched.
     */
    private fun view(id: Int): View = lesson.findViewById<View>(R.id.fragment_question_container).findViewById(id)

    /** The view under [root] that shows [text] and takes touches or clicks. */
    private fun find(root: View, text: String): View = all(root).first {
        // The joined and trimmed texts must equal [text], and the view must take touches or
        // clicks, so the interactive view is returned rather than a label inside it; first throws
        // if none matches.
        texts(it).joinToString("").trim() == text && (shadowOf(it).onTouchListener != null || it.hasOnClickListeners())
    }

    /**
     * The view followed by all its descendants, depth-first in child order.
     */
    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /** A tap, which the question's drag manager takes through its touch listener. */
    private fun tap(v: View) {
        val t = SystemClock.uptimeMillis()
        // Down and, 50 ms later, up at the same point (1, 1) with no move, so the drag manager
        // sees a tap rather than a drag.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
    }

    private fun type(text: String) = (view(R.id.fragment_base_open_question_answer) as EditText).setText(text)

    /**
     * single() requires the nuts text view to give exactly one text.
     */
    private fun collectedNuts(): String = texts(lesson.findViewById(R.id.fragment_lesson_nuts_overall_txt)).single()

    /** The nuts at stake for the shown question: full ones (drawn from collectible_full) of all. */
    private fun nutsAtStake(): String {
        val nuts = lesson.findViewById<ViewGroup>(R.id.fragment_lesson_nuts_stake)
        // Counts the nut images whose drawable was created from collectible_full; "2/2" means both
        // nuts are still full.
        val full = (0 until nuts.childCount).count { shadowOf((nuts.getChildAt(it) as ImageView).drawable).createdFromResId == R.drawable.collectible_full }
        return "$full/${nuts.childCount}"
    }

    @Test
    fun multipleChoiceWrongIsAskedAgainWithFewerNutsAndWrongAgainShowsTheSolution() {
        joinedMath()
        start("Brüche erkennen")
        assertEquals("2/2", nutsAtStake())
        // This answer alone is wrong; the solution below marks only 2/4 and 3/6.
        find(view(R.id.fragment_mc_answers), "2/3").performClick()
        button()
        // on to the decision and the elimination (left unanswered), then the first question again
        repeat(2) { button(); button() }
        button()
        // The repeated question stakes one nut fewer: 1 of 2 full.
        assertEquals("1/2", nutsAtStake())
        find(view(R.id.fragment_mc_answers), "2/3").performClick()
        button()
        // The second wrong answer is checked, then the next press shows the solution.
        button()
        // Each answer's first child is its checkbox; the solution checks 2/4 and 3/6 only.
        val solution = listOf("2/4", "3/6", "2/3", "1/3").map { ((find(view(R.id.fragment_mc_answers), it) as ViewGroup).getChildAt(0) as CheckBox).isChecked }
        assertEquals(listOf(true, true, false, false), solution)
    }

    @Test
    fun decisionWithImageAndAudioAndTheExitDialog() {
        joinedMath()
        start("Brüche erkennen", skip = 1)
        // The lesson's audio is stored in filesDir/audio as exactly one file of 4044 bytes.
        assertEquals(4044L, File(app.filesDir, "audio").listFiles()!!.single().length())
        assertEquals(View.VISIBLE, view(R.id.question_audio).visibility)
        view(R.id.question_image).performClick()
        idle()
        // Clicking the image opens the popup under the fragment_question_popup tag.
        assertTrue(lesson.supportFragmentManager.findFragmentByTag("fragment_question_popup") is ImagePopupFragment)
        view(R.id.question_decision_choice_correct).performClick()
        button()
        // One nut for the correct decision, since the first question was skipped.
        assertEquals("1", collectedNuts())
        lesson.onBackPressed()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(lesson.getString(R.string.lesson_exit_dialog_title), dialog.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_title).text.toString())
        // The positive button of the exit dialog leaves the lesson.
        dialog.findViewById<View>(com.afollestad.materialdialogs.R.id.md_button_positive).performClick()
        assertTrue(lesson.isFinishing)
    }

    @Test
    fun elimination() {
        joinedMath()
        start("Brüche erkennen", skip = 2)
        tap(find(view(R.id.fragment_elimination_answers), "7/4"))
        tap(find(view(R.id.fragment_elimination_answers), "5/5"))
        // The two tapped answers move into the bin; sorting makes the check independent of their
        // order there.
        assertEquals(listOf("5/5", "7/4"), all(view(R.id.fragment_elimination_bin_answers)).filter { shadowOf(it).onTouchListener != null }.map { texts(it).joinToString("").trim() }.sorted())
        button()
        assertEquals("2", collectedNuts())
    }

    @Test
    fun cloze() {
        joinedMath()
        start("Brüche erweitern")
        // The two cloze answers are placed by tapping them in turn.
        tap(find(view(R.id.fragment_base_pairing_answers), "3/6"))
        tap(find(view(R.id.fragment_base_pairing_answers), "4/10"))
        button()
        assertEquals("2", collectedNuts())
    }

    @Test
    fun pairCloze() {
        joinedMath()
        start("Brüche erweitern", skip = 1)
        // One tap in each list pairs the two words.
        tap(find(view(R.id.fragment_paircloze_answers_first), "Zähler"))
        tap(find(view(R.id.fragment_paircloze_answers_second), "Nenner"))
        button()
        assertEquals("2", collectedNuts())
    }

    @Test
    fun pairingByDragAndDrop() {
        joinedMath()
        start("Brüche erweitern", skip = 2)
        pairDecimals()
        button()
        // Three nuts for the three pairs.
        assertEquals("3", collectedNuts())
    }

    /** Drags each decimal next to its fraction. */
    private fun pairDecimals() {
        // Fraction to decimal, with a comma as decimal separator as the answers show it.
        val decimals = mapOf("1/2" to "0,5", "1/4" to "0,25", "3/4" to "0,75")
        val rows = view(R.id.fragment_pairing_question) as ViewGroup
        for (row in (0 until rows.childCount).map { rows.getChildAt(it) as ViewGroup }) {
            // Each row's first child shows the fraction and its matching decimal is dropped on the
            // second child. getValue throws for a fraction not in the map.
            drag(find(view(R.id.fragment_base_pairing_answers), decimals.getValue(texts(row.getChildAt(0)).joinToString("").trim())), row.getChildAt(1))
        }
    }

    /** Starts the drag through the answer's touch listener and delivers the drag events to [target] with the answer as local state. */
    private fun drag(answer: View, target: View) {
        val listener = shadowOf(answer).onTouchListener
        // The listener's private draggable field is read by reflection and sent as the drag's
        // local state, so the target knows which answer was dropped.
        val draggable = listener.javaClass.getDeclaredField("draggable").apply { isAccessible = true }.get(listener)
        val t = SystemClock.uptimeMillis()
        answer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // A move of 199 px after the down makes the touch listener treat the gesture as a drag.
        answer.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200f, 1f, 0))
        // No system drag runs under Robolectric, so started, drop and ended are dispatched to the
        // target directly, in that order.
        for (action in listOf(DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED)) {
            target.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setLocalState(draggable).build())
        }
        idle()
    }

    @Test
    fun open() {
        joinedMath()
        start("Einfache Gleichungen")
        type("5")
        button()
        assertEquals("2", collectedNuts())
    }

    @Test
    fun semiOpen() {
        joinedMath()
        start("Einfache Gleichungen", skip = 2)
        // The sentence start the semi-open answer completes.
        assertEquals("Eine Gleichung hat immer ein", texts(view(R.id.fragment_semiopen_question_answerstart)).joinToString("").trim())
        type("Gleichheitszeichen")
        button()
        assertEquals("2", collectedNuts())
    }

    @Test
    fun finishedLessonIsUpsyncedThenCongratulationsShareFeedbackAndBackToCourse() {
        joinedMath()
        // bronze, then silver and gold (each repeat before its time, which the course screen asks about first)
        repeat(3) { firstLessonRight() }
        assertTrue(lesson.isFinishing)
        // Read before the sync, as the congratulation screen's intent is the next one recorded.
        val congratsIntent = shadowOf(app).nextStartedActivity
        // A full sync that succeeds sends the finished attempts before the server is queried.
        assertTrue(component.eventFacade().triggerFullSync().timeout(60, TimeUnit.SECONDS).toBlocking().last() is SyncStateEvent.Succeeded)
        val server = URL("http://${BuildConfig.LOCAL_IP}:8080/rest/tenant/t/scoped/student/questattempt/course/1001/relevant").openConnection()
            .apply { setRequestProperty("Authorization", ApiHeaderService(component.accountService()).header.get()) }.getInputStream().reader().readText()
        // The server's reply is the failure message. It must name course 1001, chapter 1 and quest
        // 1 as the last attempt, at GOLD level.
        assertTrue(server, server.contains("\"last\":{\"courseId\":1001,\"chapterNumber\":1,\"questNumber\":1,") && server.contains("\"level\":\"GOLD\""))

        val congrats = open<CongratsActivity>(congratsIntent).get()
        assertEquals(congrats.getString(R.string.level_gold), texts(congrats.findViewById(R.id.congrats_score_level_text)).single())
        congrats.findViewById<View>(R.id.congrats_share_button).performClick()
        idle()
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND to "image/png", share.action to share.type)
        // Sharing writes the image to the cache before sending it.
        assertTrue(File(app.cacheDir, "share/congrats.png").length() > 0)

        // leaving asks for feedback (third attempt, all nuts); "great" returns to the course and opens the store page to rate
        congrats.findViewById<View>(R.id.congrats_back_button).performClick()
        idle()
        val feedback = ShadowDialog.getLatestDialog()
        assertTrue(texts(feedback.window!!.decorView).contains(congrats.getString(R.string.request_feedback_experience_text)))
        feedback.findViewById<View>(com.afollestad.materialdialogs.R.id.md_button_positive).performClick()
        idle()
        // Two activities start, in no fixed order, so each is reduced to its class name or data
        // string and compared as a set.
        val started = listOf(shadowOf(app).nextStartedActivity, shadowOf(app).nextStartedActivity)
        assertEquals(setOf(CourseActivity::class.java.name, "https://play.google.com/store/apps/details?id=" + app.packageName),
            started.map { it.component?.className ?: it.dataString }.toSet())
        assertTrue(congrats.isFinishing)
    }

    private fun firstLessonRight() {
        start("Brüche erkennen")
        // The two correct answers, then check and go on.
        find(view(R.id.fragment_mc_answers), "2/4").performClick()
        find(view(R.id.fragment_mc_answers), "3/6").performClick()
        button(); button()
        view(R.id.question_decision_choice_correct).performClick()
        button(); button()
        // Both answers to eliminate, then check and finish the lesson.
        tap(find(view(R.id.fragment_elimination_answers), "7/4"))
        tap(find(view(R.id.fragment_elimination_answers), "5/5"))
        button(); button()
    }

    @Test
    fun chapterDoneFollowsTheEpicLessonCongratulation() {
        joinedMath()
        // four right runs take a lesson from bronze to done; the chapter's two lessons are done
        repeat(4) { firstLessonRight() }
        // Four right runs of the second lesson: cloze, pair cloze and pairing.
        repeat(4) {
            start("Brüche erweitern")
            tap(find(view(R.id.fragment_base_pairing_answers), "3/6"))
            tap(find(view(R.id.fragment_base_pairing_answers), "4/10"))
            button(); button()
            tap(find(view(R.id.fragment_paircloze_answers_first), "Zähler"))
            tap(find(view(R.id.fragment_paircloze_answers_second), "Nenner"))
            button(); button()
            pairDecimals()
            button(); button()
        }
        // The congratulation screen started after the last run of the second lesson.
        val congrats = open<CongratsActivity>(shadowOf(app).nextStartedActivity).get()
        assertEquals(congrats.getString(R.string.level_epic), texts(congrats.findViewById(R.id.congrats_score_level_text)).single())
        congrats.findViewById<View>(R.id.congrats_back_button).performClick()
        idle()
        // The first back press changes the same screen to the chapter-finished title instead of
        // leaving.
        assertEquals(congrats.getString(R.string.lesson_congrats_finished_chapter), texts(congrats.findViewById(R.id.congrats_score_title)).single())
        // leaving: "could be better" returns to the course and opens the feedback mail
        congrats.findViewById<View>(R.id.congrats_back_button).performClick()
        idle()
        // The negative button gives the "could be better" answer.
        ShadowDialog.getLatestDialog().findViewById<View>(com.afollestad.materialdialogs.R.id.md_button_negative).performClick()
        idle()
        val started = listOf(shadowOf(app).nextStartedActivity, shadowOf(app).nextStartedActivity)
        // Only the course screen is checked among the two starts.
        assertTrue(started.toString(), started.any { it.component?.className == CourseActivity::class.java.name })
        assertTrue(congrats.isFinishing)
    }
}
