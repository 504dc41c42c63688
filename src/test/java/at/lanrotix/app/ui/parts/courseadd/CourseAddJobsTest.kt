/*
 * Robolectric UI test for adding a class from home's Scan tab against the live backend. A fresh
 * user types codes into the add field and submits them. Each outcome is checked either as an error
 * dialog with a given message or as the course screen opening for the class's course. The scanner
 * path is exercised by clicking scan and answering the recorded activity-for-result with a scan
 * result extra. The test then checks whether the field was filled or another activity was started.
 */
package at.lanrotix.app.ui.parts.courseadd

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import at.lanrotix.app.AppTest
import at.lanrotix.app.AppTestRunner
import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.ui.parts.ScreenSteps
import at.lanrotix.app.ui.parts.course.CourseActivity
import at.lanrotix.app.ui.parts.store.StoreSteps
import at.lanrotix.app.ui.parts.store.StoreSteps.click
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.input.getInputField
import com.google.zxing.client.android.Intents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Course add from home's Scan tab, by class code or by a scanned QR code, as a new user. */
@RunWith(AppTestRunner::class)
class CourseAddJobsTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun classCodeJoinsAndOpensTheCourseAndScannedResultsTakeTheirPath() {
        val account = StoreSteps.newUser()
        val home = ScreenSteps.home(account.user.authenticationCode!!)
        home.findViewById<View>(R.id.action_home_scan).performClick()
        StoreSteps.idle()
        val code = home.findViewById<EditText>(R.id.fragment_course_add_code)
        fun submit(text: String) {
            code.setText(text)
            home.findViewById<View>(R.id.fragment_course_add_submit).performClick()
        }
        fun opened(classCourse: Long): Boolean {
            // Returns false while nothing has been started, so StoreSteps.await can retry. A
            // started activity must be CourseActivity, and its course_id extra must equal the
            // local id of the class's remote course.
            val intent = shadowOf(app).nextStartedActivity ?: return false
            assertEquals(CourseActivity::class.java.name, intent.component!!.className)
            return intent.getLongExtra("course_id", 0) == SquirrelApplication.component.courseService().findByRemoteId(classCourse)!!.id
        }

        // Each input is paired with its expected message: empty code, unknown code (whose message
        // embeds the help mail string), and a class with no free seat. Each dialog is dismissed
        // before the next submit.
        for ((text, message) in listOf("" to StoreSteps.string(R.string.courseadd_error_code_empty),
                "GIBT-ES-NICHT" to StoreSteps.string(R.string.course_add_error_other, StoreSteps.string(R.string.help_mail)),
                "ENG-3C" to StoreSteps.string(R.string.course_add_error_no_seat))) {
            submit(text)
            StoreSteps.awaitDialog(message).dismiss()
        }

        // ENG-3A offers student vouchers: the voucher step; an expired voucher's message, then OK joins the class anyway
        submit("ENG-3A")
        val voucher = StoreSteps.awaitDialog(StoreSteps.string(R.string.course_add_voucher_input_content)) as MaterialDialog
        voucher.getInputField().setText("PHYS-ABGELAUFEN")
        voucher.click(WhichButton.POSITIVE)
        (StoreSteps.awaitDialog(StoreSteps.string(R.string.redeem_voucher_error_expired)) as MaterialDialog).click(WhichButton.POSITIVE)
        // ENG-3A's course has remote id 1002.
        StoreSteps.await("3a opened") { opened(1002) }

        submit("MATH-2B")
        StoreSteps.await("2b opened") { opened(1001) }
        // serverCourses returns the raw response text, so both remote ids are checked as
        // substrings.
        assertTrue(StoreSteps.serverCourses(account).let { "1001" in it && "1002" in it })

        // scanned QR codes: a Branch link with a class code fills the field, another URL is opened, plain text fills the field
        fun scan(content: String): Intent? {
            home.findViewById<View>(R.id.fragment_course_add_scan).performClick()
            StoreSteps.idle()
            // The scanner activity never runs. The shadow hands back RESULT_OK with the content as
            // the scan result extra, as if a code had been read.
            val scanner = shadowOf(home).nextStartedActivityForResult.intent
            assertEquals(CaptureActivityAnyOrientation::class.java.name, scanner.component!!.className)
            shadowOf(home).receiveResult(scanner, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, content))
            StoreSteps.idle()
            // Returns the activity the result handling started, or null when the content only
            // filled the field.
            return shadowOf(app).nextStartedActivity
        }
        scan("https://link.learning-app.example/?classCode=MATH-2B")
        assertEquals("MATH-2B", code.text.toString())
        // A URL without a class code is opened as an intent whose data is the scanned URL
        // unchanged.
        assertEquals("https://www.lanrotix.at/", scan("https://www.lanrotix.at/")!!.dataString)
        scan("ENG-3A")
        assertEquals("ENG-3A", code.text.toString())
    }
}
