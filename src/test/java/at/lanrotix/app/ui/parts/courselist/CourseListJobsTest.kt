/*
 * Robolectric UI tests for home's course list against the live backend, each starting from a
 * freshly registered and logged-in user. Rows are read by forcing a fixed layout on the list and
 * collecting each child's title text. await() repeatedly idles the main looper until a condition
 * holds, because joins, syncs and archiving finish on other threads. Pull-to-refresh and
 * swipe-to-archive are triggered by reaching, through reflection, the listener and ItemTouchHelper
 * callback the screen installed, and calling them directly. Server state is checked by plain HTTP
 * requests carrying the account's bearer token.
 */
package at.lanrotix.app.ui.parts.courselist

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import at.lanrotix.app.AppTest
import at.lanrotix.app.AppTestRunner
import at.lanrotix.app.BuildConfig
import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.entity.Account
import at.lanrotix.app.service.external.ExternalCourseService
import at.lanrotix.app.service.local.LessonAttemptService
import at.lanrotix.app.service.external.api.entity.ApiMiscInformation
import at.lanrotix.app.service.external.api.entity.ApiRegistration
import at.lanrotix.app.service.external.api.entity.ApiRegistrationMethod
import at.lanrotix.app.service.external.api.entity.ApiUserNicknameCredentials
import at.lanrotix.app.service.event.entity.SyncStateEvent
import at.lanrotix.app.ui.parts.ScreenSteps
import at.lanrotix.app.ui.parts.home.HomeActivity
import at.lanrotix.app.ui.parts.intro.LoginHomeActivity
import at.lanrotix.app.ui.util.Dispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/** The synced courses as rows, archiving by swipe, pull-to-refresh, the unsynced banner, 401 to login. */
@RunWith(AppTestRunner::class)
class CourseListJobsTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()
    private val component get() = SquirrelApplication.component

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun loginNewUser(): Account {
        val auth = component.authService()
        // The suffix is nanoTime modulo 100000, 0 to 99999, so repeated runs usually register
        // distinct nicknames.
        val method = ApiRegistrationMethod.RegularWithNickname(ApiUserNicknameCredentials("Lister" + System.nanoTime() % 100000))
        val user = auth.registerUser(ApiRegistration(method, null, null, ApiMiscInformation("de"))).toBlocking().first().forceLeft()
        // The code issued at registration is exchanged for an Account, which is logged in so later
        // service calls run as this user.
        return auth.authenticateUserByCode(user.authenticationCode!!).toBlocking().first().forceLeft().also { auth.loginUser(it) }
    }

    /**
     * Invokes the component's first declared no-argument method returning exactly T, made
     * accessible first. It throws NoSuchElementException if none exists.
     */
    private inline fun <reified T> service(): T = component.javaClass.declaredMethods
        .first { it.parameterCount == 0 && it.returnType == T::class.java }.apply { isAccessible = true }.invoke(component) as T

    /**
     * Fails unless activation returns its Left (success) side. Joining alone does not sync;
     * callers trigger the sync themselves.
     */
    private fun join(code: String) = assertTrue(service<ExternalCourseService>().activateCourse(code).toBlocking().first().isLeft)

    /** Idles the main looper until [done] holds (the app's sync runs on its own threads). */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            idle()
            // done() is checked right after each idle, so a condition already true returns without
            // sleeping.
            if (done()) return
            // Fails once 60 seconds have passed since the wait began.
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            Thread.sleep(100)
            // Advancing the looper clock by 100 ms also runs main-thread posts that were delayed,
            // which a plain idle would leave queued.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
    }

    private fun HomeActivity.list(): RecyclerView = findViewById<RecyclerView>(R.id.fragment_courselist_list).apply {
        // A fixed 800 by 4000 layout makes the RecyclerView attach and bind its rows so their
        // children can be read.
        measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 800, 4000)
    }

    /**
     * Titles of the attached rows in layout order. Children without a title view are skipped.
     */
    private fun HomeActivity.titles(): List<String> = list().let { list ->
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.row_course_title)?.text?.toString() }
    }

    private fun serverArchived(account: Account, courseId: Long): Boolean {
        val url = URL("http://${BuildConfig.LOCAL_IP}:8080/rest/tenant/cubtlrfpbs6v9zd5fvjglql32/scoped/student/classcourse/$courseId/studentStatus")
        val connection = url.openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer ${account.authToken}")
        // Spaces are stripped from the status JSON, so "archived": true and "archived":true both
        // match.
        return connection.inputStream.reader().readText().replace(" ", "").contains("\"archived\":true")
    }

    @Test
    fun syncedCourseSwipedToArchivedAndPullToRefreshSyncs() {
        val account = loginNewUser()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Dispatcher.getHomeIntent(app)).setup().get()
        // no archived course yet: the tab says so
        home.findViewById<View>(R.id.action_home_archived).performClick()
        await("the empty archive's text") {
            home.findViewById<View>(R.id.fragment_courselist_empty_wrapper)?.let { wrapper ->
                wrapper.isShown && app.getString(R.string.courselist_no_archived_courses) in ScreenSteps.texts(wrapper)
            } == true
        }
        home.findViewById<View>(R.id.action_home_courses).performClick()
        join("MATH-2B")
        // The sync is started without waiting; the await below polls until the row appears.
        component.eventFacade().triggerFullSync()
        await("Mathematik 2 row") { home.titles() == listOf("Mathematik 2") }

        // pull-to-refresh: a class joined meanwhile shows after the refresh's sync
        join("ENG-3A")
        val refresh = home.findViewById<SwipeRefreshLayout>(R.id.fragment_courselist_refreshlayout)
        // Reads SwipeRefreshLayout's private mListener field and calls the screen's refresh
        // handler directly, as a pull gesture would, without simulating touches.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
        (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        await("two rows") { home.titles().size == 2 }
        // each class's ribbon is a small label beside the title
        val list = home.list()
        val ribbons = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.row_course_ribbon) }
        // Both ribbons must be wider than 0 and narrower than a quarter of the list width, and
        // each background must fill its ribbon's height. For an 800 px list, widths 1 to 199 pass.
        assertTrue(ribbons.size == 2 && ribbons.all { it.width in 1 until list.width / 4 && it.findViewById<View>(R.id.row_course_ribbon_background).height == it.height })

        // swipe the Mathematik row left: the list's own ItemTouchHelper callback archives it
        val row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .first { it.itemView.findViewById<TextView>(R.id.row_course_title).text == "Mathematik 2" }
        // ItemTouchHelper attaches itself as an item decoration, which is how the list's single
        // helper is found. Its private mCallback is the callback the screen supplied.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // Calling onSwiped directly runs the archive path without animating a drag.
        callback.onSwiped(row, ItemTouchHelper.LEFT)
        // The server must record the archive for course 1001 before the list is checked.
        await("server status archived") { serverArchived(account, 1001) }
        // The list must still show the other class, so a momentarily empty list during a reload
        // does not pass.
        await("active list without Mathematik 2") { "Mathematik 2" !in home.titles() && home.titles().isNotEmpty() }

        home.findViewById<View>(R.id.action_home_archived).performClick()
        await("archived tab shows Mathematik 2") { home.titles() == listOf("Mathematik 2") }
    }

    @Test
    fun unsyncedAttemptShowsBannerWhoseTapSyncsIt() {
        loginNewUser()
        join("MATH-2B")
        assertTrue(component.eventFacade().triggerFullSync().timeout(60, TimeUnit.SECONDS).toBlocking().last() is SyncStateEvent.Succeeded)
        val course = component.courseService().findByRemoteId(1001)
        // A reset attempt is created locally, and not yet synced, on the first lesson of the first
        // chapter of course 1001.
        service<LessonAttemptService>().createResetAttempt(component.lessonDAO().findByParent(component.categoryDAO().findByParent(course).first()).first())
        val home = Robolectric.buildActivity(HomeActivity::class.java, Dispatcher.getHomeIntent(app)).setup().get()
        idle()
        val banner = home.findViewById<View>(R.id.fragment_courselist_warning_banner)
        // With an unsynced attempt stored, home shows the warning banner at once.
        assertEquals(View.VISIBLE, banner.visibility)
        banner.findViewById<View>(R.id.banner_container).performClick()
        await("attempt synced, banner gone") {
            // Both the banner must hide and the account must have no unsynced syncable attempts
            // left.
            banner.visibility == View.GONE && service<LessonAttemptService>().getUnsyncedSyncableAttemptsByUser(component.accountService().identifier).isEmpty()
        }
    }

    @Test
    fun syncRefusedWith401SendsUserToLogin() {
        val account = loginNewUser()
        // the session ends on the server (e.g. logged out elsewhere)
        val logout = URL("http://${BuildConfig.LOCAL_IP}:8080/rest/tenant/cubtlrfpbs6v9zd5fvjglql32/scoped/common/auth/logout").openConnection() as HttpURLConnection
        logout.requestMethod = "POST"
        logout.setRequestProperty("Authorization", "Bearer ${account.authToken}")
        assertEquals(204, logout.responseCode)
        Robolectric.buildActivity(HomeActivity::class.java, Dispatcher.getHomeIntent(app)).setup()
        // The refused sync must start LoginHomeActivity and leave the local account absent.
        component.eventFacade().triggerFullSync()
        await("login started") { shadowOf(app).nextStartedActivity?.component?.className == LoginHomeActivity::class.java.name }
        assertTrue(component.accountService().account.isAbsent())
    }
}
