/*
 * Robolectric tests drive the profile screen from home through Dispatcher and the settings screen
 * through the drawer, then check views, system services and the account and preference services
 * taken from SquirrelApplication.component. The profile test reads the user right after home(), so
 * a logged-in account must already exist at that point. It then copies the code, opens the portal
 * and logs out, in that order. The settings test clicks two switches by key, then destroys the
 * activity and opens a new one. This shows that the checked state comes back from stored
 * preferences rather than from the old views.
 */
package at.lanrotix.app.ui.parts.profile

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.ListView
import android.widget.TextView
import at.lanrotix.app.AppTest
import at.lanrotix.app.AppTestRunner
import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.ui.parts.ScreenSteps.drawerClick
import at.lanrotix.app.ui.parts.ScreenSteps.home
import at.lanrotix.app.ui.parts.ScreenSteps.next
import at.lanrotix.app.ui.parts.ScreenSteps.open
import at.lanrotix.app.ui.parts.settings.SettingsActivity
import at.lanrotix.app.ui.parts.settings.SettingsFragment
import at.lanrotix.app.ui.util.Dispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The profile screen and the settings switches. */
@RunWith(AppTestRunner::class)
class ProfileSettingsJobsTest : AppTest() {

    /**
     * Application from Robolectric; the clipboard and vibrator services come from it, so the copy
     * button's effects can be read back.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun profileShowsUserCopiesCodeOpensPortalAndLogsOut() {
        val home = home()
        // The !! fails the test at once if home() left no logged-in user.
        val user = SquirrelApplication.component.accountService().account.get().user!!
        Dispatcher.showProfile(home)
        val profile = open<ProfileActivity>(next()).get()
        assertEquals(user.displayName, profile.findViewById<TextView>(R.id.fragment_profile_name).text.toString())
        assertEquals(user.displayIdentifier, profile.findViewById<TextView>(R.id.fragment_profile_identifier).text.toString())
        assertEquals("lena-2b2b-0001", profile.findViewById<TextView>(R.id.fragment_profile_authentication_code).text.toString())

        profile.findViewById<View>(R.id.fragment_profile_code_copy_button).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text drops the dashes the label shows, so "lena-2b2b-0001" on screen becomes
        // "lena2b2b0001" on the clipboard.
        assertEquals("lena2b2b0001", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).isVibrating)

        profile.findViewById<TextView>(R.id.fragment_profile_edit).performClick()
        val edit = next()
        assertEquals(Intent.ACTION_VIEW, edit.action)
        // The fragment is looked up so that the started VIEW intent can be compared with the exact
        // URL its portalService builds.
        val fragment = profile.supportFragmentManager.findFragmentById(R.id.fragment_container) as ProfileFragment
        assertEquals(fragment.portalService.profileUrl, edit.dataString)
        assertTrue(edit.dataString!!.endsWith("#/profile"))

        profile.findViewById<TextView>(R.id.fragment_profile_logout).performClick()
        // Logout finishes asynchronously. The loop sleeps in real time and drains the main looper
        // for up to 20 s, and the assertion below catches a timeout.
        val deadline = System.currentTimeMillis() + 20_000
        while (!profile.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(profile.isFinishing)
        assertFalse(SquirrelApplication.component.accountService().account.isPresent())
    }

    @Test
    fun profileOfAnEmailAccountWithoutCodeHidesTheCopyButton() {
        val home = home()
        val auth = SquirrelApplication.component.authService()
        // The user from home() is logged out first, so the e-mail account below becomes the only
        // account.
        auth.logoutUser().toBlocking().first()
        auth.loginUser(auth.authenticateUserWithEmail("anna.berger@example.com", "Lanrotix2024").toBlocking().first().forceLeft())
        Dispatcher.showProfile(home)
        val profile = open<ProfileActivity>(next()).get()
        assertEquals("anna.berger@example.com", profile.findViewById<TextView>(R.id.fragment_profile_identifier).text.toString())
        // This account has no authentication code, so the copy button is GONE rather than only
        // empty.
        assertEquals(View.GONE, profile.findViewById<View>(R.id.fragment_profile_code_copy_button).visibility)
    }

    @Test
    fun settingsSwitchesWritePreferencesThatStayAcrossARestart() {
        val home = home()
        val intent = home.drawerClick(R.string.drawer_settings)
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
        var settings = open<Activity>(intent)
        // SettingsFragment is found through the framework fragmentManager, not the support one,
        // because it works with android.preference views.
        val fragment = settings.get().fragmentManager.findFragmentById(R.id.fragment_container) as SettingsFragment
        val preferences = fragment.preferenceService!!
        // Only analytics is recorded here, because the test just expects it to flip; notifications
        // must start enabled.
        val analytics = preferences.analyticsEnabled
        assertTrue(preferences.notificationsEnabled)
        val list = fragment.view!!.findViewById<ListView>(android.R.id.list)
        for (position in 0 until list.adapter.count) {
            // Adapter items that are not a Preference are skipped. Only the two keys are clicked,
            // so each switch flips exactly once.
            val key = (list.adapter.getItem(position) as? android.preference.Preference)?.key ?: continue
            if (key == "notifications_lessons" || key == "analytics_all") {
                list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
            }
        }
        assertFalse(preferences.notificationsEnabled)
        assertEquals(!analytics, preferences.analyticsEnabled)

        // A full teardown followed by open(intent) gives a new activity instance, so the checks
        // below can only pass if the values were persisted.
        settings.pause().stop().destroy()
        settings = open(intent)
        val restarted = settings.get().fragmentManager.findFragmentById(R.id.fragment_container) as SettingsFragment
        assertFalse((restarted.findPreference("notifications_lessons") as android.preference.SwitchPreference).isChecked)
        assertEquals(!analytics, (restarted.findPreference("analytics_all") as android.preference.SwitchPreference).isChecked)
    }
}
