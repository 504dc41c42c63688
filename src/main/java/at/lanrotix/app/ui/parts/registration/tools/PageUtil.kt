/*
 * Builds the screens of the registration and login flow and chains them together. Each make
 * function creates a fragment, wraps it in a Page value and subscribes to the fragment's submit,
 * confirm or dismiss stream, so the fragment's output picks the next step. The regular path runs
 * identifier form, then a confirmation dialog, then credential validation, then the profile form,
 * then profile validation, then one of the data-privacy pages, and ends in performRegistration.
 * Every side effect goes through the PageInterface passed in, and every subscription is bound to
 * the activity's DESTROY event.
 */
package at.lanrotix.app.ui.parts.registration.tools

import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import at.lanrotix.app.R
import at.lanrotix.app.databinding.DialogInfoTwoButtonBinding
import at.lanrotix.app.entity.User
import at.lanrotix.app.service.external.api.entity.ApiConsentInformation
import at.lanrotix.app.ui.parts.registration.EmailAddress
import at.lanrotix.app.ui.parts.registration.InputMode
import at.lanrotix.app.ui.parts.registration.PhoneNumber
import at.lanrotix.app.ui.parts.registration.RegistrationConfirmationResult
import at.lanrotix.app.ui.parts.registration.RegistrationConfirmationView
import at.lanrotix.app.ui.parts.registration.RegistrationError
import at.lanrotix.app.ui.parts.registration.UserIdentifier
import at.lanrotix.app.ui.parts.registration.UserIdentifierInputState
import at.lanrotix.app.ui.parts.registration.pages.AuthenticationCodeLoginFragmentBuilder
import at.lanrotix.app.ui.parts.registration.pages.FacebookLogin
import at.lanrotix.app.ui.parts.registration.pages.FacebookLoginCancelledException
import at.lanrotix.app.ui.parts.registration.pages.GoogleLogin
import at.lanrotix.app.ui.parts.registration.pages.GoogleLoginCancelledException
import at.lanrotix.app.ui.parts.registration.pages.MailRegistrationConfirmationStartedFragmentBuilder
import at.lanrotix.app.ui.parts.registration.pages.PhoneRegistrationConfirmationFragmentBuilder
import at.lanrotix.app.ui.parts.registration.pages.RegistrationDataPrivacyParentFragmentBuilder
import at.lanrotix.app.ui.parts.registration.pages.RegistrationDataPrivacyRegularFragmentBuilder
import at.lanrotix.app.ui.parts.registration.pages.RegistrationDataPrivacyRequireParentFragmentBuilder
import at.lanrotix.app.ui.parts.registration.pages.RegistrationIdentifierFormFragmentBuilder
import at.lanrotix.app.ui.parts.registration.pages.RegistrationNicknameCompletedFragmentBuilder
import at.lanrotix.app.ui.parts.registration.pages.RegistrationNicknameFormFragmentBuilder
import at.lanrotix.app.ui.parts.registration.pages.RegistrationProfileFormFragmentBuilder
import at.lanrotix.app.ui.parts.registration.pages.RegularLoginFragmentBuilder
import at.lanrotix.app.ui.util.MaterialDialogUtil
import at.lanrotix.app.util.Logger
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.exhaustive
import at.lanrotix.app.util.logErrors

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.trello.rxlifecycle.android.ActivityEvent

/**
 * Keeps no flow state apart from the logger, so all progress lives in the PageInterface and the
 * pages it shows.
 */
object PageUtil {
    /**
     * Shared by all callers; it records cancellations at info level and failures at error level.
     */
    private val logger: Logger = LoggerFactory.getLogger(PageUtil::class.java)

    /**
     * Works in two stages: first obtain an access token, then fetch the profile with it. The
     * progress dialog appears only once a token exists, and both branches of the profile fetch
     * dismiss it.
     */
    fun showFacebookLogin(pageInterface: PageInterface) {
        // Converting to Observable lets the lifecycle transformer apply, and toSingle converts
        // back. If the activity is destroyed first, the stream completes empty, and RxJava's
        // toSingle then reports an error to the error handler below.
        FacebookLogin.getOrLoadAccessToken(pageInterface.activity, pageInterface.facebookCallbackManager)
                .toObservable()
                .compose(pageInterface.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(pageInterface.schedulers.io())
                .observeOn(pageInterface.schedulers.mainThread())
                .toSingle()
                .subscribe({ accessToken ->
                    val dialog = MaterialDialogUtil
                            .progressDialogBuilder(
                                    pageInterface.activity,
                                    pageInterface.activity.getString(R.string.registration_facebook_fetching_info)
                            )
                            .show()

                    FacebookLogin.getProfile(accessToken)
                            .toObservable()
                            .compose(pageInterface.bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribeOn(pageInterface.schedulers.io())
                            .observeOn(pageInterface.schedulers.mainThread())
                            .toSingle()
                            .subscribe({ facebookProfile ->
                                dialog.dismiss()
                                // A fetched profile is handed on so the login can use its details.
                                pageInterface.loginWithFacebook(facebookProfile)
                            }, {
                                dialog.dismiss()
                                // A failed profile fetch still continues the login, but with no
                                // profile.
                                pageInterface.loginWithFacebook(null)
                            })
                }, { throwable ->
                    if (throwable is FacebookLoginCancelledException) {
                        // A user cancel is expected, so it is only logged and not sent to
                        // analytics.
                        logger.info("Facebook login cancelled")
                    } else {
                        logger.error("Facebook login error", throwable)
                        // Any other failure is logged and also reported to analytics.
                        pageInterface.analytics.logException(throwable)
                    }
                })
    }

    /**
     * The client id comes from the tenant configuration, so each tenant signs in against its own
     * backend client.
     */
    fun showGoogleLogin(pageInterface: PageInterface) {
        GoogleLogin(pageInterface.tenantService.tenantConfig.ssoGoogleClientIdBackend)
                .loadGoogleAccount(pageInterface.activity, pageInterface.googleCallbackManager)
                .toObservable()
                .compose(pageInterface.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(pageInterface.schedulers.io())
                .observeOn(pageInterface.schedulers.mainThread())
                .toSingle()
                .subscribe({
                    // The loaded account value is not used here; loginWithGoogle takes no
                    // argument.
                    pageInterface.loginWithGoogle()
                }, { throwable ->
                    if (throwable is GoogleLoginCancelledException) {
                        logger.info("Google login cancelled")
                    } else {
                        logger.error("Google login error", throwable)
                        pageInterface.analytics.logException(throwable)
                    }
                })
    }

    fun showNicknameRegistration(pageInterface: PageInterface) {
        // The form starts with an empty nickname.
        pageInterface.showPage(makeNicknameFormPage("", pageInterface))
    }

    /**
     * Restores the form from Intent extras, so a caller can prefill the identifier ("id") and the
     * password ("password").
     */
    fun showIdentifierRegistration(intent: Intent, pageInterface: PageInterface) {
        val tenantConfig = pageInterface.tenantService.tenantConfig
        // With no "id" extra, the form starts in email mode with empty phone and email values.
        // Switching to phone mode is allowed only if the tenant enables phone authentication.
        val initialIdentifier = intent
                .getParcelableExtra<UserIdentifierInputState?>("id")
                ?: UserIdentifierInputState(
                        inputMode = InputMode.EMAIL,
                        phoneNumber = PhoneNumber(null, ""),
                        emailAddress = EmailAddress(""),
                        modeChangeEnabled = tenantConfig.authPhoneEnabled
                )
        // A missing password becomes "", so the builder always receives a password from this path.
        val initialPassword = intent.getStringExtra("password") ?: ""

        pageInterface.showPage(makeIdentifierFormPage(initialIdentifier, initialPassword, pageInterface))
    }

    /**
     * Formats the number for display before asking the user to confirm it. onYes runs only if the
     * user presses the positive button.
     */
    fun showConfirmPhoneDialog(phoneNumber: String, pageInterface: PageInterface, onYes: () -> Unit) {

        val formattedPhone: String = try {
            // With a null region, libphonenumber accepts only numbers written with a leading "+"
            // and country code. Anything else throws NumberParseException.
            val libPhone = pageInterface.phoneNumberUtil.parse(phoneNumber, null)
            // For example, "+14155550123" is shown as "+1 415-555-0123".
            pageInterface.phoneNumberUtil.format(libPhone, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } catch (e: NumberParseException) {
            // On a parse failure the registration error is shown and the dialog never opens, so
            // onYes is not called.
            pageInterface.showRegistrationError(RegistrationError.PHONE_INVALID)
            return
        }

        // The formatted number fills the placeholder in the content string.
        val dialogUtil = MaterialDialogUtil.infoDialogTwoButton(
                pageInterface.activity,
                pageInterface.activity.getString(R.string.registration_confirm_phone_title),
                String.format(
                        pageInterface.activity.getString(R.string.registration_confirm_phone_content),
                        formattedPhone
                )
        )

        (dialogUtil.binding as DialogInfoTwoButtonBinding).let { dialogBinding ->
            dialogBinding.buttonNegative.setText(pageInterface.activity.getString(R.string.noaction))
            // Only the buttons' labels are changed here; only the positive button gets a listener.
            dialogBinding.buttonPositive.let {
                it.setText(pageInterface.activity.getString(R.string.yesaction))
                it.setOnClickListener {
                    // onYes runs before the dialog is dismissed, so it acts while the dialog is
                    // still on screen.
                    onYes()
                    dialogUtil.dialog.dismiss()
                }
            }
        }
    }

    /**
     * Same dialog as for phone numbers, but the address is shown as entered, with no parsing or
     * error path.
     */
    fun showConfirmEmailDialog(email: String, pageInterface: PageInterface, onYes: () -> Unit) {
        val dialogUtil = MaterialDialogUtil.infoDialogTwoButton(
                pageInterface.activity,
                pageInterface.activity.getString(R.string.registration_confirm_email_title),
                String.format(
                        pageInterface.activity.getString(R.string.registration_confirm_email_content),
                        email
                )
        )

        (dialogUtil.binding as DialogInfoTwoButtonBinding).let { dialogBinding ->
            dialogBinding.buttonNegative.setText(pageInterface.activity.getString(R.string.noaction))
            dialogBinding.buttonPositive.let {
                it.setText(pageInterface.activity.getString(R.string.yesaction))
                it.setOnClickListener {
                    onYes()
                    dialogUtil.dialog.dismiss()
                }
            }
        }
    }

    fun showRegistrationConfirmation(methodForm: RegistrationMethodForm, user: User, pageInterface: PageInterface) {
        // The sign-up is recorded as successful before routing, using the analytics method derived
        // from the form type.
        pageInterface.analytics.logSignUp(true, FormUtil.methodFormToAnalyticsMethod(methodForm))

        // The when is used as an expression (the receiver of exhaustive), so each branch must
        // yield a value.
        when (methodForm) {
            is RegistrationMethodForm.RegularWithNicknameForm -> {
                // Nickname accounts log in straight away with their authentication code. The !!
                // throws if the returned user has none.
                pageInterface.loginWithAuthenticationCode(user.authenticationCode!!)
            }
            is RegistrationMethodForm.RegularForm -> {
                // Regular sign-ups go to a confirmation page that matches the identifier type:
                // email opens the mail page, phone opens the phone page.
                when (methodForm.identifierForm.identifier) {
                    is UserIdentifier.Email -> {
                        pageInterface.showPage(
                                makeMailConfirmationPage(
                                        pageInterface
                                )
                        )
                    }
                    is UserIdentifier.Phone -> {
                        pageInterface.showPage(
                                makePhoneConfirmationPage(
                                        pageInterface
                                )
                        )
                    }
                }
                // Makes this branch's value Unit, like the other branches.
                Unit
            }
            is RegistrationMethodForm.FacebookForm -> {
                // Social sign-ups go straight to the matching login; Facebook and Apple get no
                // profile.
                pageInterface.loginWithFacebook(null)
            }
            is RegistrationMethodForm.GoogleForm -> {
                pageInterface.loginWithGoogle()
            }
            is RegistrationMethodForm.AppleForm -> {
                pageInterface.loginWithApple(null)
            }
        }.exhaustive
    }


    fun showCodeLogin(pageInterface: PageInterface) {
        // The page is shown as built; nothing is subscribed for it here.
        pageInterface.showPage(makeCodeLoginPage(pageInterface))
    }

    /**
     * Both initial values default to null, which leaves the login form unfilled.
     */
    fun showIdentifierLogin(
            pageInterface: PageInterface,
            initialIdentifier: UserIdentifier? = null,
            initialPassword: String? = null
    ) {
        pageInterface.showPage(
                makeIdentifierLoginPage(
                        pageInterface,
                        initialIdentifier,
                        initialPassword
                )
        )
    }

    fun makeCodeLoginPage(@Suppress("I") pageInterface: PageInterface): Page.CodeLogin {
        // Unlike the form pages, no fragment stream is subscribed here.
        val fragment = AuthenticationCodeLoginFragmentBuilder()
                .build()

        return Page.CodeLogin(fragment)
    }

    fun makeIdentifierLoginPage(
            @Suppress("I") pageInterface: PageInterface,
            initialIdentifier: UserIdentifier? = null,
            initialPassword: String? = null
    ): Page.IdentifierLogin {

        // A value is passed to the builder only when it is non-null, so a null leaves the
        // builder's own default in place.
        val fragment = RegularLoginFragmentBuilder()
                .also {
                    if (initialIdentifier != null) {
                        it.initialIdentifier(initialIdentifier)
                    }
                    if (initialPassword != null) {
                        it.initialPassword(initialPassword)
                    }
                }
                .build()

        return Page.IdentifierLogin(fragment)
    }

    /**
     * Nickname sign-up has no profile or data-privacy step: submitting the form registers at once.
     */
    fun makeNicknameFormPage(
            initialNickname: String,
            pageInterface: PageInterface
    ): Page.NicknameForm {
        val fragment = RegistrationNicknameFormFragmentBuilder(initialNickname)
                .build()

        val page = Page.NicknameForm(fragment)

        // Subscribed before the page is shown and bound to activity destruction, so a submit after
        // the activity is gone is not handled.
        fragment.onSubmitObservable
                .compose(pageInterface.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe { nicknameForm ->
                    val registrationForm = RegistrationForm(
                            RegistrationMethodForm.RegularWithNicknameForm(nicknameForm),
                            null
                    )
                    // No profile part and no consent information are sent for this path.
                    pageInterface.performRegistration(registrationForm, null)
                }

        return page
    }

    /**
     * Entry point of the regular registration path. A submitted identifier must be confirmed in a
     * dialog and accepted by validateCredentials before the profile form appears.
     */
    fun makeIdentifierFormPage(
            initialIdentifier: UserIdentifierInputState?,
            initialPassword: String?,
            pageInterface: PageInterface
    ): Page.IdentifierForm {

        // Null initial values are skipped so the builder keeps its defaults.
        val fragment = RegistrationIdentifierFormFragmentBuilder()
                .also {
                    if (initialIdentifier != null) {
                        it.initialIdentifier(initialIdentifier)
                    }
                    if (initialPassword != null) {
                        it.initialPassword(initialPassword)
                    }
                }
                .build()

        val page = Page.IdentifierForm(fragment)

        fragment.onSubmitObservable
                .compose(pageInterface.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe { identifierForm ->
                    val identifier = identifierForm.identifier
                    // Built once and captured by both dialog callbacks, so the profile page
                    // receives the identifier form that was submitted.
                    val method = RegistrationMethodForm.RegularForm(identifierForm)

                    // The dialog type depends on the identifier: email addresses are shown as
                    // typed, phone numbers are first parsed and formatted.
                    when (identifier) {
                        is UserIdentifier.Email -> {
                            showConfirmEmailDialog(
                                    email = identifier.emailAddress,
                                    pageInterface = pageInterface
                            ) {
                                // The profile page opens only in validateCredentials' callback,
                                // that is, after the credentials are accepted. Names start empty.
                                pageInterface.validateCredentials(identifierForm) {
                                    pageInterface.showPage(makeProfileFormPage(method, "", "", pageInterface))
                                }
                            }
                        }
                        is UserIdentifier.Phone -> {
                            showConfirmPhoneDialog(
                                    phoneNumber = identifier.phoneNumber,
                                    pageInterface = pageInterface
                            ) {
                                // Same continuation as the email branch. A phone number that
                                // cannot be parsed never gets this far, because no dialog opens.
                                pageInterface.validateCredentials(identifierForm) {
                                    pageInterface.showPage(makeProfileFormPage(method, "", "", pageInterface))
                                }
                            }
                        }
                    }
                }

        return page
    }

    /**
     * Joins the method form with the entered profile. The server's profile check then chooses
     * which consent page follows.
     */
    fun makeProfileFormPage(
            methodForm: RegistrationMethodForm,
            initialFirstName: String,
            initialLastName: String,
            pageInterface: PageInterface
    ): Page.ProfileForm {

        val fragment = RegistrationProfileFormFragmentBuilder(initialFirstName, initialLastName)
                .build()

        val page = Page.ProfileForm(fragment, methodForm)

        fragment.onSubmitObservable
                .compose(pageInterface.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe { profileForm ->
                    val registrationForm = RegistrationForm(methodForm, profileForm)

                    // The next page is chosen only when validateUserProfile calls back with a
                    // response.
                    pageInterface.validateUserProfile(profileForm) { response ->
                        when {
                            // Profiles that need parental consent go to an extra page first, and
                            // that page leads on to the parent consent page.
                            response.requiresParentalConsent -> {
                                pageInterface.showPage(makeDataPrivacyRequireParentPage(registrationForm, pageInterface))
                            }
                            else -> {
                                // Otherwise the user gives consent directly on the regular page.
                                pageInterface.showPage(makeDataPrivacyRegularPage(registrationForm, pageInterface))
                            }
                        }
                    }
                }

        return page
    }

    /**
     * Shows the authentication code that a nickname account uses to log in later.
     */
    fun makeNicknameCompletedPage(user: User, pageInterface: PageInterface): Page.NicknameCompleted {
        // Throws if the user has no authentication code.
        val authenticationCode = user.authenticationCode!!

        val fragment = RegistrationNicknameCompletedFragmentBuilder(authenticationCode)
                .build()

        // logErrors sits before subscribe, and the error branch below still logs the failure and
        // reports it to analytics.
        fragment.onDismissObservable
                .compose(pageInterface.bindUntilEvent(ActivityEvent.DESTROY))
                .logErrors()
                .subscribe({
                    logger.info("Nickname Completed Page dismissed")
                    // Dismissing this page leaves with false, the same value a SHOW_HOME result
                    // gives below.
                    pageInterface.doReturn(false)
                }, { throwable ->
                    logger.error("Error waiting for fragment dismissal", throwable)
                    pageInterface.analytics.logException(throwable)
                })

        return Page.NicknameCompleted(fragment)
    }

    fun makeMailConfirmationPage(pageInterface: PageInterface): Page.MailConfirmation {
        val fragment = MailRegistrationConfirmationStartedFragmentBuilder()
                .build()

        // Dismissal handling is shared with the phone page through
        // initializeRegistrationConfirmationView.
        initializeRegistrationConfirmationView(fragment, pageInterface)

        return Page.MailConfirmation(fragment)
    }

    fun makePhoneConfirmationPage(pageInterface: PageInterface): Page.PhoneConfirmation {
        val fragment = PhoneRegistrationConfirmationFragmentBuilder()
                .build()

        // Same dismissal handling as the mail page.
        initializeRegistrationConfirmationView(fragment, pageInterface)

        return Page.PhoneConfirmation(fragment)
    }

    /**
     * Used when the profile check does not ask for parental consent.
     */
    fun makeDataPrivacyRegularPage(form: RegistrationForm, pageInterface: PageInterface): Page.DataPrivacyRegular {
        val fragment = RegistrationDataPrivacyRegularFragmentBuilder()
                .build()

        fragment.onConfirmObservable
                .compose(pageInterface.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe {
                    // Consent is given by the user, so no parent name is sent.
                    pageInterface.performRegistration(form, ApiConsentInformation(true, null))
                }

        return Page.DataPrivacyRegular(fragment, form)
    }

    fun makeDataPrivacyParentPage(form: RegistrationForm, pageInterface: PageInterface): Page.DataPrivacyParent {
        // The fragment shows the full name. The !! throws if the form has none, for example a form
        // without a profile part.
        val fragment = RegistrationDataPrivacyParentFragmentBuilder(form.fullName!!)
                .build()

        // The parent name entered on the page goes into the consent information together with the
        // consent flag.
        fragment.onConfirmObservable
                .compose(pageInterface.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe { confirmation ->
                    pageInterface.performRegistration(
                            form,
                            ApiConsentInformation(true, confirmation.parentName)
                    )
                }

        return Page.DataPrivacyParent(fragment, form)
    }

    /**
     * Confirming here does not register. It only opens the parent consent page with the same form.
     */
    fun makeDataPrivacyRequireParentPage(form: RegistrationForm, pageInterface: PageInterface): Page.DataPrivacyRequireParent {
        val fragment = RegistrationDataPrivacyRequireParentFragmentBuilder(form.fullName!!)
                .build()

        fragment.onConfirmObservable
                .compose(pageInterface.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe {
                    pageInterface.showPage(makeDataPrivacyParentPage(form, pageInterface))
                }

        return Page.DataPrivacyRequireParent(fragment, form)
    }

    /**
     * The type bound requires a fragment that also provides the dismissal stream, so the mail and
     * phone confirmation pages can share this handling.
     */
    fun <T> initializeRegistrationConfirmationView(
            view: T,
            pageInterface: PageInterface
    ) where T : Fragment, T : RegistrationConfirmationView {

        view.onDismissObservable()
                .compose(pageInterface.bindUntilEvent(ActivityEvent.DESTROY))
                .logErrors()
                .subscribe({ result ->
                    when (result!!) {
                        // Asking for the login screen leaves with true.
                        RegistrationConfirmationResult.SHOW_LOGIN -> {
                            pageInterface.doReturn(true)
                        }
                        // Going home leaves with false. Other results are ignored and leave the
                        // page open.
                        RegistrationConfirmationResult.SHOW_HOME -> {
                            pageInterface.doReturn(false)
                        }
                        else -> {}
                    }
                }, { throwable ->
                    logger.error("Error waiting for fragment dismissal", throwable)
                    // Errors are logged and reported, not rethrown.
                    pageInterface.analytics.logException(throwable)
                })
    }

    /**
     * Puts the page's fragment in place of the current one, with 500 ms fade animations for enter,
     * exit, pop-enter and pop-exit.
     */
    fun applyCurrentPage(fragmentManager: FragmentManager, page: Page) {
        val view = page.view

        // addToBackStack(null) keeps the previous page, so Back returns to it. commit() applies
        // the change asynchronously, not immediately.
        fragmentManager
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.fade_in_500,
                        R.anim.fade_out_500,
                        R.anim.fade_in_500,
                        R.anim.fade_out_500
                )
                .replace(R.id.fragment_container, view)
                .addToBackStack(null)
                .commit()
    }

    fun showAppleLogin(pageInterface: PageInterface) {
    }

}
