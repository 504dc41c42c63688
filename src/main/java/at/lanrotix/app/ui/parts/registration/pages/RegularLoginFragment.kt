/*
 * Runs the email-or-phone plus password login screen. afterCreateView seeds the identifier widget,
 * links the reset page and pre-fills optional arguments; a click validates the format and picks
 * the email or phone auth call. doLogin subscribes on the io scheduler, delivers on the main
 * thread and routes an Account to onLoginSuccess and a LoginError or stream failure to
 * showLoginDataInvalidError. loginRunningDialog is shared state that every outcome handler
 * dismisses, and binding is usable only between onCreateView and onDestroyView.
 */
package at.lanrotix.app.ui.parts.registration.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.databinding.FragmentRegularLoginBinding
import at.lanrotix.app.entity.Account
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.entity.LoginError
import at.lanrotix.app.service.external.AuthService
import at.lanrotix.app.service.local.PortalService
import at.lanrotix.app.service.local.android.TelephonyInformationService
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.service.tenant.TenantService
import at.lanrotix.app.ui.parts.BaseFragment
import at.lanrotix.app.ui.parts.registration.EmailAddress
import at.lanrotix.app.ui.parts.registration.InputMode
import at.lanrotix.app.ui.parts.registration.PhoneNumber
import at.lanrotix.app.ui.parts.registration.RegistrationMethod
import at.lanrotix.app.ui.parts.registration.UserIdentifier
import at.lanrotix.app.ui.parts.registration.UserIdentifierInputState
import at.lanrotix.app.ui.parts.registration.tools.FormatVerificationUtil
import at.lanrotix.app.ui.parts.registration.tools.LoginCommon
import at.lanrotix.app.ui.util.Dispatcher
import at.lanrotix.app.ui.util.LinkUtil
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.data.Either
import at.lanrotix.app.util.logErrors
import com.google.android.material.textfield.TextInputLayout
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.trello.rxlifecycle.android.FragmentEvent
import rx.Observable
import javax.inject.Inject

@FragmentWithArgs
class RegularLoginFragment : BaseFragment() {

    @Inject
    internal lateinit var authService: AuthService

    @Inject
    internal lateinit var tenantService: TenantService

    @Inject
    internal lateinit var portalService: PortalService

    @Inject
    internal lateinit var schedulers: Schedulers

    @Inject
    internal lateinit var telephonyInformationService: TelephonyInformationService

    @Inject
    internal lateinit var analytics: Analytics

    @Inject
    internal lateinit var loginCommon: LoginCommon

    /**
     * Optional arguments; when present, setInitialData copies them into the form after the
     * defaults are set.
     */
    @Arg(required = false)
    var initialIdentifier: UserIdentifier? = null

    @Arg(required = false)
    var initialPassword: String? = null

    private var loginRunningDialog: AlertDialog? = null

    private var _binding: FragmentRegularLoginBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null there.
     */
    private val binding get() = _binding!!

    override fun afterCreateView(view: View) {
        super.afterCreateView(view)

        val tenantConfig = tenantService.tenantConfig
        // Starts in email mode with empty values; switching to phone input is enabled only when
        // the tenant config has authPhoneEnabled.
        binding.fragmentRegularLoginIdentifier.state = UserIdentifierInputState(
            inputMode = InputMode.EMAIL,
            phoneNumber = PhoneNumber(countryCode = null, domesticNumber = ""),
            emailAddress = EmailAddress(""),
            modeChangeEnabled = tenantConfig.authPhoneEnabled
        )

        // When the device reports a calling code, the state is replaced by the withCountryCode
        // result so phone input starts with that code; otherwise the country code stays null.
        val currentCountryCallingCode = telephonyInformationService.getCurrentCountryCallingCode()
        if (currentCountryCallingCode != null) {
            binding.fragmentRegularLoginIdentifier.state =
                binding.fragmentRegularLoginIdentifier.state.withCountryCode(currentCountryCallingCode.toInt())
        }

        // Reset password link
        val resetPasswordUrl = portalService.passwordResetUrl
        LinkUtil.addLink(binding.fragmentRegularLoginResetPassword,
            LinkUtil.toHTMLLink(
                resources.getString(R.string.login_reset_password),
                resetPasswordUrl))

        // Click listener
        binding.fragmentRegularLoginLogin.setOnClickListener { onLoginClick() }


        // Runs last so that passed-in identifier and password overwrite the empty defaults above.
        setInitialData()

    }

    private fun setInitialData() {
        // Initial data
        initialIdentifier?.let {
            binding.fragmentRegularLoginIdentifier.setIdentifier(it)
        }
        initialPassword?.let {
            binding.fragmentRegularLoginPassword.setText(it)
        }
    }

    // Button click
    fun onLoginClick() {
        // Resets the error outline and password error from a previous attempt and dismisses any
        // running dialog before validating again.
        showLoginDataInvalidError(valid = true)

        // On a format failure the login is not started and no dialog is shown.
        if (!FormatVerificationUtil.validateIdentifier(
            binding.fragmentRegularLoginIdentifier,
                R.string.registration_identifier_invalid,
                R.string.registration_identifier_invalid,
                binding.titleInclude.titleDivider,)
        ) {
            return
        }
        // toIdentifier can return null, which startLogin reports as EMAIL_DOES_NOT_EXIST instead
        // of calling the server.
        val identifier = binding.fragmentRegularLoginIdentifier.state.toIdentifier()
        val password = binding.fragmentRegularLoginPassword.text.toString()
        startLogin(identifier, password)
    }

    // Login
    private fun startLogin(identifier: UserIdentifier?, password: String) {
        if (identifier != null) {
            // Any identifier subtype other than Email or Phone yields null, so nothing is sent and
            // no dialog appears.
            val loginObservable: Observable<Either<Account, LoginError>>? = when (identifier) {
                is UserIdentifier.Email -> authService
                    .authenticateUserWithEmail(identifier.emailAddress, password)
                is UserIdentifier.Phone -> authService
                    .authenticateUserWithPhone(identifier.phoneNumber, password)
                else -> null
            }
            loginObservable?.let { doLogin(it) }

        } else {
            onLoginError(LoginError.EMAIL_DOES_NOT_EXIST)
        }
    }

    private fun doLogin(loginObservable: Observable<Either<Account, LoginError>>) {
        // Dismisses a dialog from an earlier attempt before the reference is overwritten, so it
        // cannot stay on screen unreachable.
        loginRunningDialog?.dismiss()
        loginRunningDialog = loginCommon.showLoginRunningDialog(requireActivity())

        // Bound to DESTROY_VIEW so results arriving after the view is gone are dropped instead of
        // touching the nulled binding.
        loginObservable
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .logErrors()
            .subscribe(
                {
                    // The left Account branch completes the login; the right LoginError branch
                    // marks the input invalid with that specific error.
                    it.on(
                        { account: Account -> onLoginSuccess(account) },
                        { loginError: LoginError -> showLoginDataInvalidError(false, loginError) })
                },
                { showLoginDataInvalidError(false) })
    }

    internal fun onLoginSuccess(account: Account) {
        // Dismissed before handing off to loginCommon, which receives "app_form" as the login
        // source.
        loginRunningDialog?.dismiss()
        showLoginDataInvalidError(valid = true)

        loginCommon.onLoginSuccess(requireActivity(), "app_form", account)

        // Navigates to the home screen once the shared success handling has run.
        Dispatcher.showHome(requireContext(), true)

    }

    /**
     * Called with valid = true to clear highlighting and with false to mark an error; the defaults
     * make a bare call an OTHER failure.
     */
    private fun showLoginDataInvalidError(valid: Boolean = false, loginError: LoginError = LoginError.OTHER) {
        loginRunningDialog?.dismiss()

        val identifierInput = binding.fragmentRegularLoginIdentifier
        // Outline colour of the currently visible identifier field
        when (identifierInput.state.inputMode) {
            // Only the layout for the visible mode is recoloured, so after switching modes the
            // other field keeps its old outline.
            InputMode.EMAIL -> identifierInput.findViewById<TextInputLayout>(R.id.email_input_text_input_layout)
                .setBoxStrokeColorStateList(
                    FormatVerificationUtil.createBoxStrokeColorStateList(identifierInput.context, valid))
            InputMode.PHONE -> identifierInput.findViewById<TextInputLayout>(R.id.phone_number_input_domestic_text_input_layout)
                .setBoxStrokeColorStateList(
                    FormatVerificationUtil.createBoxStrokeColorStateList(identifierInput.context, valid))
            else -> {}
        }

        // USE_AUTH_CODE and NOT_ENABLED both show the auth-code hint; for example, WRONG_PASSWORD
        // or OTHER fall to the generic invalid-data text.
        val errorText = when (loginError) {
            LoginError.USE_AUTH_CODE,
            LoginError.NOT_ENABLED,
                -> R.string.login_identifier_use_auth_code
            else -> R.string.login_identifier_data_invalid
        }
        FormatVerificationUtil.setError(binding.fragmentRegularLoginPasswordLayout, valid, errorText, binding.titleInclude.titleDivider)
        // Only USE_AUTH_CODE escalates to the shared error handling; NOT_ENABLED shows the hint
        // text alone.
        if (loginError == LoginError.USE_AUTH_CODE) onLoginError(loginError)
    }

    fun onLoginError(error: LoginError) {
        loginRunningDialog?.dismiss()
        // The callback receives the registration method chosen in the shared handling; IDENTIFIER
        // carries the current identifier state and typed password into registration.
        loginCommon.onLoginError(requireActivity(), error, "app_form") {
            when (it) {
                RegistrationMethod.IDENTIFIER -> Dispatcher.showRegistration(
                    requireActivity(),
                    identifier = binding.fragmentRegularLoginIdentifier.state,
                    password = binding.fragmentRegularLoginPassword.text.toString()
                )
                else -> Dispatcher.showRegistration(requireActivity(), it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegularLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    override fun getLayout() = R.layout.fragment_regular_login

    /**
     * The dialog is dismissed and released before super, and _binding is cleared after it, so
     * later binding reads fail fast.
     */
    override fun onDestroyView() {
        loginRunningDialog?.dismiss()
        loginRunningDialog = null
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private val logger =
            LoggerFactory.getLogger(RegularLoginFragment::class.java)
    }
}
