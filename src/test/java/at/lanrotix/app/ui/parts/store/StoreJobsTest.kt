/*
 * Drives the store screens end to end under Robolectric against a local server, starting each test
 * from a fresh user made by StoreSteps.newUser. storeTab opens home on that user and switches to
 * the store tab, and the tests then act on real views and dialogs. The app's network calls finish
 * on other threads, so every check of loaded rows, covers or dialogs goes through
 * StoreSteps.await. That helper keeps idling the main looper until its condition holds or a minute
 * passes. Local state is read through the application component's course service. Server state is
 * read separately over HTTP with the account's bearer token.
 */
package at.lanrotix.app.ui.parts.store

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import at.lanrotix.app.AppTest
import at.lanrotix.app.AppTestRunner
import at.lanrotix.app.BuildConfig
import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.entity.Account
import at.lanrotix.app.entity.course.CourseType
import at.lanrotix.app.service.external.api.entity.ApiMiscInformation
import at.lanrotix.app.service.external.api.entity.ApiRegistration
import at.lanrotix.app.service.external.api.entity.ApiRegistrationMethod
import at.lanrotix.app.service.external.api.entity.ApiUserNicknameCredentials
import at.lanrotix.app.ui.parts.ScreenSteps
import at.lanrotix.app.ui.parts.ScreenSteps.rows
import at.lanrotix.app.ui.parts.home.HomeActivity
import at.lanrotix.app.ui.parts.voucher.RedeemVoucherActivity
import at.lanrotix.app.ui.parts.ScreenSteps.texts
import at.lanrotix.app.ui.parts.store.StoreSteps.click
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** Steps the store, store page, course add and voucher tests share. */
object StoreSteps {
    /**
     * A getter rather than a stored value, so each use reads whatever component the application
     * holds at that moment.
     */
    private val component get() = SquirrelApplication.component

    /**
     * Runs the tasks already due on Robolectric's paused main looper without advancing its clock;
     * delayed posts need idleFor, as in await.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A new nickname user's account (not yet logged in: home(code) does that). */
    fun newUser(): Account {
        // toBlocking().first() waits for the first emission of each call, so the step returns only
        // after the server has answered both registration and authentication.
        val auth = component.authService()
        // The suffix is nanoTime modulo 100000, so a nanoTime ending in 1234567 gives the nickname
        // Buyer34567.
        val method = ApiRegistrationMethod.RegularWithNickname(ApiUserNicknameCredentials("Buyer" + System.nanoTime() % 100000))
        val user = auth.registerUser(ApiRegistration(method, null, null, ApiMiscInformation("de"))).toBlocking().first().forceLeft()
        // The registration result's authentication code is exchanged for the logged-in account.
        return auth.authenticateUserByCode(user.authenticationCode!!).toBlocking().first().forceLeft()
    }

    /** Idles the main looper until [done] holds (the app's calls run on its io threads). */
    fun await(what: String, done: () -> Boolean) {
        // The one-minute budget is wall-clock time, not the looper's fake clock.
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            idle()
            // The condition is checked before the timeout assertion, so a condition met on the
            // last pass still succeeds.
            if (done()) return
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            // The sleep gives background threads time to post their results, and idleFor then
            // advances the looper clock by 100 ms so posts delayed by up to that much also run.
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
    }

    /** The latest dialog, once it shows [text]. */
    fun awaitDialog(text: String): Dialog {
        // Matches any text in the dialog's view tree, and only on the newest dialog, so an older
        // dialog that is still open never satisfies the wait.
        await("dialog '$text'") { ShadowDialog.getLatestDialog()?.let { it.isShowing && text in texts(it.window!!.decorView) } == true }
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Presses the action button directly, then idles so the main-thread work it triggers has run
     * before the caller continues.
     */
    fun MaterialDialog.click(which: WhichButton) = getActionButton(which).performClick().also { idle() }

    /** The class course ids the server lists for [account]. */
    fun serverCourses(account: Account): String {
        // Queries the server at the build's LOCAL_IP on port 8080 without going through the app,
        // so the result shows what the server itself has registered.
        val url = URL("http://${BuildConfig.LOCAL_IP}:8080/rest/tenant/cubtlrfpbs6v9zd5fvjglql32/scoped/student/classcourse")
        val connection = url.openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer ${account.authToken}")
        // The raw body is returned, and callers only look for course ids such as 2001 as
        // substrings.
        return connection.inputStream.reader().readText()
    }

    /**
     * Formats through the application's resources, so assertions compare against the same
     * localized text the screens show.
     */
    fun string(id: Int, vararg args: Any): String = RuntimeEnvironment.getApplication().getString(id, *args)
}

/** The store, the store page and vouchers, from home's store tab as a new user. */
@RunWith(AppTestRunner::class)
class StoreJobsTest : AppTest() {

    private val component get() = SquirrelApplication.component

    /**
     * The first row whose texts contain the title; first throws NoSuchElementException when no row
     * matches, which fails the test.
     */
    private fun RecyclerView.row(title: String): View = rows(this).first { title in texts(it) }

    @Test
    fun storeTabGroupsSearchesFiltersAndRegistersDemoAndFreeButBuysNothingUnpaid() {
        val account = StoreSteps.newUser()
        val home = storeTab(account)
        val list = home.findViewById<RecyclerView>(R.id.fragment_store_list)
        // The header row, which shows the publisher name, comes before the two course rows.
        assertEquals(listOf("Lanrotix Verlag", "Chemie kompakt", "Physik Grundlagen"), rows(list).map { texts(it).first() })
        assertTrue(texts(list.row("Chemie kompakt")).contains(StoreSteps.string(R.string.store_course_free_price)))
        // Either decimal separator is accepted, so the check holds whichever locale formats the
        // price.
        assertTrue(texts(list.row("Physik Grundlagen")).any { "4.99" in it || "4,99" in it })
        StoreSteps.await("row cover") { list.row("Chemie kompakt").findViewById<ImageView>(R.id.row_storecourse_icon).cover() != null }

        // the filter panel opens by itself the first time; grade 7 leaves Physik only
        val slider = home.findViewById<Slider>(R.id.filter_grade_slider)
        assertTrue(slider.isShown)
        slider.value = 3f
        home.findViewById<View>(R.id.submit_button).performClick()
        assertFalse(slider.isShown)
        // Only the header and Physik Grundlagen remain, which is why Physik is expected at index
        // 1.
        StoreSteps.await("grade 7 rows") { rows(list).size == 2 }
        assertEquals("Physik Grundlagen", texts(rows(list)[1]).first())
        home.findViewById<View>(R.id.store_button_filter).performClick()
        slider.value = 0f
        home.findViewById<View>(R.id.submit_button).performClick()
        // Setting the slider back to 0 brings back all three rows before the search check.
        StoreSteps.await("all rows again") { rows(list).size == 3 }

        // search text: every word in title or publisher
        val search = home.findViewById<TextInputLayout>(R.id.store_search).editText!!
        // Asserted without any await, so search filtering happens synchronously on the text
        // change. The header matches through its publisher, Chemie kompakt matches through its
        // title and publisher, and Physik Grundlagen lacks "kompakt".
        search.setText("kompakt verlag")
        assertEquals(listOf("Lanrotix Verlag", "Chemie kompakt"), rows(list).map { texts(it).first() })
        search.setText("")

        // buy: Play does not complete the unpaid purchase; the checkout ends, nothing is registered
        list.row("Physik Grundlagen").findViewById<View>(R.id.row_storecourse_buy).performClick()
        // Checked straight after the click and before any idle, so the progress dialog must appear
        // synchronously.
        assertTrue(ShadowDialog.getLatestDialog() is ProgressDialog)
        StoreSteps.await("checkout ended") { ShadowDialog.getLatestDialog()?.isShowing != true }
        // 2001 is the remote id of Physik Grundlagen, the same id the store page shares.
        assertFalse(StoreSteps.serverCourses(account).contains("2001"))

        // demo: registered, synced, and a store demo course here
        list.row("Physik Grundlagen").findViewById<View>(R.id.row_storecourse_try).performClick()
        (StoreSteps.awaitDialog(StoreSteps.string(R.string.store_success_marketing_text)) as MaterialDialog).click(WhichButton.NEGATIVE)
        // The demo of Physik Grundlagen is stored locally under remote id 2002.
        assertEquals(CourseType.STORE_DEMO, component.courseService().findByRemoteId(2002)!!.type)
        // The try button is hidden once the demo exists, after the list has reloaded its three
        // rows.
        StoreSteps.await("demo button gone") { rows(list).size == 3 && list.row("Physik Grundlagen").findViewById<View>(R.id.row_storecourse_try).visibility == View.GONE }

        // free course: registered and synced
        list.row("Chemie kompakt").findViewById<View>(R.id.row_storecourse_buy).performClick()
        (StoreSteps.awaitDialog(StoreSteps.string(R.string.store_success_marketing_text)) as MaterialDialog).click(WhichButton.POSITIVE)
        assertEquals(CourseType.STORE_FREE, component.courseService().findByRemoteId(2003)!!.type)
        assertTrue(StoreSteps.serverCourses(account).let { "2002" in it && "2003" in it })

        // back on the store tab: the list, no panel until Filter opens it over a hidden bottom navigation
        home.findViewById<View>(R.id.action_home_courses).performClick()
        home.findViewById<View>(R.id.action_home_store).performClick()
        lateinit var again: RecyclerView
        // Switching tabs rebuilds the store fragment, so the list is looked up again and must be a
        // different view instance from the old one.
        StoreSteps.await("store again") { again = home.findViewById(R.id.fragment_store_list); again != list && rows(again).size == 3 }
        // No panel is visible now, unlike the first visit, when it opened by itself.
        assertTrue(filterCards(home.window.decorView).none { it.isShown })
        fun filter(): View {
            home.findViewById<View>(R.id.store_button_filter).performClick()
            val panel = filterCards(home.window.decorView).single { it.isShown }
            // The helper waits until both buttons are actually on screen, so later taps land only
            // once the panel has moved into view.
            StoreSteps.await("panel open") { listOf(R.id.cancel_button, R.id.submit_button).all { ScreenSteps.onScreen(panel.findViewById(it)) } }
            assertFalse(home.findViewById<View>(R.id.activity_home_bottom_navigation).isShown)
            return panel
        }
        // Asserts that the view is on screen before clicking it, so a tap on a hidden or
        // off-screen control fails instead of silently working.
        fun View.tap(id: Int) = findViewById<View>(id).also { assertTrue(ScreenSteps.onScreen(it)) }.performClick()
        // a type narrows the list; a country then drops the type chips none of its types match
        val types = filter()
        types.tap(R.id.filter_type_add)
        choose("Middle school", "Grammar school", "Middle school", "Primary school", "Cantonal school", "Gymnasium")
        types.findViewById<View>(R.id.submit_button).performClick()
        // The middle-school type keeps the header and Physik Grundlagen but drops Chemie kompakt.
        StoreSteps.await("middle school rows") { rows(again).map { texts(it).first() } == listOf("Lanrotix Verlag", "Physik Grundlagen") }
        val countries = filter()
        countries.tap(R.id.filter_country_add)
        choose("Switzerland", "Austria", "Switzerland", "Germany")
        // Each chip group also holds a "+" add chip, which is filtered out. Choosing Switzerland
        // clears the Middle school type chip, since none of that country's types match it.
        assertEquals(listOf("Switzerland"), texts(countries.findViewById(R.id.filter_country_chips)).filter { it != "+" })
        assertEquals(listOf<String>(), texts(countries.findViewById(R.id.filter_type_chips)).filter { it != "+" })
        countries.findViewById<View>(R.id.submit_button).performClick()
        StoreSteps.await("Swiss rows") { rows(again).map { texts(it).first() } == listOf("Lanrotix Verlag", "Chemie kompakt") }
    }

    /** Checks the items of the open add dialog and taps [name]. */
    private fun choose(name: String, vararg items: String) {
        // Expects the newest dialog to be a list AlertDialog and checks its exact items in order.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val adapter = dialog.listView.adapter
        assertEquals(items.toList(), (0 until adapter.count).map { adapter.getItem(it).toString() })
        // indexOf picks the first equal entry: in the type list, Middle school appears at
        // positions 0 and 2, so position 0 is clicked.
        dialog.listView.performItemClick(null, items.indexOf(name), 0)
        StoreSteps.idle()
    }

    /** The store filter panels in [view]; the store builds one on each load. */
    private fun filterCards(view: View): List<View> =
        if (view.id == R.id.filter_card) listOf(view) else (view as? ViewGroup)?.children?.flatMap { filterCards(it) }?.toList() ?: emptyList()

    /** The picture Glide faded into [this] cover. */
    private fun ImageView.cover() = (drawable as? TransitionDrawable)?.let { it.getDrawable(it.numberOfLayers - 1) as? BitmapDrawable }
    /** Home's store tab for a new user, its rows loaded. */
    private fun storeTab(account: Account): HomeActivity {
        val home = ScreenSteps.home(account.user.authenticationCode!!)
        home.findViewById<View>(R.id.action_home_store).performClick()
        StoreSteps.idle()
        // Three rows mean the store list has finished loading: the header plus two courses.
        StoreSteps.await("store rows") { rows(home.findViewById(R.id.fragment_store_list)).size == 3 }
        return home
    }

    /** Clicks and returns the intent the click started. */
    private fun View.click(): Intent = click(true)!!

    private fun View.click(starts: Boolean): Intent? {
        performClick()
        var started: Intent? = null
        // With starts false, it only clicks and returns null, for submits that should show an
        // error dialog instead. Reading nextStartedActivity removes that intent from the shadow's
        // queue, so each click sees only its own start.
        if (starts) StoreSteps.await("started activity") { started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; started != null }
        return started
    }

    @Test
    fun storePageShowsItsButtonsAndRestoreFindsNoPurchase() {
        val home = storeTab(StoreSteps.newUser())
        val intent = home.findViewById<RecyclerView>(R.id.fragment_store_list).row("Physik Grundlagen").findViewById<View>(R.id.row_storecourse_card).click()
        val page = ScreenSteps.open<StorePageActivity>(intent).get()
        StoreSteps.await("page loaded") { page.findViewById<TextView>(R.id.fragment_storepage_title).text == "Physik Grundlagen" }
        StoreSteps.await("page cover") { page.findViewById<ImageView>(R.id.fragment_storepage_cover).cover() != null }
        fun button(id: Int) = page.findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()
        // open_course and view_book are hidden for a course the user does not own, so button()
        // reads them as null.
        assertEquals(listOf("Buy for €4.99", StoreSteps.string(R.string.text_fragment_storepage_buy_demo), null, null),
            listOf(button(R.id.fragment_storepage_buy_full), button(R.id.fragment_storepage_buy_demo),
                button(R.id.fragment_storepage_open_course), button(R.id.fragment_storepage_view_book)))

        // The details button starts a view intent whose data is the course's shop page.
        assertEquals("https://www.lanrotix.at/shop/physik-grundlagen", page.findViewById<View>(R.id.fragment_storepage_details).click().dataString)
        val share = page.findViewById<View>(R.id.fragment_storepage_share).click()
        // Share wraps its text intent in a chooser, so the text is read from EXTRA_INTENT; it ends
        // with the course id 2001.
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("courseId=2001"))
        val redeem = page.findViewById<View>(R.id.fragment_storepage_redeem).click()
        // Compared as a pair, so one failure message shows both the target class and the course_id
        // extra.
        assertEquals(RedeemVoucherActivity::class.java.name to 13L, redeem.component!!.className to redeem.getLongExtra("course_id", 0))

        // restore: Play lists no purchase of the product, so nothing is activated
        shadowOf(page).clickMenuItem(R.id.action_store_restore)
        (StoreSteps.awaitDialog(StoreSteps.string(R.string.restoredialog_content)) as MaterialDialog).click(WhichButton.POSITIVE)
        // The error text has the help mail address filled in.
        StoreSteps.awaitDialog(StoreSteps.string(R.string.store_activation_error_network, StoreSteps.string(R.string.help_mail)))
    }
    @Test
    fun vouchersRedeemFromTheStoreHeaderAndAStorePageAndExpiredOrRedeemedOnesShowTheirMessages() {
        val account = StoreSteps.newUser()
        val home = storeTab(account)
        // Enters each code in turn. A code paired with a message must show that error dialog,
        // which is then dismissed. A null message means the submit must start an activity, and the
        // last code's intent is returned.
        fun redeem(intent: Intent, vararg codes: Pair<String, Int?>): Intent {
            val activity = ScreenSteps.open<RedeemVoucherActivity>(intent).get()
            var opened: Intent? = null
            for ((code, message) in codes) {
                activity.findViewById<EditText>(R.id.fragment_redeem_voucher_code).setText(code)
                opened = activity.findViewById<View>(R.id.fragment_redeem_voucher_submit).click(message == null)
                message?.let { StoreSteps.awaitDialog(StoreSteps.string(it)).dismiss() }
            }
            // The !! fails when the last code was expected to show an error.
            return opened!!
        }
        // Returns the local id of the course stored under that remote id; opened intents carry
        // this value as course_id.
        fun courseIntentOf(classCourse: Long) = component.courseService().findByRemoteId(classCourse)!!.id!!

        val fromHeader = home.findViewById<View>(R.id.store_button_redeem).click()
        // Opened from the header, no course is preselected.
        assertFalse(fromHeader.hasExtra("course_id"))
        // The empty code fails first, then the expired and the redeemed codes each show their own
        // message. Finally, ENG-GUTSCHEIN opens the course with remote id 1002.
        val opened = redeem(fromHeader, "" to R.string.redeem_voucher_error_code_empty, "PHYS-ABGELAUFEN" to R.string.redeem_voucher_error_expired,
            "PHYS-EINGELOEST" to R.string.redeem_voucher_error_redeemed, "ENG-GUTSCHEIN" to null)
        assertEquals(courseIntentOf(1002), opened.getLongExtra("course_id", 0))

        val page = ScreenSteps.open<StorePageActivity>(home.findViewById<RecyclerView>(R.id.fragment_store_list).row("Physik Grundlagen")
            .findViewById<View>(R.id.row_storecourse_card).click()).get()
        StoreSteps.await("page loaded") { page.findViewById<View>(R.id.fragment_storepage_redeem).isShown }
        val physik = redeem(page.findViewById<View>(R.id.fragment_storepage_redeem).click(), "PHYS-GUTSCHEIN-2" to null)
        assertEquals(courseIntentOf(2001), physik.getLongExtra("course_id", 0))
        // The server now lists both redeemed courses.
        assertTrue(StoreSteps.serverCourses(account).let { "1002" in it && "2001" in it })
    }
}
