/*
 * Drives the app's start through Robolectric: each test launches the activity the manifest marks
 * as launcher, then reads the next intent the app started to see where the launcher sent it. Where
 * a test needs a screen's views, it opens that intent as a real activity. State that changes the
 * dispatch is set through the app's Dagger component between launches, such as the intro's upgrade
 * action being marked done or a user being logged in. The main looper is idled after each open and
 * click, so posted work has run before anything is asserted.
 */
package at.lanrotix.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextSwitcher
import android.widget.TextView
import at.lanrotix.app.service.versioning.UpgradeAction
import at.lanrotix.app.ui.parts.ScreenSteps.onScreen
import at.lanrotix.app.ui.parts.home.HomeActivity
import at.lanrotix.app.ui.parts.intro.IntroActivity
import at.lanrotix.app.ui.parts.intro.LoginHomeActivity
import at.lanrotix.app.ui.parts.registration.RegistrationActivity
import at.lanrotix.app.ui.parts.registration.RegistrationMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The launcher's dispatch, the first-run intro and the login hub. */
@RunWith(AppTestRunner::class)
class AppStartTest : AppTest() {

    /**
     * The application Robolectric created for this test; its package name and package manager
     * locate the launcher, and its shadow records the activities the app starts.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Starts the manifest's launcher activity, with a VIEW intent when a link is given. */
    private fun launch(link: String? = null): ActivityController<Activity> {
        // The query is limited to the app's own package, and first() throws if the manifest
        // declares no launcher activity; a link goes into a VIEW intent aimed at that same
        // launcher class.
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.queryIntentActivities(main, 0).first().activityInfo.name
        val intent = (if (link == null) main else Intent(Intent.ACTION_VIEW, Uri.parse(link))).setClassName(app, name)
        return open(intent)
    }

    /**
     * The activity class comes from the intent's explicit component, so every intent passed in
     * must name one; setup() takes the activity to the resumed, visible state, and idling then
     * runs whatever it posted during start-up.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()
            .also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Each call takes the next intent the app started, oldest first, so a test reads the screens
     * in the order they were launched.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity

    private fun Intent.screen() = component!!.className

    @Test
    fun launcherShowsIntroThenLoginHubThenHome() {
        // Nothing is marked done on this first start, so the launcher sends the user to the intro;
        // the same app is then launched twice more with more state set.
        launch()
        assertEquals(IntroActivity::class.java.name, next().screen())

        val component = SquirrelApplication.component
        component.versionManager().setActionDone(UpgradeAction.SHOW_INTRO)
        launch()
        assertEquals(LoginHomeActivity::class.java.name, next().screen())

        val auth = component.authService()
        // Blocks until the code login emits its first result and logs that user in; the next
        // launch then skips the login hub.
        auth.loginUser(auth.authenticateUserByCode("lena-2b2b-0001").toBlocking().first().forceLeft())
        launch()
        assertEquals(HomeActivity::class.java.name, next().screen())
    }

    @Test
    fun aRestartAfterAnUpdateKeepsTheVersionItCameFrom() {
        val versions = app.getSharedPreferences("versioning", Context.MODE_PRIVATE)
        val running = versions.getInt("current", 0)
        // Pretends the running build came from one version earlier. For example, with current = 5
        // the stored value becomes 4, and after two starts previous must still be 4, so the second
        // start does not overwrite previous with the running version.
        versions.edit().putInt("current", running - 1).commit()
        repeat(2) { SquirrelApplication.component.versionManager().onApplicationStart() }
        assertEquals(running - 1, versions.getInt("previous", 0))
    }

    @Test
    fun branchClassCodeLinkOpensHomeOnCourseAdd() {
        // A link carrying a class code opens the home screen directly on its course-add tab, with
        // the code handed over as an extra.
        launch("https://link.learning-app.example/?classCode=ABC")
        val home = next()
        assertEquals(HomeActivity::class.java.name, home.screen())
        assertEquals(HomeActivity.Tab.COURSE_ADD, home.getSerializableExtra("active_tab"))
        assertEquals("ABC", home.getStringExtra("class_code"))
    }

    @Test
    fun introPagesThroughTenantSlidesAndDoneLetsLauncherGoOn() {
        val launcher = launch()
        val introIntent = next()
        val intro = open<IntroActivity>(introIntent).get()
        val slides = SquirrelApplication.component.tenantService().tenantConfig.introSlides
        val text = intro.findViewById<TextSwitcher>(R.id.text)
        val button = intro.findViewById<TextView>(R.id.next_button)
        val form = intro.findViewById<View>(R.id.crash_reports_form)
        // Pages run from 1 to the tenant's slide count. Each page's title comes from the string
        // resource intro_<page>_title, and the crash-report form is visible on the last page only.
        // For example, with 3 slides, next is clicked twice.
        for (page in 1..slides) {
            val title = intro.resources.getString(intro.resources.getIdentifier("intro_${page}_title", "string", app.packageName))
            assertTrue((text.currentView as TextView).text.startsWith(title))
            assertEquals(page == slides, form.visibility == View.VISIBLE)
            // Idling lets the TextSwitcher's switch to the next text run before the next page is
            // checked.
            if (page < slides) button.performClick().also { shadowOf(Looper.getMainLooper()).idle() }
        }

        assertTrue(onScreen(button) && onScreen(intro.findViewById(R.id.crash_reports_checkbox)))
        intro.findViewById<CompoundButton>(R.id.crash_reports_checkbox).performClick()
        // A single click turns analytics off, so the checkbox starts out checked with analytics
        // enabled.
        assertFalse(intro.preferenceService.analyticsEnabled)
        button.performClick()
        assertTrue(intro.isFinishing)
        assertFalse(SquirrelApplication.component.versionManager().isActionReady(UpgradeAction.SHOW_INTRO))

        // Hands the intro's result back to the launcher; pausing and resuming makes the launcher
        // dispatch again, and since the intro is now done it goes to the login hub.
        shadowOf(launcher.get()).receiveResult(introIntent, Activity.RESULT_CANCELED, null)
        launcher.pause().resume()
        assertEquals(LoginHomeActivity::class.java.name, next().screen())
    }

    @Test
    fun loginHubOpensCodeLoginAndNicknameRegistration() {
        SquirrelApplication.component.versionManager().setActionDone(UpgradeAction.SHOW_INTRO)
        launch()
        val hub = open<LoginHomeActivity>(next()).get()
        // Each hub button must be visible, must start the registration screen with its own method,
        // and that screen must stay open.
        for ((button, method) in listOf(R.id.login_home_login_button to RegistrationMethod.CODE_LOGIN,
                R.id.login_home_registration_button to RegistrationMethod.NICKNAME)) {
            assertTrue(onScreen(hub.findViewById(button)))
            hub.findViewById<View>(button).performClick()
            val registration = next()
            assertEquals(RegistrationActivity::class.java.name, registration.screen())
            assertEquals(method, registration.getSerializableExtra("method"))
            assertFalse(open<RegistrationActivity>(registration).get().isFinishing)
        }
    }
}
