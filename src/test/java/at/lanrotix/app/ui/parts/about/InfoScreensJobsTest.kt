package at.lanrotix.app.ui.parts.about

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import at.lanrotix.app.AppTest
import at.lanrotix.app.AppTestRunner
import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.ui.parts.help.HelpFragment
import at.lanrotix.app.ui.parts.home.HomeActivity
import at.lanrotix.app.ui.util.Dispatcher
import at.lanrotix.app.util.AndroidUtil
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Jobs B23-B26: about and licences, help/FAQ, follow us and the drawer's other links. */
@RunWith(AppTestRunner::class)
class InfoScreensJobsTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()
            .also { shadowOf(Looper.getMainLooper()).idle() }

    private fun next(): Intent = shadowOf(app).nextStartedActivity

    private fun installMailApp() {
        val mail = ComponentName("org.example.mail", "org.example.mail.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("mailto")
        })
    }

    /** Lays the list out tall enough for every row, so each row is a real view. */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 10000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Home for a logged-in Lena, with what it started itself already taken. */
    private fun home(): HomeActivity {
        val auth = SquirrelApplication.component.authService()
        auth.loginUser(auth.authenticateUserByCode("lena-2b2b-0001").toBlocking().first().forceLeft())
        val home = open<HomeActivity>(Dispatcher.getHomeIntent(app)).get()
        while (shadowOf(app).nextStartedActivity != null) { /* what the home screen started itself */ }
        return home
    }

    /** Clicks the drawer row named [name] and returns the intent it started. */
    private fun HomeActivity.drawerClick(name: Int): Intent {
        val drawer = findViewById<MaterialDrawerSliderView>(R.id.slider)
        rows(drawer.recyclerView).first { texts(it).contains(app.getString(name)) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return next()
    }

    @Test
    fun aboutShowsNameWebsiteVersionAndOpensLicences() {
        val about = open<Activity>(home().drawerClick(R.string.drawer_about)).get()
        assertEquals("Lanrotix", about.findViewById<TextView>(R.id.fragment_about_name).text.toString())
        assertEquals("lanrotix.example", about.findViewById<TextView>(R.id.fragment_about_website).text.toString())
        assertEquals(AndroidUtil.getVersionName(), about.findViewById<TextView>(R.id.fragment_about_version).text.toString())
        assertTrue(AndroidUtil.getVersionName().startsWith("2.5.0"))

        about.findViewById<View>(R.id.fragment_about_licenses).performClick()
        val licenses = open<Activity>(next()).get()
        assertEquals(LicenseActivity::class.java, licenses.javaClass)
        val expected = app.resources.openRawResource(R.raw.licenses).bufferedReader().readText()
        assertEquals(expected, licenses.findViewById<TextView>(R.id.fragment_license_text).text.toString())
    }

    @Test
    fun helpListsFaqsFiltersThemAndMailsHelp() {
        installMailApp()
        Dispatcher.showHelp(home())
        val help = open<androidx.fragment.app.FragmentActivity>(next()).get()
        val list = help.findViewById<RecyclerView>(R.id.fragment_help_faq_list)
        assertEquals(4, list.adapter!!.itemCount)
        assertTrue(texts(rows(list)[0]).contains("How do I join my class?"))

        val fragment = help.supportFragmentManager.findFragmentById(R.id.fragment_container) as HelpFragment
        fragment.setFilter("RECOVERY")
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(texts(rows(list)[0]).contains("I lost my recovery code. What can I do?"))

        help.findViewById<View>(R.id.fragment_help_fab).performClick()
        val mail = next()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:help@lanrotix.example?subject=" + Uri.encode("Help: " + AndroidUtil.getVersionName()), mail.dataString)
    }

    @Test
    fun helpMailWithoutMailAppTellsSoAndStartsNothing() {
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
        val urls = listOf(R.string.facebook_url, R.string.instagram_url, R.string.twitter_url, R.string.youtube_url,
            R.string.linkedin_url, R.string.landing_url).map { app.getString(it) }
        assertEquals(urls.size, rows.size)
        for ((row, url) in rows.zip(urls)) {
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

        val portal = SquirrelApplication.component.tenantService().tenantConfig.portalUrl.toString()
        val feedback = click(R.string.drawer_feedback)
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        assertTrue(feedback.dataString!!.startsWith("mailto:feedback@lanrotix.example"))
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", click(R.string.drawer_rate_use).dataString)
        assertEquals("$portal#/teacher", click(R.string.drawer_teacher_portal).dataString)
        assertEquals("$portal#/author", click(R.string.drawer_author_portal).dataString)
        assertEquals("https://lanrotix.example/privacy", click(R.string.drawer_privacy).dataString)
    }
}
