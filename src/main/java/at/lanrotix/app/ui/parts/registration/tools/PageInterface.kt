/*
 * Declares what registration pages need from their host: phone number parsing, telephony data,
 * analytics, schedulers, tenant lookup and the Facebook and Google callback managers. Pages move
 * the flow through it by validating input with success callbacks, switching screens via showPage,
 * and finishing by registering, logging in by one of four routes, or returning.
 */
package at.lanrotix.app.ui.parts.registration.tools

import androidx.appcompat.app.AlertDialog

import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.external.api.entity.ApiConsentInformation
import at.lanrotix.app.service.external.api.entity.ApiUserValidationResponse
import at.lanrotix.app.service.local.android.TelephonyInformationService
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.service.tenant.TenantService
import at.lanrotix.app.ui.parts.BaseActivity
import at.lanrotix.app.ui.parts.registration.RegistrationError
import at.lanrotix.app.ui.parts.registration.RegistrationErrorDataBundle
import at.lanrotix.app.ui.parts.registration.pages.FacebookProfile
import at.lanrotix.app.ui.parts.registration.pages.GoogleCallbackManager
import at.lanrotix.app.ui.parts.registration.pages.IdentifierForm
import at.lanrotix.app.ui.parts.registration.pages.ProfileForm

import com.facebook.CallbackManager
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.trello.rxlifecycle.LifecycleTransformer
import com.trello.rxlifecycle.android.ActivityEvent

interface PageInterface {

    val activity: BaseActivity

    val phoneNumberUtil: PhoneNumberUtil

    val telephonyInformationService: TelephonyInformationService

    val analytics: Analytics

    val schedulers: Schedulers

    val tenantService: TenantService

    val facebookCallbackManager: CallbackManager

    val googleCallbackManager: GoogleCallbackManager

    /**
     * Returns an RxLifecycle transformer that ends a stream once the activity reaches the given
     * event, so results stop arriving after that point.
     */
    fun <T> bindUntilEvent(event: ActivityEvent): LifecycleTransformer<T>

    fun showPage(page: Page)

    fun setVisibilities()

    /**
     * Only a success callback with no arguments is declared; nothing here reports failure to the
     * caller.
     */
    fun validateCredentials(form: IdentifierForm, onSuccess: () -> Unit)

    /**
     * Passes the validation response to onSuccess so the following step can use it.
     */
    fun validateUserProfile(form: ProfileForm, onSuccess: (ApiUserValidationResponse) -> Unit)

    /**
     * consentInformation may be null.
     */
    fun performRegistration(form: RegistrationForm, consentInformation: ApiConsentInformation?)

    fun doReturn(wantsLogin: Boolean)

    /**
     * errorDataBundle defaults to null; the dialog is returned so the caller can keep or dismiss
     * it.
     */
    fun showRegistrationError(error: RegistrationError, errorDataBundle: RegistrationErrorDataBundle? = null): AlertDialog

    fun loginWithAuthenticationCode(authenticationCode: String)

    /**
     * profile may be null, as may the Apple token below, while loginWithGoogle takes no argument.
     */
    fun loginWithFacebook(profile: FacebookProfile?)

    fun loginWithGoogle()

    fun loginWithApple(token: String?)
}
