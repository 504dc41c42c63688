/*
 * Robolectric tests walk the sign-up and login flows from the launcher through the login hub into
 * RegistrationActivity. They cover nickname sign-up, code and e-mail logins, and e-mail and phone
 * sign-up with profile and consent pages. They also cover confirmation links and adding an e-mail
 * from the store popup. Helpers build on each other: registrationFromHub starts every flow, and
 * identifierLogin and identifierSignUp continue from its page. Messages the server sent are read
 * back from the outbox endpoint on BuildConfig.LOCAL_IP:8080. openLink feeds the sent link back
 * through the app's VIEW filter. Asynchronous steps are awaited by polling, and every started
 * activity is consumed with next() in order.
 */
package at.lanrotix.app.ui.parts.registration

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import at.lanrotix.app.AppTest
import at.lanrotix.app.AppTestRunner
import at.lanrotix.app.BuildConfig
import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.service.external.api.entity.ApiConsentInformation
import at.lanrotix.app.service.external.api.entity.ApiMiscInformation
import at.lanrotix.app.service.external.api.entity.ApiRegistration
import at.lanrotix.app.service.external.api.entity.ApiRegistrationMethod
import at.lanrotix.app.service.external.api.entity.ApiUserCredentials
import at.lanrotix.app.service.external.api.entity.ApiUserNicknameCredentialsWithAge
import at.lanrotix.app.service.external.api.entity.ApiUserProfile
import at.lanrotix.app.service.external.api.entity.ApiUserTag
import at.lanrotix.app.service.versioning.UpgradeAction
import at.lanrotix.app.ui.parts.ScreenSteps.await
import at.lanrotix.app.ui.parts.ScreenSteps.next
import at.lanrotix.app.ui.parts.home.HomeActivity
import at.lanrotix.app.ui.parts.intro.LoginHomeActivity
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CCPCountry
import org.joda.time.DateTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** Sign-ups and logins from the launcher through the login hub, link confirmation, add e-mail. */
@RunWith(AppTestRunner::class)
class RegistrationJobsTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Same builder as in the other registration tests: the activity class comes from the intent's
     * component, then setup, then a drained main looper.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T =
        (Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get())
            .also { shadowOf(Looper.getMainLooper()).idle() }

    /** Launcher → login hub → the hub's button → RegistrationActivity as the hub starts it. */
    private fun registrationFromHub(button: Int): RegistrationActivity {
        // With SHOW_INTRO marked done, the launcher goes on to the hub; the typed open below fails
        // otherwise.
        SquirrelApplication.component.versionManager().setActionDone(UpgradeAction.SHOW_INTRO)
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        open<Activity>(main.setClassName(app, app.packageManager.queryIntentActivities(main, 0).first().activityInfo.name))
        val hub = open<LoginHomeActivity>(next())
        hub.findViewById<View>(button).performClick()
        // the more-options card waits below the form until asked for
        return open<RegistrationActivity>(next()).also { assertFalse(it.findViewById<View>(R.id.options_card).isShown) }
    }

    /**
     * Collects every TextView text of the newest dialog, depth-first, joined by newlines. The !!
     * fails when no dialog was shown.
     */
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
        // nanoTime % 100000 keeps the nickname unique across runs.
        val nickname = "Nick" + System.nanoTime() % 100000
        registration.findViewById<EditText>(R.id.nickname_input).setText(nickname)
        registration.findViewById<EditText>(R.id.age_input).setText("12")
        registration.findViewById<View>(R.id.submit_button).performClick()

        // The recovery code page exists once done_button is in the hierarchy.
        await("the recovery code page") { registration.findViewById<View>(R.id.done_button) != null }
        val code = registration.findViewById<TextInputLayout>(R.id.code_field).editText!!.text.toString()
        // Three groups of four lowercase letters or digits, joined by dashes.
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
        // Draining the looper lets the form's validation set the error before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(registration.getString(R.string.registration_nickname_invalid),
            registration.findViewById<TextInputLayout>(R.id.nickname_input_layout).error.toString())
        // The form stays put: no recovery page and no stored account.
        assertNull(registration.findViewById<View>(R.id.done_button))
        assertNull(SquirrelApplication.component.accountService().account.orNull())
    }

    @Test
    fun recoveryCodeLoginOpensHome() {
        val registration = registrationFromHub(R.id.login_home_login_button)
        val input = registration.findViewById<TextInputLayout>(R.id.fragment_login_code_input).editText!!
        input.setText("lena2b2b0001")
        // The field regroups the typed text, so 12 characters appear as 4-4-4 with dashes.
        assertEquals("lena-2b2b-0001", input.text.toString())
        registration.findViewById<View>(R.id.fragment_login_authentication_code_login).performClick()

        // peek leaves the intent queued, so next() can consume it below.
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
        // A rejected code starts no activity.
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    /** Login hub → code login → more options → e-mail/phone login, with the identifier and password typed in. */
    private fun identifierLogin(email: String, password: String): RegistrationActivity {
        val registration = registrationFromHub(R.id.login_home_login_button)
        // The identifier login is behind the more-options card and needs two clicks.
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
    fun malformedAddressAndWrongPasswordShowTheAppsMessages() {
        val registration = identifierLogin("anna.berger(at)example.com", "wrong-password")
        // The malformed address is rejected on the page at once, with no wait, before anything is
        // sent.
        assertEquals(registration.getString(R.string.registration_identifier_invalid),
            registration.findViewById<TextInputLayout>(R.id.email_input_text_input_layout).error.toString())
        registration.findViewById<EditText>(R.id.email_input_text).setText("anna.berger@example.com")
        registration.findViewById<View>(R.id.fragment_regular_login_login).performClick()
        // Once the address is valid, the wrong password reaches the server, and its error lands
        // under the password field.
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
            // The options card is opened again in every round before its button is looked up.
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
            // The code login button is still present, so the page stayed on code login.
            assertNotNull(registration.findViewById(R.id.fragment_login_authentication_code_login))
        }
    }

    /** What the stand-in "sent" by mail or SMS, newest last. */
    private fun outbox() = ObjectMapper().readTree(URL("http://${BuildConfig.LOCAL_IP}:8080/rest/stub/outbox")).toList()

    /**
     * Clicks a view inside the newest dialog and drains the looper so its handler runs.
     */
    private fun dialogClick(id: Int) {
        ShadowDialog.getLatestDialog()!!.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Hub → Register → more options → e-mail/phone sign-up; identifier and password, confirmed in the dialog. */
    private fun identifierSignUp(email: String?, phone: String? = null): RegistrationActivity {
        val registration = registrationFromHub(R.id.login_home_registration_button)
        registration.findViewById<View>(R.id.more_options_button).performClick()
        registration.findViewById<View>(R.id.more_options_identifier_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // For a phone number, the toggle switches the form to the domestic phone input.
        if (phone != null) registration.findViewById<View>(R.id.identifier_toggle_container).performClick()
        if (phone != null) registration.findViewById<EditText>(R.id.phone_number_input_domestic).setText(phone)
        else registration.findViewById<EditText>(R.id.email_input_text).setText(email)
        registration.findViewById<EditText>(R.id.fragment_registration_identifier_password).setText("Geheim2024")
        // a repeat that differs shows its error under the repeat field until it matches
        val repeat = registration.findViewById<TextInputLayout>(R.id.fragment_registration_identifier_password_repeat_layout)
        // A different repeat is submitted first to check the mismatch error, then the matching one
        // clears it.
        registration.findViewById<EditText>(R.id.fragment_registration_identifier_password_repeat).setText("Geheim2025")
        registration.findViewById<View>(R.id.fragment_registration_identifier_submit).performClick()
        assertEquals(registration.getString(R.string.registration_password_not_matching), repeat.error.toString())
        registration.findViewById<EditText>(R.id.fragment_registration_identifier_password_repeat).setText("Geheim2024")
        registration.findViewById<View>(R.id.fragment_registration_identifier_submit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(repeat.error)
        // The confirmation dialog names the e-mail or, for a phone, at least its last four digits.
        assertTrue(dialogText(), dialogText().contains(email ?: phone!!.takeLast(4)))
        dialogClick(R.id.button_positive)
        return registration
    }

    @Test
    fun emailSignUpWithProfileAndConsentShowsTheConfirmationPage() {
        val email = "eva${System.nanoTime() % 100000}@example.com"
        val registration = identifierSignUp(email)
        await("the profile form") { registration.findViewById<View>(R.id.fragment_registration_profile_firstname) != null }
        registration.findViewById<EditText>(R.id.fragment_registration_profile_firstname).setText("Eva")
        registration.findViewById<EditText>(R.id.fragment_registration_profile_lastname).setText("Gruber")
        registration.findViewById<EditText>(R.id.fragment_registration_profile_age).setText("30")
        registration.findViewById<View>(R.id.fragment_registration_profile_country).performClick()
        val countries = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Finds the index of the country whose name code is "de", ignoring case; the click uses no
        // row view.
        val germany = (0 until countries.count).first { (countries.adapter.getItem(it) as CCPCountry).nameCode.equals("de", true) }
        countries.performItemClick(null, germany, 0)
        registration.findViewById<View>(R.id.fragment_registration_profile_tag).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 0)
        assertEquals(listOf((countries.adapter.getItem(germany) as CCPCountry).name, registration.getString(R.string.user_tag_teacher)),
            listOf(R.id.fragment_registration_profile_country, R.id.fragment_registration_profile_tag).map { registration.findViewById<TextView>(it).text.toString() })
        registration.findViewById<View>(R.id.submit_button).performClick()

        await("the consent page") { registration.findViewById<View>(R.id.fragment_registration_data_privacy_regular_confirm) != null }
        registration.findViewById<View>(R.id.fragment_registration_data_privacy_regular_confirm).performClick()
        await("the confirmation page") { registration.findViewById<View>(R.id.fragment_registration_confirmation_mail_okay) != null }
        // The newest outbox entry for this address must be a registration message. No account
        // exists until the link is used.
        assertEquals("registration", outbox().last { it["to"].asText() == email }["kind"].asText())
        assertNull(SquirrelApplication.component.accountService().account.orNull())

        registration.findViewById<View>(R.id.fragment_registration_confirmation_mail_okay).performClick()
        val login = next()
        assertEquals(RegistrationActivity::class.java.name, login.component!!.className)
        // Confirming the mail page leads to identifier login, passed as the EXTRA_METHOD extra.
        assertEquals(RegistrationMethod.IDENTIFIER_LOGIN, login.getSerializableExtra(RegistrationActivity.EXTRA_METHOD))
    }

    @Test
    fun emailSignUpWithATakenAddressOffersLogin() {
        val registration = identifierSignUp("anna.berger@example.com")
        // The wait needs both a showing dialog and the "e-mail exists" text. Its positive button
        // switches to login with the address kept.
        await("the error") { ShadowDialog.getLatestDialog()?.isShowing == true && dialogText().contains(registration.getString(R.string.registration_error_email_exists_content)) }
        dialogClick(R.id.button_positive)
        assertEquals("anna.berger@example.com", registration.findViewById<EditText>(R.id.email_input_text).text.toString())
        assertNotNull(registration.findViewById(R.id.fragment_regular_login_login))
    }

    @Test
    fun phoneSignUpOfAChildAsksTheParent() {
        // nanoTime % 8999999 lies in 0..8999998, so the number runs from 1000000 to 9999998 and
        // always has seven digits.
        val phone = "660 " + (1000000 + System.nanoTime() % 8999999)
        val registration = identifierSignUp(null, phone)
        await("the profile form") { registration.findViewById<View>(R.id.fragment_registration_profile_firstname) != null }
        registration.findViewById<EditText>(R.id.fragment_registration_profile_firstname).setText("Tim")
        registration.findViewById<EditText>(R.id.fragment_registration_profile_lastname).setText("Gruber")
        registration.findViewById<EditText>(R.id.fragment_registration_profile_age).setText("10")
        registration.findViewById<View>(R.id.submit_button).performClick()

        await("the parental consent page") { registration.findViewById<View>(R.id.fragment_registration_data_privacy_require_parent_confirm) != null }
        registration.findViewById<View>(R.id.fragment_registration_data_privacy_require_parent_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        registration.findViewById<EditText>(R.id.fragment_registration_data_privacy_parent_name).setText("Eva Gruber")
        registration.findViewById<View>(R.id.fragment_registration_data_privacy_parent_confirm).performClick()
        await("the confirmation page") { registration.findViewById<View>(R.id.fragment_registration_confirmation_phone_okay) != null }
        // The recipient is stored with "+43" and no spaces, so "660 1234567" becomes
        // "+436601234567".
        assertEquals("registration", outbox().last { it["to"].asText() == "+43" + phone.replace(" ", "") }["kind"].asText())
    }

    /** The link exactly as the mail or SMS carries it, opened through the launcher's VIEW filter. */
    private fun openLink(sent: String) {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(sent))
        // single() fails unless exactly one activity in this package handles the link. The
        // activity it starts is opened too.
        val target = app.packageManager.queryIntentActivities(link.setPackage(app.packageName), 0).single().activityInfo.name
        open<Activity>(link.setClassName(app, target))
        open<Activity>(next())
    }

    @Test
    fun registrationLinkLogsInAndOpensHomeOnceOnly() {
        val email = "lea${System.nanoTime() % 100000}@example.com"
        val auth = SquirrelApplication.component.authService()
        // Registers directly through authService with consent given, so only the mailed link is
        // left to test.
        auth.registerUser(ApiRegistration(ApiRegistrationMethod.Regular(ApiUserCredentials(email, null, "Geheim2024")),
            ApiUserProfile("Lea", "Moser", 30, "AT", listOf(ApiUserTag.STUDENT)), ApiConsentInformation(true, null),
            ApiMiscInformation("de"))).toBlocking().first().forceLeft()
        val link = outbox().last { it["to"].asText() == email }["link"].asText()

        openLink(link)
        // The link logs the user in; the success dialog is shown once the account exists.
        await("the success dialog") { SquirrelApplication.component.accountService().account.orNull() != null }
        assertEquals("Lea", SquirrelApplication.component.accountService().account.orNull()!!.user.firstName)
        assertTrue(dialogText().contains(app.getString(R.string.registration_confirmation_email_success_dialog_content)))
        dialogClick(R.id.button_confirm)
        assertEquals(HomeActivity::class.java.name, next().component!!.className)

        // Opening the same link again reports the token as used and names the registered user.
        openLink(link)
        await("the error dialog") { dialogText().contains(app.getString(R.string.registration_confirmation_error_token_already_used)) }
        assertTrue(dialogText(), dialogText().contains(app.getString(R.string.registration_confirmation_error_token_already_used_not_logged_in)))
        assertTrue(dialogText(), dialogText().contains("Lea Moser"))
        dialogClick(R.id.button_confirm)
        assertEquals(HomeActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun storePopupAddsAnEmailThatTheMailLinkConfirms() {
        val auth = SquirrelApplication.component.authService()
        // This nickname account has age 20; the e-mail derived from it is added later.
        val nickname = ApiUserNicknameCredentialsWithAge("Add" + System.nanoTime() % 100000, 20)
        val user = auth.registerUser(ApiRegistration(ApiRegistrationMethod.RegularWithNicknameAndAge(nickname), null, null,
            ApiMiscInformation("de"))).toBlocking().first().forceLeft()
        auth.loginUser(auth.authenticateUserByCode(user.authenticationCode!!).toBlocking().first().forceLeft())
        SquirrelApplication.component.versionManager().setActionDone(UpgradeAction.SHOW_INTRO)
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        open<Activity>(main.setClassName(app, app.packageManager.queryIntentActivities(main, 0).first().activityInfo.name))
        val home = open<HomeActivity>(next())
        home.findViewById<View>(R.id.action_home_store).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The first store visit only starts a one-week wait, so no popup appears yet.
        assertNull("the first store visit only starts the week's wait", ShadowDialog.getLatestDialog())
        home.findViewById<View>(R.id.action_home_courses).performClick()
        // Shifts the Joda clock by 8 days (691,200,000 ms) past that week. The finally block
        // restores the system clock even if the click throws.
        DateTimeUtils.setCurrentMillisOffset(8L * 24 * 3600 * 1000)
        try {
            home.findViewById<View>(R.id.action_home_store).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            DateTimeUtils.setCurrentMillisSystem()
        }
        await("the add e-mail popup") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.email_input) != null }

        val popup = ShadowDialog.getLatestDialog()!!
        // The e-mail is made from the lowercased nickname, so it is unique for each run.
        val email = "${nickname.nickname.lowercase()}@example.com"
        popup.findViewById<EditText>(R.id.email_input).setText(email)
        // The first submit takes the address and moves to the password step, which the second
        // submit sends.
        dialogClick(R.id.button_submit)
        popup.findViewById<EditText>(R.id.password_input).setText("Geheim2024")
        popup.findViewById<EditText>(R.id.password_repeat_input).setText("Geheim2024")
        dialogClick(R.id.button_submit)
        await("the confirmation popup") { dialogText().contains(app.getString(R.string.add_email_confirmation_content)) }
        val sent = outbox().last { it["to"].asText() == email }
        // This entry's kind is "mail", and its link is opened below to confirm the address.
        assertEquals("mail", sent["kind"].asText())

        openLink(sent["link"].asText())
        // The account counts as upgraded once its user carries the new e-mail.
        await("the upgraded account") { SquirrelApplication.component.accountService().account.orNull()?.user?.email == email }
    }
}
