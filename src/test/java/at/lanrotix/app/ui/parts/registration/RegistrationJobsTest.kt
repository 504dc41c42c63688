package at.lanrotix.app.ui.parts.registration

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import at.lanrotix.app.AppTest
import at.lanrotix.app.AppTestRunner
import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.service.versioning.UpgradeAction
import at.lanrotix.app.ui.parts.home.HomeActivity
import at.lanrotix.app.ui.parts.intro.LoginHomeActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs B3a, B3b: nickname sign-up and recovery-code login, from the launcher through the login hub. */
@RunWith(AppTestRunner::class)
class RegistrationJobsTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T =
        (Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get())
            .also { shadowOf(Looper.getMainLooper()).idle() }

    private fun next(): Intent = shadowOf(app).nextStartedActivity

    /** Launcher → login hub → the hub's button → RegistrationActivity as the hub starts it. */
    private fun registrationFromHub(button: Int): RegistrationActivity {
        SquirrelApplication.component.versionManager().setActionDone(UpgradeAction.SHOW_INTRO)
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        open<Activity>(main.setClassName(app, app.packageManager.queryIntentActivities(main, 0).first().activityInfo.name))
        val hub = open<LoginHomeActivity>(next())
        hub.findViewById<View>(button).performClick()
        return open(next())
    }

    /** Runs the main looper until the answer of the stand-in (io thread) has arrived. */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun dialogText(): String {
        val dialog = ShadowDialog.getLatestDialog()!!
        val texts = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView) texts += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(dialog.window!!.decorView)
        return texts.joinToString("\n")
    }

    @Test
    fun nicknameSignUpShowsRecoveryCodeThenHome() {
        val registration = registrationFromHub(R.id.login_home_registration_button)
        val nickname = "Nick" + System.nanoTime() % 100000
        registration.findViewById<EditText>(R.id.nickname_input).setText(nickname)
        registration.findViewById<EditText>(R.id.age_input).setText("12")
        registration.findViewById<View>(R.id.submit_button).performClick()

        await("the recovery code page") { registration.findViewById<View>(R.id.done_button) != null }
        val code = registration.findViewById<TextInputLayout>(R.id.code_field).editText!!.text.toString()
        assertTrue(code, Regex("[a-z0-9]{4}-[a-z0-9]{4}-[a-z0-9]{4}").matches(code))
        val account = SquirrelApplication.component.accountService().account.orNull()!!
        assertEquals(nickname, account.user.nickname)

        registration.findViewById<View>(R.id.done_button).performClick()
        assertEquals(HomeActivity::class.java.name, next().component!!.className)
        assertTrue(registration.isFinishing)
    }

    @Test
    fun nicknameSignUpWithEmptyNicknameShowsTheFormError() {
        val registration = registrationFromHub(R.id.login_home_registration_button)
        registration.findViewById<EditText>(R.id.age_input).setText("12")
        registration.findViewById<View>(R.id.submit_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(registration.getString(R.string.registration_nickname_invalid),
            registration.findViewById<TextInputLayout>(R.id.nickname_input_layout).error.toString())
        assertNull(registration.findViewById<View>(R.id.done_button))
        assertNull(SquirrelApplication.component.accountService().account.orNull())
    }

    @Test
    fun recoveryCodeLoginOpensHome() {
        val registration = registrationFromHub(R.id.login_home_login_button)
        val input = registration.findViewById<TextInputLayout>(R.id.fragment_login_code_input).editText!!
        input.setText("lena2b2b0001")
        assertEquals("lena-2b2b-0001", input.text.toString())
        registration.findViewById<View>(R.id.fragment_login_authentication_code_login).performClick()

        await("home") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, next().component!!.className)
        assertEquals("Lena", SquirrelApplication.component.accountService().account.orNull()!!.user.nickname)
    }

    @Test
    fun wrongRecoveryCodeShowsTheAppsMessage() {
        val registration = registrationFromHub(R.id.login_home_login_button)
        registration.findViewById<TextInputLayout>(R.id.fragment_login_code_input).editText!!.setText("lena-0000-0000")
        registration.findViewById<View>(R.id.fragment_login_authentication_code_login).performClick()

        val layout = registration.findViewById<TextInputLayout>(R.id.fragment_login_code_input)
        await("the error") { layout.error != null }
        assertEquals(registration.getString(R.string.login_code_invalid), layout.error.toString())
        assertNull(SquirrelApplication.component.accountService().account.orNull())
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    /** Login hub → code login → more options → e-mail/phone login, with the identifier and password typed in. */
    private fun identifierLogin(email: String, password: String): RegistrationActivity {
        val registration = registrationFromHub(R.id.login_home_login_button)
        registration.findViewById<View>(R.id.more_options_button).performClick()
        registration.findViewById<View>(R.id.more_options_identifier_login_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        registration.findViewById<EditText>(R.id.email_input_text).setText(email)
        registration.findViewById<EditText>(R.id.fragment_regular_login_password).setText(password)
        registration.findViewById<View>(R.id.fragment_regular_login_login).performClick()
        return registration
    }

    @Test
    fun emailPasswordLoginOpensHome() {
        identifierLogin("anna.berger@example.com", "Lanrotix2024")
        await("home") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, next().component!!.className)
        assertEquals("anna.berger@example.com", SquirrelApplication.component.accountService().account.orNull()!!.user.email)
    }

    @Test
    fun wrongPasswordShowsTheAppsMessage() {
        val registration = identifierLogin("anna.berger@example.com", "wrong-password")
        val layout = registration.findViewById<TextInputLayout>(R.id.fragment_regular_login_password_layout)
        await("the error") { layout.error != null }
        assertEquals(registration.getString(R.string.login_identifier_data_invalid), layout.error.toString())
        assertNull(SquirrelApplication.component.accountService().account.orNull())
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun googleAndFacebookButtonsWithoutAccountKeepTheLoginPage() {
        val registration = registrationFromHub(R.id.login_home_login_button)
        for (button in listOf(R.id.more_options_google_button, R.id.more_options_facebook_button)) {
            registration.findViewById<View>(R.id.more_options_button).performClick()
            val view = registration.findViewById<View>(button)
            assertEquals(View.VISIBLE, view.visibility)
            view.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Google's sign-in screen answers without an account; Facebook's login reports a cancel at once
            shadowOf(app).nextStartedActivityForResult?.let {
                shadowOf(registration).receiveResult(it.intent, Activity.RESULT_CANCELED, null)
            }
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(!registration.isFinishing)
            assertNull(SquirrelApplication.component.accountService().account.orNull())
            assertNotNull(registration.findViewById(R.id.fragment_login_authentication_code_login))
        }
    }
}
