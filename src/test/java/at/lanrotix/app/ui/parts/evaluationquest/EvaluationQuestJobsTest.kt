/*
 * Drives the evaluation quest end to end under Robolectric against a running local server, for a
 * fresh nickname user who has joined class MATH-2B and synced. One test clicks the course screen's
 * evaluation card and answers the three questions through the question container and the progress
 * seek bar. It then confirms the submit dialog and polls the server until the stored attempt
 * appears with its per-answer scores. The other test seeds two attempts straight through the app's
 * services and opens the results screen from the same card. It checks the radar chart's values and
 * drawn colours, then follows the back button to the course screen. [token] is set by join and
 * read by serverAttempts, so join must run first.
 */
package at.lanrotix.app.ui.parts.evaluationquest

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import at.lanrotix.app.AppTest
import at.lanrotix.app.AppTestRunner
import at.lanrotix.app.BuildConfig
import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionAnswer.ContinuousScoreAnswer
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionAnswer.WeightedSingleChoiceAnswer
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionContent.WeightedSingleChoice
import at.lanrotix.app.service.external.ExternalCourseService
import at.lanrotix.app.service.external.api.entity.ApiMiscInformation
import at.lanrotix.app.service.external.api.entity.ApiRegistration
import at.lanrotix.app.service.external.api.entity.ApiRegistrationMethod
import at.lanrotix.app.service.external.api.entity.ApiUserNicknameCredentials
import at.lanrotix.app.ui.parts.ScreenSteps.next
import at.lanrotix.app.ui.parts.ScreenSteps.open
import at.lanrotix.app.ui.parts.ScreenSteps.rows
import at.lanrotix.app.service.local.EvaluationQuestInstanceAttemptService
import at.lanrotix.app.service.local.EvaluationQuestionService
import at.lanrotix.app.service.local.UIEvaluationQuestInstanceService
import at.lanrotix.app.ui.parts.course.CourseActivity
import at.lanrotix.app.ui.parts.course.LessonViewHolder
import at.lanrotix.app.ui.util.Dispatcher
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.mikephil.charting.charts.RadarChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/** The course screen's quest card opens the quest; answers are scored, stored, upsynced; results chart. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EvaluationQuestJobsTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the application's current component rather than one captured
     * when the test object was built.
     */
    private val component get() = SquirrelApplication.component

    /** Idles the main looper until [get] gives a value (the app loads on its io thread). */
    private fun <T> until(get: () -> T?): T {
        // Each of up to 400 passes drains the main looper so results posted from background
        // threads are delivered, then returns the first non-null value. Between passes it sleeps
        // 50 ms, about 20 s in all before failing.
        repeat(400) { shadowOf(Looper.getMainLooper()).idle(); get()?.let { return it }; Thread.sleep(50) }
        throw AssertionError("nothing came")
    }

    /** One of the app's services, as its Dagger component makes it. */
    private inline fun <reified T> service(): T = component.javaClass.declaredMethods
        .first { it.parameterCount == 0 && it.returnType == T::class.java }.apply { isAccessible = true }.invoke(component) as T

    /** A new nickname user joins class MATH-2B and syncs. */
    private fun join() {
        val auth = component.authService()
        // The suffix is nanoTime modulo 100000, so 0 to 99999, which makes a repeat of an existing
        // nickname unlikely.
        val method = ApiRegistrationMethod.RegularWithNickname(ApiUserNicknameCredentials("Quester" + System.nanoTime() % 100000))
        val user = auth.registerUser(ApiRegistration(method, null, null, ApiMiscInformation("de"))).toBlocking().first().forceLeft()
        // The auth token is kept for serverAttempts, which sends it as a bearer header.
        token = auth.authenticateUserByCode(user.authenticationCode!!).toBlocking().first().forceLeft().also { auth.loginUser(it) }.authToken
        // Course activation reports success as a left value, which the test requires.
        assertTrue(service<ExternalCourseService>().activateCourse("MATH-2B").toBlocking().first().isLeft)
        // Blocks until the sync's last event, or fails after 60 s, so course and quest data are
        // stored before any screen opens.
        component.eventFacade().triggerFullSync().timeout(60, TimeUnit.SECONDS).toBlocking().last()
    }

    /** The open quest card of the course screen that [intent] starts. */
    private fun questCard(intent: Intent = Dispatcher.getCourseIntent(app, component.courseDAO().allSyncable().single().id!!)): View {
        // The default intent needs exactly one syncable course; single() throws for none or
        // several.
        val screen = open<CourseActivity>(intent).get()
        val grid = screen.findViewById<RecyclerView>(R.id.fragment_course_grid)
        // The grid fills asynchronously, so until retries until an EvaluationCard view holder is
        // among the rows. The lesson_card inside it is the view that takes the click.
        return until { rows(grid).firstOrNull { grid.getChildViewHolder(it) is LessonViewHolder.EvaluationCard } }
            .findViewById(R.id.lesson_card)
    }

    /**
     * Written by join; reading it before join runs throws UninitializedPropertyAccessException.
     */
    private lateinit var token: String

    /** What the server holds of this user's quest attempts in class 1001. */
    private fun serverAttempts() = (URL("http://${BuildConfig.LOCAL_IP}:8080/rest/tenant/t/scoped/student/classcourse/1001/classEvaluationQuestInstanceAttempt")
        .openConnection() as HttpURLConnection).apply { setRequestProperty("Authorization", "Bearer $token") }.inputStream.reader().readText()

    /**
     * Casts the latest shown dialog to MaterialDialog, so the cast fails if another dialog type
     * came last.
     */
    private fun dialogButton(which: WhichButton) = (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(which)

    @Test
    fun questAnswersAreScoredStoredAndUpsynced() {
        join()
        questCard().performClick()
        // The card's click only records a started intent; the quest activity is built from the
        // intent next() returns.
        val quest = open<EvaluationQuestInstanceActivity>(next()).get()
        val submit = quest.findViewById<View>(R.id.evaluation_quest_instance_submit)
        val container = quest.findViewById<ViewGroup>(R.id.evaluation_quest_instance_question_container)
        // The container's last child is taken as the question on screen.
        fun shown() = container.getChildAt(container.childCount - 1)
        // Depth-first in child order, so an index counts checkboxes in layout order.
        fun checkboxes(view: View): List<CheckBox> = if (view is CheckBox) listOf(view)
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { checkboxes(g.getChildAt(it)) } } ?: emptyList()
        // Submit stays hidden until every question has been shown.
        assertEquals(View.INVISIBLE, submit.visibility)
        val progress = quest.findViewById<SeekBar>(R.id.evaluation_quest_instance_progress)
        fun seek(index: Int) {
            progress.progress = index
            // Setting progress alone does not run the listener's stop handler, so it is called by
            // hand as a user's release would.
            shadowOf(progress).onSeekBarChangeListener.onStopTrackingTouch(progress)
        }
        // the seek bar to the last question, then to the second: every question seen, so Submit shows
        seek(2)
        // Only indexes 0 and 2 have been shown so far, so Submit is still hidden.
        assertEquals(View.INVISIBLE, submit.visibility)
        seek(1)
        // Index 1 completes the set 0, 1 and 2, so Submit appears.
        assertEquals(View.VISIBLE, submit.visibility)
        // Back to the first question so the answers below go in order.
        seek(0)

        checkboxes(shown())[3].performClick() // Sorgfalt: "Immer", weight 3 of 3
        quest.findViewById<View>(R.id.evaluation_quest_instance_next).performClick()
        // This answer reaches the server as 0.5, from 1 of 2.
        checkboxes(shown())[1].performClick() // Teamarbeit: "Manchmal", weight 1 of 2
        quest.findViewById<View>(R.id.evaluation_quest_instance_next).performClick()
        val slider = shown().findViewById<SeekBar>(R.id.evaluation_question_continuous_score_score)
        // The server is expected to hold 0.4 for this answer.
        slider.progress = 40
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)
        quest.findViewById<View>(R.id.evaluation_quest_instance_next).performClick()
        // Lets the dialog posted after the last next click show.
        shadowOf(Looper.getMainLooper()).idle()
        // all answered: the can-submit dialog; cancel it and go back with the seek bar
        dialogButton(WhichButton.NEGATIVE).performClick()
        seek(1)
        // The answer given earlier is still checked after leaving and returning.
        assertTrue(checkboxes(shown())[1].isChecked)

        submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The positive button confirms the submission; the idle after it lets the activity start
        // the congratulation screen and finish.
        dialogButton(WhichButton.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EvaluationQuestInstanceCongratulationActivity::class.java.name, next().component!!.className)
        assertTrue(quest.isFinishing)
        // upsynced: the server holds the attempt with each answer's score
        val held = ObjectMapper().readTree(until { serverAttempts().takeIf { it != "[]" } }).single()
        assertEquals("c1001-eqi-kapitel-1", held["classEvaluationQuestInstanceId"].asText())
        // Scores in question order: 3 of 3 gives 1.0, 1 of 2 gives 0.5, and the slider gives 0.4.
        assertEquals(listOf(1.0, 0.5, 0.4), held["questionAttempts"].map { it["score"].asDouble() })
    }

    @Test
    fun finishedQuestOpensItsResultsChartWithPastAttemptsAndBackReturnsToCourse() {
        join()
        // a past attempt (of the second instance, made before the teacher locked it), then the first instance's
        val questions = service<EvaluationQuestionService>()
        // Sorted by descending orderRank, so index 0 is the highest-ranked instance and index 1
        // the next. Each instance gets one attempt, created in that order.
        service<UIEvaluationQuestInstanceService>().all().sortedByDescending { it.evaluationQuestInstance.orderRank }.forEachIndexed { i, quest ->
            service<EvaluationQuestInstanceAttemptService>().createAttempt(quest.evaluationQuestInstance,
                questions.findByEvaluationQuestId(quest.evaluationQuest.id!!).associate { q -> q.id!! to ((q.content as? WeightedSingleChoice)
                    ?.let { c -> WeightedSingleChoiceAnswer(c.choices.sortedBy { it.weight }[i * (c.choices.size - 1)].id) } ?: ContinuousScoreAnswer(BigDecimal(if (i == 0) "0.9" else "0.1"))) })
        }
        // With attempts already stored, the card's click starts the results activity instead of
        // the quest.
        questCard().performClick()
        val results = open<EvaluationQuestInstanceCongratulationActivity>(next()).get()

        // one data set per attempt, oldest first, its domains in alphabetical order (Selbstständigkeit, Sorgfalt, Teamarbeit)
        val chart = results.findViewById<RadarChart>(R.id.evaluation_quest_instance_congratulations_chart)
        // The first set is attempt 0: 0.9 on the continuous domain and 0 for the lowest weights.
        // The second set is attempt 1: 0.1 and 1 for the highest weights.
        assertEquals(listOf(listOf(0.9f, 0f, 0f), listOf(0.1f, 1f, 1f)), chart.data.dataSets.map { set -> set.entries.map { it.value } })
        // The chart is laid out and drawn into a 600 by 600 bitmap; the class's native graphics
        // mode makes the drawing produce real pixels.
        val bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).also { chart.layout(0, 0, 600, 600); chart.draw(Canvas(it)) }
        // Only the top 500 rows are read, 300000 pixels.
        val web = IntArray(600 * 500).also { bitmap.getPixels(it, 0, 600, 0, 0, 600, 500) }.toList()
        // Each data set's colour must cover more than 100 pixels, so every polygon is really
        // drawn, not just present in the data.
        assertTrue(chart.data.dataSets.all { set -> web.count { it == set.color } > 100 })

        results.findViewById<View>(R.id.evaluation_quest_instance_congratulations_back).performClick()
        val back = next()
        assertEquals(CourseActivity::class.java.name, back.component!!.className)
        // Compared by equality, so exactly this flag and no other.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.flags)
        assertTrue(results.isFinishing)
        // Reopens the course screen from the back intent and waits for its evaluation card to
        // show.
        questCard(back) // the course screen of this course again
    }
}
