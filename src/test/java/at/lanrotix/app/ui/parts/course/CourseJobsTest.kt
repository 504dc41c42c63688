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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** Job B-course screen: a course row opens CourseActivity with its chapters, lessons and quest card; lesson tap, locked dialog, filters. */
@RunWith(AppTestRunner::class)
class CourseJobsTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()
    private val component get() = SquirrelApplication.component

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A new nickname user in class MATH-2B, its courses synced. */
    private fun joinedMath() {
        val auth = component.authService()
        val method = ApiRegistrationMethod.RegularWithNickname(ApiUserNicknameCredentials("Pupil" + System.nanoTime() % 100000))
        val user = auth.registerUser(ApiRegistration(method, null, null, ApiMiscInformation("de"))).toBlocking().first().forceLeft()
        auth.loginUser(auth.authenticateUserByCode(user.authenticationCode!!).toBlocking().first().forceLeft())
        val courses = component.javaClass.declaredMethods.first { it.parameterCount == 0 && it.returnType == ExternalCourseService::class.java }
            .apply { isAccessible = true }.invoke(component) as ExternalCourseService
        assertTrue(courses.activateCourse("MATH-2B").toBlocking().first().isLeft)
        val last = component.eventFacade().triggerFullSync().timeout(60, TimeUnit.SECONDS).toBlocking().last()
        assertTrue("full sync: $last", last is SyncStateEvent.Succeeded)
    }

    private fun RecyclerView.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 800, 8000)
    }

    private fun RecyclerView.holders() = laidOut().let { (0 until childCount).map { getChildViewHolder(getChildAt(it)) } }

    private fun RecyclerView.ViewHolder.title() = itemView.findViewById<TextView>(R.id.card_lesson_title)?.text?.toString()

    @Test
    fun rowOpensCourseWithChaptersLessonsAndQuestAndLessonTapOpensLesson() {
        joinedMath()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Dispatcher.getHomeIntent(app)).setup().get()
        idle()
        val rows = home.findViewById<RecyclerView>(R.id.fragment_courselist_list).holders()
        rows.mapNotNull { it.itemView.findViewById<View>(R.id.row_course_card_main) }.single().performClick()
        val courseIntent = shadowOf(app).nextStartedActivity
        assertEquals(CourseActivity::class.java.name, courseIntent.component!!.className)

        val course = Robolectric.buildActivity(CourseActivity::class.java, courseIntent).setup().get()
        idle()
        val grid = course.findViewById<RecyclerView>(R.id.fragment_course_grid)
        val shown = grid.holders()
        assertEquals(2, shown.count { it is LessonViewHolder.Header })
        assertEquals(listOf("Brüche erkennen", "Brüche erweitern", "Einfache Gleichungen", "Formeln lesen"),
            shown.filter { it is LessonViewHolder.Card || it is LessonViewHolder.LockedCard }.map { it.title() })
        assertEquals(1, shown.count { it is LessonViewHolder.EvaluationCard })

        shown.first { it.title() == "Brüche erkennen" }.itemView.findViewById<View>(R.id.lesson_card).performClick()
        assertEquals(LessonActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // the lesson the teacher locked opens no lesson but the locked dialog
        shown.first { it.title() == "Formeln lesen" }.itemView.findViewById<View>(R.id.lesson_card).performClick()
        idle()
        assertEquals(null, shadowOf(app).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_title).text == course.getString(R.string.locked_teacher_dialog_title))
        dialog.dismiss()

        course.findViewById<View>(R.id.fragment_course_filter_button_homework).performClick()
        val homework = grid.holders()
        // homework: the lessons with an open deadline only (the first chapter's), no quest card
        assertEquals(listOf(null, "Brüche erkennen", "Brüche erweitern"), homework.map { it.title() })
        course.findViewById<View>(R.id.fragment_course_filter_button_all).performClick()
        assertEquals(shown.size, grid.holders().size)
    }
}
