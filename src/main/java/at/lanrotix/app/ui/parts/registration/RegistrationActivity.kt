/*
 * Hosts the registration and login flow as a stack of pages. showPage appends a Page to pages and
 * lets PageUtil attach it, and onBackPressed removes pages in step with the fragment back stack.
 * Each server call runs on the io scheduler, delivers on the main thread and stops at DESTROY; its
 * Either result goes to a small handler class that closes the progress dialog and picks the next
 * page or error dialog. doReturn ends the flow according to returnType. A bottom drawer offers
 * other methods, and setVisibilities derives its buttons from the current page and the tenant
 * config.
 */
package at.lanrotix.app.ui.parts.registration

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.databinding.ActivityRegistrationBinding
import at.lanrotix.app.databinding.DialogInfoTwoButtonBinding
import at.lanrotix.app.entity.Account
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.entity.ApiError
import at.lanrotix.app.service.entity.LoginError
import at.lanrotix.app.service.external.AuthService
import at.lanrotix.app.service.external.api.entity.ApiConsentInformation
import at.lanrotix.app.service.external.api.entity.ApiMiscInformation
import at.lanrotix.app.service.external.api.entity.ApiRegistration
import at.lanrotix.app.service.external.api.entity.ApiUserValidationResponse
import at.lanrotix.app.service.local.AccountService
import at.lanrotix.app.service.local.android.TelephonyInformationService
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.service.tenant.TenantService
import at.lanrotix.app.ui.parts.BaseActivity
import at.lanrotix.app.ui.parts.registration.pages.FacebookLogin
import at.lanrotix.app.ui.parts.registration.pages.FacebookProfile
import at.lanrotix.app.ui.parts.registration.pages.GoogleCallbackManager
import at.lanrotix.app.ui.parts.registration.pages.GoogleLogin
import at.lanrotix.app.ui.parts.registration.pages.IdentifierForm
import at.lanrotix.app.ui.parts.registration.pages.ProfileForm
import at.lanrotix.app.ui.parts.registration.tools.FormUtil
import at.lanrotix.app.ui.parts.registration.tools.LoginCommon
import at.lanrotix.app.ui.parts.registration.tools.Page
import at.lanrotix.app.ui.parts.registration.tools.PageInterface
import at.lanrotix.app.ui.parts.registration.tools.PageUtil
import at.lanrotix.app.ui.parts.registration.tools.RegistrationForm
import at.lanrotix.app.ui.parts.registration.tools.RegistrationMethodForm
import at.lanrotix.app.ui.util.BottomDrawerUtil
import at.lanrotix.app.ui.util.Dispatcher
import at.lanrotix.app.ui.util.DisplayUtil
import at.lanrotix.app.ui.util.I18n
import at.lanrotix.app.ui.util.MaterialDialogUtil
import at.lanrotix.app.ui.util.UIColorUtil
import at.lanrotix.app.util.Logger
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.logErrors
import at.lanrotix.app.util.exhaustive
import at.lanrotix.app.util.data.Either

import com.facebook.CallbackManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.trello.rxlifecycle.android.ActivityEvent

import icepick.State

import java.util.LinkedList

import javax.inject.Inject

import kotlin.jvm.JvmField

import rx.Observable
import rx.subjects.PublishSubject

/**
 * Passed to doReturn after a successful social login; false sends the user home instead of to
 * identifier login when returnType is CONTINUE.
 */
const val LOGIN_NOT_WANTED = false

class RegistrationActivity : BaseActivity(), PageInterface {

    companion object {
        private val logger = LoggerFactory.getLogger(RegistrationActivity::class.java)

        /**
         * EXTRA_RETURN_TYPE and EXTRA_METHOD are read in onCreate; the whole intent is also handed
         * to PageUtil.showIdentifierRegistration.
         */
        const val EXTRA_RETURN_TYPE = "return_type"
        const val EXTRA_METHOD = "method"
        const val EXTRA_IDENTIFIER = "id"
        const val EXTRA_PASSWORD = "password"
    }

    /**
     * Filled by component.inject(this) in inject(); the properties marked override implement
     * abstract members of a supertype.
     */
    @Inject internal lateinit var loginCommon: LoginCommon
    @Inject internal lateinit var authService: AuthService
    @Inject internal lateinit var accountService: AccountService
    @Inject override lateinit var tenantService: TenantService
    @Inject override lateinit var analytics: Analytics
    @Inject override lateinit var telephonyInformationService: TelephonyInformationService
    @Inject override lateinit var schedulers: Schedulers
    @Inject override lateinit var phoneNumberUtil: PhoneNumberUtil

    /**
     * Decides where doReturn goes; onCreate sets it from the intent, falling back to CONTINUE, and
     * the Icepick injector saves it in the state bundle.
     */
    @JvmField @State var returnType: RegistrationReturnType? = null

    private lateinit var binding: ActivityRegistrationBinding

    protected override fun getLayout() = R.layout.activity_registration
    /**
     * Both managers are created in onCreate before the first page is requested; onActivityResult
     * offers each result to the Google manager first.
     */
    override lateinit var facebookCallbackManager: CallbackManager
    override lateinit var googleCallbackManager: GoogleCallbackManager

    protected override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    /**
     * Method form of the most recent ProfileForm page; onBackPressed turns it into the analytics
     * method when the flow is abandoned, or uses app_form_unknown while it is null.
     */
    private var lastMethodForm: RegistrationMethodForm? = null
    /**
     * Pages in the order shown; pages.last() is the visible page, and both setVisibilities and
     * onBackPressed need the list non-empty.
     */
    private val pages = LinkedList<Page>()

    override val activity: BaseActivity
        get() = this

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so that binding, read by getBindingRoot, is set if the
        // base setup needs it; an unset lateinit would throw.
        binding = ActivityRegistrationBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setUIColor()
        // The overlay and the drawer's back button are handed to the drawer together with
        // closeOptionsPopup as its close action.
        BottomDrawerUtil.initBottomDrawer(binding.optionsCard, listOf(binding.grayOverlay, binding.moreOptionsBackButton)) { closeOptionsPopup() }
        supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentCallbacks(), false)

        binding.moreOptionsButton.setOnClickListener {
            // Opens the drawer only while it is closed; isCardShown takes the helper's return
            // value, and the status bar icons switch to light.
            if(!isCardShown){
                isCardShown = BottomDrawerUtil.showBottomDrawer(binding.optionsCard, binding.grayOverlay)
                setUIColor(false)
            }
        }

        // A touch gesture on the card closes the drawer through closeOptionsPopup, keeping
        // isCardShown and the status bar in step.
        binding.optionsCard.setOnTouchListener(BottomDrawerUtil.BottomDrawerTouchListener(object : BottomDrawerUtil.BottomDrawerTouchListener.OnCloseCallback {
            override fun onClose() {
                closeOptionsPopup()
            }
        }))

        // Each option opens its page first and then closes the drawer, which also restores dark
        // status bar icons.
        binding.moreOptionsAppleButton.setOnClickListener {
            PageUtil.showAppleLogin(this)
            closeOptionsPopup()
        }
        binding.moreOptionsFacebookButton.setOnClickListener {
            PageUtil.showFacebookLogin(this)
            closeOptionsPopup()
        }
        binding.moreOptionsGoogleButton.setOnClickListener {
            PageUtil.showGoogleLogin(this)
            closeOptionsPopup()
        }
        binding.moreOptionsIdentifierButton.setOnClickListener {
            PageUtil.showIdentifierRegistration(intent, this)
            closeOptionsPopup()
        }
        binding.moreOptionsNicknameButton.setOnClickListener {
            PageUtil.showNicknameRegistration(this)
            closeOptionsPopup()
        }
        binding.moreOptionsIdentifierLoginButton.setOnClickListener {
            PageUtil.showIdentifierLogin(this)
            closeOptionsPopup()
        }
        binding.moreOptionsCodeLoginButton.setOnClickListener {
            PageUtil.showCodeLogin(this)
            closeOptionsPopup()
        }

        // Created before the initial page below, whose login flow may report back through
        // onActivityResult.
        facebookCallbackManager = CallbackManager.Factory.create()
        googleCallbackManager = GoogleCallbackManager()

        // A missing extra defaults to CONTINUE, so the returnType!! in doReturn holds after
        // onCreate.
        val returnType = intent.getSerializableExtra(EXTRA_RETURN_TYPE) as RegistrationReturnType?
        this.returnType = returnType ?: RegistrationReturnType.CONTINUE

        // Chooses the first page; a missing method extra casts to null and, like any value not
        // listed, falls to nickname registration.
        when (intent.getSerializableExtra(EXTRA_METHOD) as RegistrationMethod?) {
            RegistrationMethod.IDENTIFIER -> PageUtil.showIdentifierRegistration(intent, this)
            RegistrationMethod.FACEBOOK -> PageUtil.showFacebookLogin(this)
            RegistrationMethod.GOOGLE -> PageUtil.showGoogleLogin(this)
            RegistrationMethod.APPLE -> PageUtil.showAppleLogin(this)
            RegistrationMethod.IDENTIFIER_LOGIN -> PageUtil.showIdentifierLogin(this)
            RegistrationMethod.CODE_LOGIN -> PageUtil.showCodeLogin(this)
            else -> PageUtil.showNicknameRegistration(this)
        }.exhaustive

        // Runs on every layout pass of the padding view, so the status bar padding is reapplied
        // whenever layout changes.
        binding.statusbarPadding.viewTreeObserver.addOnGlobalLayoutListener {
            DisplayUtil.setStatusbarPadding(binding.statusbarPadding, window)
        }


        // Reads pages.last(), which throws NoSuchElementException if the initial page request
        // added no page.
        setVisibilities()

    }

    /**
     * Derives the drawer from the visible page. For example, with IdentifierLogin last, the
     * options container, login hint and code-login button show, while the register hint and
     * identifier-login button hide, and the login variant of the text is used. Pages such as
     * ProfileForm hide the whole container.
     */
    override fun setVisibilities() {
        binding.moreOptionsContainer.visibility = if(pages.last() is Page.NicknameForm
            || pages.last() is Page.IdentifierForm
            || pages.last() is Page.IdentifierLogin
            || pages.last() is Page.CodeLogin) View.VISIBLE else View.GONE
        binding.hintLogin.visibility = if(pages.last() is Page.IdentifierLogin || pages.last() is Page.CodeLogin) View.VISIBLE else View.GONE
        binding.hintRegister.visibility = if(pages.last() is Page.NicknameForm || pages.last() is Page.IdentifierForm) View.VISIBLE else View.GONE
        binding.moreOptionsNicknameButton.visibility = if(pages.last() is Page.IdentifierForm) View.VISIBLE else View.GONE
        binding.moreOptionsIdentifierButton.visibility = if(pages.last() is Page.NicknameForm) View.VISIBLE else View.GONE
        binding.moreOptionsCodeLoginButton.visibility = if(pages.last() is Page.IdentifierLogin) View.VISIBLE else View.GONE
        binding.moreOptionsIdentifierLoginButton.visibility = if(pages.last() is Page.CodeLogin) View.VISIBLE else View.GONE
        // Social buttons depend only on the tenant config, not on the current page.
        binding.moreOptionsAppleButton.visibility = if(tenantService.tenantConfig.authAppleEnabled) View.VISIBLE else View.GONE
        binding.moreOptionsGoogleButton.visibility = if(tenantService.tenantConfig.authGoogleEnabled) View.VISIBLE else View.GONE
        binding.moreOptionsFacebookButton.visibility = if(tenantService.tenantConfig.authFacebookEnabled) View.VISIBLE else View.GONE
        binding.moreOptionsText.setText(if(pages.last() is Page.IdentifierLogin || pages.last() is Page.CodeLogin) R.string.registration_more_options_text_login else R.string.registration_more_options_text)
    }

    /**
     * The navigation bar stays white with dark icons; the status bar is transparent with dark
     * icons by default and light icons while the drawer is open.
     */
    private fun setUIColor(isLightStatusbar: Boolean = true){
        UIColorUtil.setNavbarColor(this, ContextCompat.getColor(this, R.color.white), UIColorUtil.ICONS_DARK)
        UIColorUtil.setStatusBarTransparent(this, if(isLightStatusbar) UIColorUtil.ICONS_DARK else UIColorUtil.ICONS_LIGHT)
    }

    /**
     * isCardShown takes the helper's return value rather than a literal false, and the default
     * setUIColor call restores dark status bar icons.
     */
    private fun closeOptionsPopup() {
        isCardShown = BottomDrawerUtil.closeBottomDrawer(binding.optionsCard, binding.grayOverlay)
        setUIColor()
    }

    override fun getBindingRoot(): View {
        return binding.root
    }

    /**
     * Validates an identifier form on the server. CredentialsResultHandler closes the dialog and
     * either calls onSuccess or shows a mapped error. A thrown error closes the dialog and shows
     * OTHER.
     */
    override fun validateCredentials(form: IdentifierForm, onSuccess: () -> Unit) {
        val apiIdentifier = FormUtil.identifierFormToApiCredentials(form)
        val progressDialog = showValidationRunning()

        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, and
        // observeOn delivers on the main thread, where handlers touch dialogs and pages. Every
        // request below uses this same chain.
        authService.validateUserCredentials(apiIdentifier)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .logErrors()
                .subscribe(CredentialsResultHandler(progressDialog, onSuccess, this, form)::invoke
                ) { throwable ->
                    progressDialog.dismiss()
                    logger.error("Error during registration", throwable)
                    analytics.logException(throwable)
                    showRegistrationError(RegistrationError.OTHER)
                }
    }

    /**
     * Same flow as validateCredentials, but for a profile form; onSuccess receives the server's
     * ApiUserValidationResponse, and error dialogs carry no credentials bundle.
     */
    override fun validateUserProfile(form: ProfileForm, onSuccess: (ApiUserValidationResponse) -> Unit) {
        val progressDialog = showValidationRunning()

        authService.validateUserProfile(FormUtil.profileFormToApi(form))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .logErrors()
                .subscribe(UserProfileResultHandler(progressDialog, onSuccess, this)::invoke
                ) { throwable ->
                    progressDialog.dismiss()
                    logger.error("Error during registration", throwable)
                    analytics.logException(throwable)
                    showRegistrationError(RegistrationError.OTHER)
                }
    }

    /**
     * Maps an ApiError to one of four registration errors; only application errors with a known
     * reason get a specific one, and network or other errors always give OTHER.
     */
    fun convertRegistrationError(error: ApiError): RegistrationError {
        error.throwable.printStackTrace()

        return when (error) {
            is ApiError.Application -> {

                val errors = error.apiException.errors
                // Each flag is true when any returned error carries that reason; an empty error
                // list leaves all of them false.
                val emailExists = errors.any { it.reason == "email_already_exists" }
                val phoneExists = errors.any { it.reason == "phone_number_already_exists" }
                val phoneInvalid = errors.any { it.reason == "phone_number_invalid" }

                when {
                    // Checked in priority order: an error list with both
                    // phone_number_already_exists and phone_number_invalid gives
                    // PHONE_ALREADY_EXISTS, and an email clash wins over either phone reason.
                    emailExists -> RegistrationError.EMAIL_ALREADY_EXISTS
                    phoneExists -> RegistrationError.PHONE_ALREADY_EXISTS
                    phoneInvalid -> RegistrationError.PHONE_INVALID
                    else -> RegistrationError.OTHER
                }

            }

            is ApiError.Network -> RegistrationError.OTHER
            is ApiError.Other -> RegistrationError.OTHER
        }
    }

    private fun getUserPreferences(): ApiMiscInformation {
        val lang = I18n.currentLocale(this).language
        return ApiMiscInformation(lang)
    }

    private fun showRegistrationRunning(): AlertDialog {
        return MaterialDialogUtil.progressDialogBuilder(this, getString(R.string.registration_running_content)).show()
    }

    private fun showValidationRunning(): AlertDialog {
        return MaterialDialogUtil.progressDialogBuilder(this, getString(R.string.registration_validation_running)).show()
    }

    /**
     * Builds the dialog for an existing email or phone without showing it. Its positive button
     * opens identifier login, prefilled when the bundle is LoginCredentials and empty for a null
     * or other bundle, and then dismisses the dialog.
     */
    private fun makeIdentifierAlreadyExistsDialog(activity: RegistrationActivity, errorBundle: RegistrationErrorDataBundle?, textRes: Int): MaterialDialogUtil.DialogBundle {

        val titleString = activity.getString(R.string.registration_error_identifier_exists_title)
        val dialog = MaterialDialogUtil.infoDialogTwoButton(activity, titleString, activity.getString(textRes))

        val contentBinding = dialog.binding as DialogInfoTwoButtonBinding
        contentBinding.buttonNegative.setText(R.string.dismissaction)
        contentBinding.buttonPositive.setText(R.string.loginaction)

        contentBinding.buttonPositive.setOnClickListener {

            when (errorBundle) {
                is RegistrationErrorDataBundle.LoginCredentials -> {
                    PageUtil.showIdentifierLogin(activity, errorBundle.identifier, errorBundle.password)
                }

                else -> {
                    PageUtil.showIdentifierLogin(activity)
                }
            }

            dialog.dialog.dismiss()
        }

        return dialog

    }

    /**
     * Builds the dialog for the error, shows it and returns it; errorBundle matters only for the
     * two already-exists cases.
     */
    override fun showRegistrationError(error: RegistrationError, errorBundle: RegistrationErrorDataBundle?): AlertDialog {

        val dialog = when (error) {

            RegistrationError.EMAIL_ALREADY_EXISTS -> {
                makeIdentifierAlreadyExistsDialog(
                    this, errorBundle,
                    R.string.registration_error_email_exists_content
                ).dialog
            }

            RegistrationError.PHONE_ALREADY_EXISTS -> {
                makeIdentifierAlreadyExistsDialog(
                    this, errorBundle,
                    R.string.registration_error_phone_exists_content
                ).dialog
            }

            RegistrationError.PHONE_INVALID -> {
                MaterialDialogUtil.infoDialog(
                    this,
                    getString(R.string.registration_error_title),
                    getString(R.string.registration_error_phone_invalid)
                ).dialog
            }

            RegistrationError.OTHER -> {
                MaterialDialogUtil.infoDialog(
                    this,
                    getString(R.string.registration_error_title),
                    getString(R.string.registration_error_other_content, getString(R.string.help_mail))
                ).dialog
            }
        }

        dialog.show()

        return dialog

    }

    /**
     * Builds an ApiRegistration from the method form, the optional profile form (null when
     * absent), the consent and the locale language, then registers. On success, the result handler
     * opens the confirmation page.
     */
    override fun performRegistration(form: RegistrationForm, consentInformation: ApiConsentInformation?) {

        val apiMethod = FormUtil.methodFormToApi(form.methodForm)
        val apiProfile = form.profileForm?.let { FormUtil.profileFormToApi(it) }
        val apiMiscInformation = getUserPreferences()

        val registration = ApiRegistration(apiMethod, apiProfile, consentInformation, apiMiscInformation)

        val progressDialog = showRegistrationRunning()

        authService.registerUser(registration)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .logErrors()
                .subscribe(RegistrationResultHandler(progressDialog, form, this)::invoke
                ) { throwable ->
                    logger.error("Error during registration", throwable)
                    analytics.logException(throwable)
                    progressDialog.dismiss()
                    showRegistrationError(RegistrationError.OTHER)
                }

    }

    /**
     * Without a current Facebook access token, the user is sent to nickname registration rather
     * than shown an error.
     */
    override fun loginWithFacebook(profile: FacebookProfile?) {
        val token = FacebookLogin.getAccessToken()
        if (token != null) {
            loginWithFacebookAccessToken(token.token, profile)
        } else {
            PageUtil.showNicknameRegistration(this)
        }
    }

    /**
     * A null token calls doReturn(true), which with CONTINUE reopens registration at identifier
     * login and finishes this activity.
     */
    override fun loginWithApple(authToken: String?) {
        if(authToken != null) {
            loginWithAppleAccount(authToken)
        } else {
            doReturn(true)
        }
    }

    override fun loginWithGoogle() {

        // GoogleLogin is built with the tenant's backend client id; a null account also ends with
        // doReturn(true).
        val account = GoogleLogin(tenantService.tenantConfig.ssoGoogleClientIdBackend).getAccount(this)
        if(account != null) {
            loginWithGoogleAccount(account)
        } else {
            doReturn(true)
        }
    }

    /**
     * GoogleLoginResultHandler later reuses the same account, token and names for a registration
     * form.
     */
    private fun loginWithGoogleAccount(account: GoogleSignInAccount) {

        val progressDialog = loginCommon.showLoginRunningDialog(this)

        authService.authenticateUserWithGoogle(account.idToken!!)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .logErrors()
                .subscribe(GoogleLoginResultHandler(progressDialog, this, account)::invoke
                ) { throwable ->
                    progressDialog.dismiss()
                    loginCommon.onLoginException(this, "app_google", throwable)
                }
    }

    private fun loginWithFacebookAccessToken(accessToken: String, profile: FacebookProfile?) {
        val progressDialog = loginCommon.showLoginRunningDialog(this)

        progressDialog.show()
        authService.authenticateUserWithFacebook(accessToken)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .logErrors()
                .subscribe(FacebookLoginResultHandler(progressDialog, this, accessToken, profile)::invoke
                ) { throwable ->
                    progressDialog.dismiss()
                    loginCommon.onLoginException(this, "app_facebook", throwable)
                }
    }

    /**
     * The handler reuses authToken for the registration form when login fails.
     */
    private fun loginWithAppleAccount(authToken: String){
        val progressDialog = loginCommon.showLoginRunningDialog(this)

        authService.authenticateUserWithApple(authToken)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .logErrors()
            .subscribe(AppleLoginResultHandler(progressDialog, this, authToken)::invoke
            ) { throwable ->
                progressDialog.dismiss()
                loginCommon.onLoginException(this, "app_apple", throwable)
            }
    }

    /**
     * Exceptions and LoginErrors both go through loginCommon with the app_form_code method.
     */
    override fun loginWithAuthenticationCode(authenticationCode: String) {

        val progressDialog = loginCommon.showLoginRunningDialog(this)

        progressDialog.show()
        authService.authenticateUserByCode(authenticationCode)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .logErrors()
                .subscribe(AuthenticationCodeLoginResultHandler(progressDialog, this)::invoke
                ) { throwable ->
                    progressDialog.dismiss()
                    loginCommon.onLoginException(this, "app_form_code", throwable)
                }
    }

    /**
     * Exposes the subject as a plain Observable, so outside code can subscribe but not emit; as a
     * PublishSubject, it drops accounts emitted before a subscriber arrives.
     */
    val onSuccessObservable: Observable<Account>
    get() = onLoginSuccessSubject

    private val onLoginSuccessSubject = PublishSubject.create<Account>()

    /**
     * Dismisses the dialog left by doLogin, runs the shared success handling and only then emits
     * the account to subscribers.
     */
    fun onLoginSuccess(account: Account, method: String) {
        loginRunningDialog?.dismiss()
        loginCommon.onLoginSuccess(this, method, account)
        onLoginSuccessSubject.onNext(account)
    }

    /**
     * The fallback action handed to loginCommon opens nickname registration.
     */
    fun onLoginError(error: LoginError, method: String) {
        loginRunningDialog?.dismiss()
        loginCommon.onLoginError(this, error, method) { PageUtil.showNicknameRegistration(this) }
    }

    /**
     * Only doLogin assigns this; onLoginSuccess and onLoginError dismiss it, and the ?. calls
     * tolerate null.
     */
    private var loginRunningDialog: AlertDialog? = null

    /**
     * Dismisses any previous running dialog before tracking a new one. The two sides of each
     * Either go back into onLoginSuccess or onLoginError through DoLoginSuccessHandler and
     * DoLoginErrorHandler.
     */
    private fun doLogin(loginObservable: Observable<Either<Account, LoginError>>, method: String) {

        loginRunningDialog?.dismiss()
        loginRunningDialog = loginCommon.showLoginRunningDialog(this)

        loginObservable
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .logErrors()
                .subscribe(
                        { either -> either.on(DoLoginSuccessHandler(this, method), DoLoginErrorHandler(this, method)) },
                        { throwable -> loginCommon.onLoginException(this, method, throwable) })
    }

    /**
     * Appends before updating visibilities so setVisibilities sees the new page; a ProfileForm
     * page also records its method form for back-press analytics.
     */
    override fun showPage(page: Page) {
        this.pages.addLast(page)
        setVisibilities()
        if (page is Page.ProfileForm) {
            this.lastMethodForm = page.methodForm
        }
        logger.debug("Showing page: ${page.javaClass.simpleName}")
        PageUtil.applyCurrentPage(this.supportFragmentManager, page)
    }

    /**
     * True while the options drawer is open; set from the BottomDrawerUtil show and close calls.
     */
    var isCardShown = false
    /**
     * Closes an open drawer first. NicknameCompleted returns without login, and confirmation pages
     * return wanting login. Otherwise the fragment back stack decides: with two entries, one page
     * and one fragment are popped together; with one, a failed sign-up is logged and the activity
     * finishes; with none, the default runs.
     */
    override fun onBackPressed() {
        if(isCardShown){
            closeOptionsPopup()
            return
        }
        val lastPage = this.pages.last()
        if (lastPage is Page.NicknameCompleted) {
            doReturn(false)
            return
        } else if (lastPage is Page.MailConfirmation || lastPage is Page.PhoneConfirmation) {
            doReturn(true)
            return
        }
        val fragmentCount = this.supportFragmentManager.backStackEntryCount
        if (fragmentCount > 1) {
            this.pages.removeLast()
            setVisibilities()
            supportFragmentManager.popBackStack()
        } else if (fragmentCount == 1) {
            // With no profile form shown yet, lastMethodForm is null and the failure is logged as
            // app_form_unknown.
            val method = lastMethodForm?.let {
                FormUtil.methodFormToAnalyticsMethod(it)
            } ?: "app_form_unknown"
            exitFailure(method)
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A manager returning true has consumed the result, so later managers and the base class
        // never see it.
        if (googleCallbackManager.onActivityResult(requestCode, resultCode, data)) {
            return
        }

        if (facebookCallbackManager.onActivityResult(requestCode, resultCode, data)) {
            return
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * returnType is non-null after onCreate. CONTINUE opens identifier login when wantsLogin is
     * true and home otherwise, RETURN opens nothing, and every path then finishes.
     */
    override fun doReturn(wantsLogin: Boolean) {
        val returnType = this.returnType!!
        when (returnType) {
            RegistrationReturnType.CONTINUE -> if (wantsLogin) {
                Dispatcher.showRegistration(this, RegistrationMethod.IDENTIFIER_LOGIN)
            } else {
                Dispatcher.showHome(this, true)
            }
            RegistrationReturnType.RETURN -> {
            }
        }.exhaustive
        exit()
    }

    private fun exit() {
        finish()
    }

    /**
     * Logs an unsuccessful sign-up for the given method before finishing.
     */
    private fun exitFailure(method: String) {
        analytics.logSignUp(false, method)
        finish()
    }

    override fun onStop() {

        super.onStop()

    }

}
