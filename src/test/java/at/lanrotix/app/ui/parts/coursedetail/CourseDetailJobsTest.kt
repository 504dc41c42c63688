/*
 * Robolectric UI tests for the course detail screen against the live backend. A fresh user joins a
 * course, either by activating a store demo code or by redeeming a ticket voucher, and a full sync
 * stores it locally. detail() opens CourseActivity for the course, clicks its settings button and
 * builds CourseDetailActivity from the intent that click recorded. leave() clicks a leave button,
 * confirms, waits for home to start, and checks the result on the server and, after a second sync,
 * locally. Which detail buttons are visible depends on how the course was joined.
 */
package at.lanrotix.app.ui.parts.coursedetail

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import at.lanrotix.app.AppTest
import at.lanrotix.app.AppTestRunner
import at.lanrotix.app.BuildConfig
import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.entity.Account
import at.lanrotix.app.service.event.entity.SyncStateEvent
import at.lanrotix.app.service.external.ExternalCourseService
import at.lanrotix.app.service.external.VoucherService
import at.lanrotix.app.service.external.api.entity.ApiMiscInformation
import at.lanrotix.app.service.external.api.entity.ApiRegistration
import at.lanrotix.app.service.external.api.entity.ApiRegistrationMethod
import at.lanrotix.app.service.external.api.entity.ApiUserNicknameCredentials
import at.lanrotix.app.ui.parts.course.CourseActivity
import at.lanrotix.app.ui.parts.home.HomeActivity
import at.lanrotix.app.ui.util.Dispatcher
import at.lanrotix.app.ui.util.popups.ImagePopupFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/** The course screen's settings open CourseDetailActivity; Leave (store demo) and Leave class leave on the server and locally. */
@RunWith(AppTestRunner::class)
class CourseDetailJobsTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()
    private val component get() = SquirrelApplication.component

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Blocks up to 60 seconds for the sync stream's last event and requires it to be Succeeded.
     */
    private fun fullSync() {
        val last = component.eventFacade().triggerFullSync().timeout(60, TimeUnit.SECONDS).toBlocking().last()
        assertTrue("full sync: $last", last is SyncStateEvent.Succeeded)
    }

    /** A new user who added a course through [join] (DEMO-PHYS unless told), synced. */
    private fun joined(join: (ExternalCourseService) -> Boolean = { it.activateCourse("DEMO-PHYS").toBlocking().first().isLeft }): Account {
        val auth = component.authService()
        // The suffix is nanoTime modulo 100000, 0 to 99999, so repeated runs usually register
        // distinct nicknames.
        val method = ApiRegistrationMethod.RegularWithNickname(ApiUserNicknameCredentials("Leaver" + System.nanoTime() % 100000))
        val user = auth.registerUser(ApiRegistration(method, null, null, ApiMiscInformation("de"))).toBlocking().first().forceLeft()
        val account = auth.authenticateUserByCode(user.authenticationCode!!).toBlocking().first().forceLeft().also { auth.loginUser(it) }
        // service() infers its type from join's parameter type, so the ExternalCourseService is
        // passed even to a lambda that uses another service.
        assertTrue(join(service()))
        fullSync()
        return account
    }

    /**
     * Invokes the first declared no-argument method whose return type is exactly T, made
     * accessible first. It throws NoSuchElementException if none exists.
     */
    private inline fun <reified T> service(): T = component.javaClass.declaredMethods
        .first { it.parameterCount == 0 && it.returnType == T::class.java }.apply { isAccessible = true }.invoke(component) as T

    /** The course screen's settings button opens the details of the course [remoteId]. */
    private fun detail(remoteId: Long): CourseDetailActivity {
        // The !! fails if the remote course was not synced locally.
        val id = component.courseService().findByRemoteId(remoteId).id!!
        val course = Robolectric.buildActivity(CourseActivity::class.java, Dispatcher.getCourseIntent(app, id)).setup().get()
        idle()
        course.findViewById<View>(R.id.fragment_course_header_settings).performClick()
        val detailIntent = shadowOf(app).nextStartedActivity
        // The settings click must have started CourseDetailActivity. Its recorded intent is
        // consumed here and used to build the real activity.
        assertEquals(CourseDetailActivity::class.java.name, detailIntent.component!!.className)
        return Robolectric.buildActivity(CourseDetailActivity::class.java, detailIntent).setup().get().also { idle() }
    }

    /** Clicks [button] and confirms: the course [remoteId] is left on the server, then home shows and a sync removes it locally. */
    private fun leave(detail: CourseDetailActivity, button: Int, account: Account, remoteId: Long) {
        detail.findViewById<View>(button).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // Leaving completes asynchronously, so the started activity is polled every 100 ms for up
        // to 30 seconds until home appears.
        val end = System.currentTimeMillis() + 30_000
        var home = shadowOf(app).nextStartedActivity
        while (home == null && System.currentTimeMillis() < end) { Thread.sleep(100); idle(); home = shadowOf(app).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, home!!.component!!.className)
        // The server drops the course before any sync; the local copy disappears only after the
        // full sync that follows.
        assertFalse(serverCourses(account).contains("$remoteId"))
        fullSync()
        assertTrue(component.courseService().allSyncable().none { it.remoteId == remoteId })
    }

    /**
     * Returns the raw body of the user's class-course list. Callers check it only by substring,
     * e.g. whether "2002" occurs.
     */
    private fun serverCourses(account: Account): String {
        val url = URL("http://${BuildConfig.LOCAL_IP}:8080/rest/tenant/cubtlrfpbs6v9zd5fvjglql32/scoped/student/classcourse")
        val connection = url.openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer ${account.authToken}")
        return connection.inputStream.reader().readText()
    }

    @Test
    fun demoCourseDetailShowsItsButtonsAndLeaveRemovesIt() {
        val account = joined()
        // The demo course has remote id 2002 and must be on the server list before it is left.
        assertTrue(serverCourses(account).contains("2002"))
        val detail = detail(2002)
        fun visible(view: Int) = detail.findViewById<View>(view).visibility == View.VISIBLE
        // A store demo course offers leave and store only. All class-related buttons must be
        // hidden.
        assertTrue(visible(R.id.course_detail_leave) && visible(R.id.course_detail_store))
        assertFalse(visible(R.id.course_detail_class) || visible(R.id.course_detail_leave_class) || visible(R.id.course_detail_share)
            || visible(R.id.course_detail_add_teacher))

        // the course's cover picture from the server; a tap shows it in the zoomable popup
        val cover = detail.findViewById<ImageView>(R.id.course_detail_cover)
        // The cover must already be a bitmap once the activity is set up and idled.
        assertTrue((cover.drawable as BitmapDrawable).bitmap != null)
        cover.performClick()
        idle()
        // The popup is found by the tag it is shown under. The zoomable view loads its image
        // asynchronously, so it is polled for up to 30 seconds.
        val popup = detail.supportFragmentManager.findFragmentByTag("fragment_course_detail_popup") as ImagePopupFragment
        val zoomable = popup.requireView().findViewById<SubsamplingScaleImageView>(R.id.fragment_image_popup_content)
        val end = System.currentTimeMillis() + 30_000
        while (!zoomable.hasImage() && System.currentTimeMillis() < end) { Thread.sleep(100); idle() }
        assertTrue(zoomable.hasImage())
        popup.dismiss()
        idle()
        leave(detail, R.id.course_detail_leave, account, 2002)
    }

    @Test
    fun classJoinedWithTicketShowsLeaveClassThatLeavesIt() {
        // Redeeming the voucher ENG-3A-TICKET puts the user in the class course with remote id
        // 1002. Its detail shows the class and leave-class buttons instead of leave and store.
        val account = joined { service<VoucherService>().redeem("ENG-3A-TICKET", 12).toBlocking().first().isLeft }
        val detail = detail(1002)
        fun visible(view: Int) = detail.findViewById<View>(view).visibility == View.VISIBLE
        assertTrue(visible(R.id.course_detail_leave_class) && visible(R.id.course_detail_class))
        assertFalse(visible(R.id.course_detail_leave) || visible(R.id.course_detail_store))
        leave(detail, R.id.course_detail_leave_class, account, 1002)
    }
}
