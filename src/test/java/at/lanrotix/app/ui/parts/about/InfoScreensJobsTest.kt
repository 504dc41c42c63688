/*
 * Drives the info screens from a logged-in home. Each test opens an activity from an intent taken
 * off Robolectric's queue of started activities, clicks, and checks the next started intent. About
 * shows name, website and version and leads to the licences. Help lists FAQs, filters them through
 * the search view and mails for help; without a mail app it only shows a toast. Follow-us rows and
 * the remaining drawer rows each start a view or mailto intent.
 */
package at.lanrotix.app.ui.parts.about

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import at.lanrotix.app.AppTest
import at.lanrotix.app.AppTestRunner
import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.ui.parts.ScreenSteps.drawerClick
import at.lanrotix.app.ui.parts.ScreenSteps.home
import at.lanrotix.app.ui.parts.ScreenSteps.next
import at.lanrotix.app.ui.parts.ScreenSteps.open
import at.lanrotix.app.ui.parts.ScreenSteps.rows
import at.lanrotix.app.ui.parts.ScreenSteps.texts
import at.lanrotix.app.ui.parts.home.HomeActivity
import at.lanrotix.app.ui.util.Dispatcher
import at.lanrotix.app.util.AndroidUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** About and licences, help/FAQ, follow us and the drawer's other links. */
@RunWith(AppTestRunner::class)
class InfoScreensJobsTest : AppTest() {

    /**
     * The application for the running test; its package manager and queue of started activities
     * are shadowed below.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Registers a fake activity that accepts SENDTO with mailto data in the default category, so
     * mail intents resolve.
     */
    private fun installMailApp() {
        val mail = ComponentName("org.example.mail", "org.example.mail.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("mailto")
        })
    }

    @Test
    fun aboutShowsNameWebsiteVersionAndOpensLicences() {
        // home() logs the user in and opens home, and drawerClick returns the intent the About row
        // started, which is then opened.
        val about = open<Activity>(home().drawerClick(R.string.drawer_about)).get()
        assertEquals("Lanrotix", about.findViewById<TextView>(R.id.fragment_about_name).text.toString())
        assertEquals("lanrotix.example", about.findViewById<TextView>(R.id.fragment_about_website).text.toString())
        // The shown version must equal the version name AndroidUtil reports.
        assertEquals(AndroidUtil.getVersionName(), about.findViewById<TextView>(R.id.fragment_about_version).text.toString())
        assertTrue(AndroidUtil.getVersionName().startsWith("2.5.0"))

        about.findViewById<View>(R.id.fragment_about_licenses).performClick()
        val licenses = open<Activity>(next()).get()
        assertEquals(LicenseActivity::class.java, licenses.javaClass)
        // The licence screen must show the raw licenses resource in full, unchanged.
        val expected = app.resources.openRawResource(R.raw.licenses).bufferedReader().readText()
        assertEquals(expected, licenses.findViewById<TextView>(R.id.fragment_license_text).text.toString())
    }

    @Test
    fun helpListsFaqsFiltersThemAndMailsHelp() {
        installMailApp()
        Dispatcher.showHelp(home())
        val help = open<androidx.fragment.app.FragmentActivity>(next()).get()
        val list = help.findViewById<RecyclerView>(R.id.fragment_help_faq_list)
        // The FAQ list starts with four entries, the first about joining a class.
        assertEquals(4, list.adapter!!.itemCount)
        assertTrue(texts(rows(list)[0]).contains("How do I join my class?"))

        // the action bar's search narrows the list as the user types
        val search = help.findViewById<SearchView>(R.id.action_help_search)
        // The search view is expanded before the query is set. Passing false means the query is
        // not submitted, yet the list narrows; the uppercase query still matches "recovery".
        search.isIconified = false
        search.setQuery("RECOVERY", false)
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(texts(rows(list)[0]).contains("I lost my recovery code. What can I do?"))

        help.findViewById<View>(R.id.fragment_help_fab).performClick()
        val mail = next()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The subject carries the version name, URI-encoded into the mailto string.
        assertEquals("mailto:help@lanrotix.example?subject=" + Uri.encode("Help: " + AndroidUtil.getVersionName()), mail.dataString)
    }

    @Test
    fun helpMailWithoutMailAppTellsSoAndStartsNothing() {
        // No mail app is registered here, so the click starts nothing and shows the no-mail toast.
        Dispatcher.showHelp(home())
        val help = open<Activity>(next()).get()
        help.findViewById<View>(R.id.fragment_help_fab).performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(app.getString(R.string.feedback_no_mail_application_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun followUsRowsOpenTheirLinks() {
        val follow = open<Activity>(home().drawerClick(R.string.drawer_follow_us)).get()
        val rows = rows(follow.findViewById(R.id.fragment_followus_list))
        // Expected links in row order; the rows must match them in count and order.
        val urls = listOf(R.string.facebook_url, R.string.instagram_url, R.string.twitter_url, R.string.youtube_url,
            R.string.linkedin_url, R.string.landing_url).map { app.getString(it) }
        assertEquals(urls.size, rows.size)
        for ((row, url) in rows.zip(urls)) {
            // Each row's follow button starts a VIEW intent for its own link, taken in turn from
            // the queue.
            row.findViewById<View>(R.id.followus_row_follow_button).performClick()
            val link = next()
            assertEquals(Intent.ACTION_VIEW, link.action)
            assertEquals(url, link.dataString)
        }
    }

    @Test
    fun drawerLinksStartTheirIntents() {
        installMailApp()
        val home = home()
        fun click(name: Int) = home.drawerClick(name)

        // Portal links are the tenant's portal URL followed by a fragment route.
        val portal = SquirrelApplication.component.tenantService().tenantConfig.portalUrl.toString()
        val feedback = click(R.string.drawer_feedback)
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        assertTrue(feedback.dataString!!.startsWith("mailto:feedback@lanrotix.example"))
        // Rating opens the store page for this app's own package.
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", click(R.string.drawer_rate_use).dataString)
        assertEquals("$portal#/teacher", click(R.string.drawer_teacher_portal).dataString)
        assertEquals("$portal#/author", click(R.string.drawer_author_portal).dataString)
        assertEquals("https://lanrotix.example/privacy", click(R.string.drawer_privacy).dataString)
        // The help action in the drawer opens a portal route, not the in-app help screen.
        assertEquals("$portal#/help-faq", click(R.string.helpaction).dataString)
    }
}
