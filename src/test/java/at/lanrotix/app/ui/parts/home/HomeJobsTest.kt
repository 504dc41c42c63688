/*
 * Tests the home screen as a real launch reaches it. A seeded student logs in by recovery code,
 * the intro upgrade step is marked done, and the manifest's launcher activity is started so its
 * hand-off to HomeActivity can be checked. One test clicks each bottom tab and checks which
 * fragment fills the container and the action bar title, then lays out the drawer and clicks its
 * settings entry. The other publishes a release the app must update to, runs the update check and
 * checks that the dialog stays up while opening the store page. The earlier release is put back in
 * a finally block.
 */
package at.lanrotix.app.ui.parts.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import at.lanrotix.app.AppTest
import at.lanrotix.app.AppTestRunner
import at.lanrotix.app.BuildConfig
import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.service.versioning.UpgradeAction
import at.lanrotix.app.ui.parts.courseadd.CourseAddFragment
import at.lanrotix.app.ui.parts.courselist.CourseListFragment
import at.lanrotix.app.ui.parts.courselist.CourseListView
import at.lanrotix.app.ui.parts.settings.SettingsActivity
import at.lanrotix.app.ui.parts.store.StoreFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** The home screen's bottom tabs and its drawer, reached from the launcher after login. */
@RunWith(AppTestRunner::class)
class HomeJobsTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs every task queued on the main looper, so clicks, fragment transactions and dialogs have
     * taken effect before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The launcher as the manifest declares it, after login by recovery code; returns the started home. */
    private fun launchHome(): HomeActivity {
        val component = SquirrelApplication.component
        // Marked done before launch; the assertion below expects the launcher to start
        // HomeActivity next.
        component.versionManager().setActionDone(UpgradeAction.SHOW_INTRO)
        val auth = component.authService()
        // forceLeft takes the success value of the authentication.
        auth.loginUser(auth.authenticateUserByCode("lena-2b2b-0001").toBlocking().first().forceLeft())
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Queries the package manager for MAIN and LAUNCHER in this package; if several activities
        // match, the first is used.
        val name = app.packageManager.queryIntentActivities(main, 0).first().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(name) as Class<Activity>, main.setClassName(app, name)).setup()
        idle()
        val home = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // HomeActivity is built from the intent the launcher recorded, so any extras it set are
        // kept.
        return Robolectric.buildActivity(HomeActivity::class.java, home).setup().get().also { idle() }
    }

    /**
     * The fragment in the container, or null if none is there.
     */
    private fun FragmentActivity.shown() = supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Depth-first in child order, returning the first TextView whose text equals [text] exactly.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    @Test
    fun bottomTabsSwitchFragmentsAndDrawerOpensSettings() {
        val home = launchHome()
        assertEquals(CourseListView.DisplayType.ACTIVE, (home.shown() as CourseListFragment).displayType)
        assertEquals(home.getString(R.string.action_home_courses), home.supportActionBar!!.title)

        // Each tap is followed by idle so the fragment transaction has committed before the
        // container is checked.
        home.findViewById<View>(R.id.action_home_archived).performClick(); idle()
        assertEquals(CourseListView.DisplayType.ARCHIVED, (home.shown() as CourseListFragment).displayType)
        assertEquals(home.getString(R.string.action_home_archived), home.supportActionBar!!.title)
        home.findViewById<View>(R.id.action_home_scan).performClick(); idle()
        assertEquals(CourseAddFragment::class.java, home.shown()!!.javaClass)
        home.findViewById<View>(R.id.action_home_store).performClick(); idle()
        assertEquals(StoreFragment::class.java, home.shown()!!.javaClass)
        home.findViewById<View>(R.id.action_home_courses).performClick(); idle()
        assertEquals(CourseListView.DisplayType.ACTIVE, (home.shown() as CourseListFragment).displayType)

        val slider = home.findViewById<View>(R.id.slider)
        // The drawer is measured and laid out by hand at 800 by 4000 so its entries are placed and
        // can be found by text.
        slider.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        slider.layout(0, 0, 800, 4000)
        var entry = slider.find(home.getString(R.string.drawer_settings))!!
        // The matched text view may have no click listener itself, so the search climbs parents
        // until one has; the cast fails if the root is reached first.
        while (!entry.hasOnClickListeners()) entry = entry.parent as View
        entry.performClick(); idle()
        assertEquals(SettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** Publishes a release on the backend stand-in; returns the one it replaced. */
    private fun release(json: String): String {
        val c = URL("http://${BuildConfig.LOCAL_IP}:8080/rest/stub/newestVersion/android").openConnection() as HttpURLConnection
        c.requestMethod = "PUT"
        c.doOutput = true
        // use closes the output stream once the body is written.
        c.outputStream.use { it.write(json.toByteArray()) }
        // The response body is the release that was replaced, which the caller passes back to
        // restore it.
        return c.inputStream.reader().readText()
    }

    @Test
    fun releaseThatTheAppMustUpdateToShowsUndismissableDialog() {
        // minimumSupported is set equal to version, demanding at least that version; the message
        // text is how the dialog is found below.
        val old = release("""{"version": 20600, "minimumSupported": 20600, "message": "Bitte aktualisieren"}""")
        try {
            launchHome()
            // what the app's daily update check (UpdateCheckJobService) runs
            SquirrelApplication.component.versioningService().checkForUpdateAndNotify()
            idle()
            // Searches every shown dialog for one whose window shows the message.
            val dialog = ShadowDialog.getShownDialogs().first { it.window!!.decorView.find("Bitte aktualisieren") != null } as MaterialDialog
            dialog.onBackPressed()
            dialog.getActionButton(WhichButton.POSITIVE).performClick()
            idle()
            // Neither the back press nor the positive button dismisses the dialog.
            assertTrue(dialog.isShowing)
            // The positive button opens this package's page in the store.
            assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
        } finally {
            // Runs even when an assertion fails, so later tests see the server's earlier release.
            release(old)
        }
    }
}
