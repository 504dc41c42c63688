/*
 * Handles a confirmation deep link. It reads a registration token, a mail token and the
 * confirmation link from the intent extras, and closes at once if it lacks both tokens or the
 * link. Otherwise it sends one token to the matching AuthService call, on the io scheduler, and
 * handles the result on the main thread. A returned account logs the user in and shows a success
 * dialog that leads home. An error result or a failed stream enables the open-in-browser button
 * and shows an error dialog. Its actions go to login, retry the same flow, go home, open a portal
 * URL or open the mail app.
 */
package at.lanrotix.app.ui.parts.registration

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.databinding.ActivityRegistrationConfirmationBinding
import at.lanrotix.app.entity.Account
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.entity.ConfirmationLoginError
import at.lanrotix.app.service.external.AuthService
import at.lanrotix.app.service.local.AccountService
import at.lanrotix.app.service.local.PortalService
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.ui.parts.BaseActivity
import at.lanrotix.app.ui.parts.registration.tools.RegistrationMaterialDialogUtil
import at.lanrotix.app.ui.util.Dispatcher
import at.lanrotix.app.ui.util.IntentUtil
import at.lanrotix.app.ui.util.MaterialDialogUtil
import at.lanrotix.app.ui.util.UIColorUtil
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.data.Either
import at.lanrotix.app.util.exhaustive
import at.lanrotix.app.util.logErrors
import com.trello.rxlifecycle.android.ActivityEvent
import rx.Observable
import javax.inject.Inject

class DeepLinkConfirmationActivity : BaseActivity() {

    private lateinit var binding: ActivityRegistrationConfirmationBinding

    override fun getBindingRoot(): View {
        return binding.root
    }

    companion object {
        private val logger = LoggerFactory.getLogger(DeepLinkConfirmationActivity::class.java)

        const val EXTRA_REGISTRATION_TOKEN = "registration_token"
        const val EXTRA_MAIL_TOKEN = "mail_token"
        const val EXTRA_CONFIRMATION_LINK = "confirmation_link"
    }

    @Inject
    internal lateinit var authService: AuthService

    @Inject
    internal lateinit var portalService: PortalService

    @Inject
    internal lateinit var accountService: AccountService

    @Inject
    internal lateinit var schedulers: Schedulers

    @Inject
    internal lateinit var analytics: Analytics

    override fun getLayout() = R.layout.activity_registration_confirmation

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    @Suppress("LongMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate because getBindingRoot reads the lateinit
        // binding, which would throw if it were read before this assignment.
        binding = ActivityRegistrationConfirmationBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)

        UIColorUtil.setStatusBarColor(window, ContextCompat.getColor(this, R.color.background_material))

        // get the token and load the confirmation info
        val registrationConfirmationToken = intent.getStringExtra(EXTRA_REGISTRATION_TOKEN)
        val mailConfirmationToken = intent.getStringExtra(EXTRA_MAIL_TOKEN)
        val confirmationLink = intent.getStringExtra(EXTRA_CONFIRMATION_LINK)

        // && binds tighter than ||, so the activity closes when both tokens are null, or when the
        // link is null whatever the tokens are. For example, a registration token with no link
        // still finishes.
        if (registrationConfirmationToken == null && mailConfirmationToken == null || confirmationLink == null) {
            finish()
            return
        }

        confirmRegistration(registrationConfirmationToken, mailConfirmationToken, confirmationLink)
    }

    private fun confirmRegistration(
        registrationConfirmationToken: String?,
        mailConfirmationToken: String?,
        confirmationLink: String,
    ) {
        // The browser fallback stays disabled while a request runs; onError enables it again, and
        // a retry runs through here and disables it once more.
        binding.fragmentRegistrationConfirmationOpenInBrowser.isEnabled = false
        binding.fragmentRegistrationConfirmationOpenInBrowser.setOnClickListener {
            IntentUtil.openUrl(this, confirmationLink)
        }

        // This local extension gives both confirmation requests the same lifecycle binding,
        // threading and result routing, and it captures the tokens and link so that every error
        // path can offer a retry with the same inputs.
        fun Observable<Either<Account, ConfirmationLoginError>>.execute() {
            // Results stop being delivered once the activity is destroyed, so the callbacks never
            // show dialogs on a finished activity.
            compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .logErrors()
                .subscribe({ either ->
                    either.on({ account -> onSuccess(account) }, {
                        onError(it, registrationConfirmationToken, mailConfirmationToken, confirmationLink)
                    })
                }, {
                    // A failed stream, as opposed to an error value inside Either, is logged and
                    // treated as ConfirmationLoginError.OTHER.
                    it.message?.let(logger::error)
                    onError(
                        ConfirmationLoginError.OTHER,
                        registrationConfirmationToken,
                        mailConfirmationToken,
                        confirmationLink
                    )
                })
        }

        // The registration token takes precedence when both are present. The early return only
        // satisfies nullability, because onCreate and retry both pass at least one token.
        val token = registrationConfirmationToken ?: mailConfirmationToken ?: return
        // This is a string equality check, not a check of which extra was set. If both tokens are
        // "abc", token equals mailConfirmationToken, so the mail confirmation call is the one
        // made.
        if (token == mailConfirmationToken) {
            authService.postMailConfirmation(token).execute()
        } else {
            authService.authenticateUserWithConfirmationCode(token).execute()
        }
    }

    private fun onSuccess(account: Account) {
        // The account is logged in before the dialog appears, so home already sees a logged-in
        // user.
        authService.loginUser(account)
        analytics.logLogin(true, "app_email")

        val title = getString(R.string.registration_confirmation_email_success_dialog_title)
        val content = getString(R.string.registration_confirmation_email_success_dialog_content)

        MaterialDialogUtil.infoDialog(this, title, content).apply {
            // Navigation happens only when the dialog is dismissed, so the user must acknowledge
            // the success before leaving.
            dialog.setOnDismissListener {
                Dispatcher.showHome(this@DeepLinkConfirmationActivity, bringToFront = true)
                finish()
            }
            // With cancelling off, back presses and outside touches cannot close the dialog; only
            // its own button dismisses it and triggers the home navigation above.
            dialog.setCancelable(false)
        }
    }

    private fun onError(
        error: ConfirmationLoginError,
        registrationConfirmationToken: String?,
        mailConfirmationToken: String?,
        confirmationLink: String,
    ) {
        analytics.logLogin(false, "app_email")
        binding.fragmentRegistrationConfirmationOpenInBrowser.isEnabled = true

        // The dialog receives the stored account's user when one exists and null otherwise.
        RegistrationMaterialDialogUtil.makeConfirmationErrorDialog(
            this,
            error,
            accountService.account.orNull()?.user
        ) { action ->
            when (action) {
                ConfirmationErrorAction.LOGIN -> {
                    Dispatcher.showRegistration(this, RegistrationMethod.IDENTIFIER_LOGIN)
                    finish()
                }
                ConfirmationErrorAction.RETRY -> {
                    // A retry reruns the whole flow with the original tokens and link, including
                    // disabling the browser button.
                    confirmRegistration(registrationConfirmationToken, mailConfirmationToken, confirmationLink)
                }
                ConfirmationErrorAction.CONTINUE -> {
                    Dispatcher.showHome(this, bringToFront = true)
                    finish()
                }
                ConfirmationErrorAction.REQUEST_NEW ->
                    IntentUtil.openUrl(this, portalService.sendRegistrationLinkUrl)
                ConfirmationErrorAction.CONTACT -> {
                    val emailReceipt = getString(R.string.help_mail)
                    // The mail app opens addressed to the help address, with an empty subject.
                    IntentUtil.openMailApp(this, arrayListOf(emailReceipt), "")
                }
            }.exhaustive
        }.show()
    }
}
