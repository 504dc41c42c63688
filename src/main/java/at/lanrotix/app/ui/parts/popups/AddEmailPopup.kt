/*
 * Builds its layout once and switches between an address step and a password step by toggling view
 * visibility, with passwordStep recording which step is showing. On the address step, submit only
 * validates and advances. On the password step, a valid form sends both values to the auth
 * service. Success dismisses the popup and opens the confirmation popup, while any failure leaves
 * the popup open and shows an error dialog.
 */
package at.lanrotix.app.ui.parts.popups

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.databinding.DialogAddEmailBinding
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.external.AuthService
import at.lanrotix.app.service.external.api.entity.ApiAddEmailAddress
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.service.versioning.UpgradeAction
import at.lanrotix.app.service.versioning.VersionManager
import at.lanrotix.app.ui.parts.BaseActivity
import at.lanrotix.app.ui.parts.registration.tools.FormatVerificationUtil
import at.lanrotix.app.ui.util.MaterialDialogUtil
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.logErrors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.trello.rxlifecycle.android.ActivityEvent
import javax.inject.Inject

/**
 * Asks a user without an e-mail address for one: first the address, then a password for it. The
 * address is added to the account, and AddEmailConfirmationPopup then asks the user to confirm it.
 */
class AddEmailPopup(val activity: BaseActivity) {

    @Inject internal lateinit var authService: AuthService
    @Inject internal lateinit var versionManager: VersionManager
    @Inject internal lateinit var schedulers: Schedulers
    @Inject internal lateinit var analytics: Analytics

    /**
     * Inflated once per popup and reused by both steps, so text typed in either step is kept when
     * switching between them.
     */
    val binding: DialogAddEmailBinding = DialogAddEmailBinding.inflate(LayoutInflater.from(activity))

    /**
     * Null until show() runs.
     */
    var dialog: AlertDialog? = null

    /**
     * onSubmit reads this to choose between validating the address and validating the password;
     * only showStep changes it.
     */
    private var passwordStep = false

    init {
        SquirrelApplication.component.inject(this)

        binding.apply {
            buttonSubmit.setOnClickListener { onSubmit() }
            // Before show() the dialog is null, so the skip button does nothing.
            buttonSkip.setOnClickListener { dialog?.dismiss() }
            buttonBack.setOnClickListener { showStep(false) }
        }
        showStep(false)
    }

    /**
     * Each showing starts the interval until the popup is offered again.
     */
    fun show(): AlertDialog {
        // The interval is recorded when the popup is shown, not when it is dismissed, so closing
        // it early still counts.
        versionManager.setActionDone(UpgradeAction.SHOW_ADD_EMAIL_DIALOG_INTERVAL)
        dialog = MaterialAlertDialogBuilder(activity)
            .setView(binding.root)
            .setOnDismissListener {
                // However the popup is left, a checked switch turns it off for good.
                if (binding.turnOffCheckbox.isChecked) {
                    logger.info("Email popups deactivated by user")
                    versionManager.setActionDone(UpgradeAction.SHOW_ADD_EMAIL_DIALOG)
                }
            }
            .show()
        return dialog!!
    }

    /**
     * The address step offers skipping and turning the popup off; the password step offers going
     * back to the address.
     */
    private fun showStep(passwordStep: Boolean) {
        this.passwordStep = passwordStep
        // Hiding the address input keeps its text, which onSubmit reads on the password step.
        val addressViews = if (passwordStep) View.GONE else View.VISIBLE
        val passwordViews = if (passwordStep) View.VISIBLE else View.GONE
        binding.apply {
            emailInputLayout.visibility = addressViews
            dataPrivacyText.visibility = addressViews
            turnOffContainer.visibility = addressViews
            buttonSkip.visibility = addressViews
            passwordContainer.visibility = passwordViews
            buttonBack.visibility = passwordViews
        }
    }

    private fun onSubmit() {
        if (!passwordStep) {
            // If validation fails, the popup stays on the address step.
            if (FormatVerificationUtil.validateEmail(
                    binding.emailInputLayout,
                    R.string.registration_identifier_invalid,
                    R.string.registration_identifier_invalid,
                    binding.divider
                )) {
                showStep(true)
            }
            return
        }

        val passwordValid = FormatVerificationUtil.validatePassword(
            binding.passwordInputLayout,
            binding.passwordRepeatInputLayout,
            null,
            R.string.registration_password_invalid,
            R.string.registration_password_invalid,
            R.string.registration_password_not_matching,
            binding.divider
        )
        if (passwordValid) {
            // The address is trimmed, but the password is sent exactly as typed, so spaces in it
            // count.
            addEmail(
                binding.emailInput.text.toString().trim(),
                binding.passwordInput.text.toString()
            )
        }
    }

    private fun addEmail(email: String, password: String) {
        // bindUntilEvent(DESTROY) unsubscribes once the activity is destroyed, so neither result
        // branch runs against a destroyed activity.
        authService.addEmailToAccount(ApiAddEmailAddress(email, password))
            .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .logErrors()
            .subscribe({ either ->
                either.on({
                    // The popup closes only on success. On failure it stays open with its input,
                    // so the user can try again.
                    dialog?.dismiss()
                    AddEmailConfirmationPopup(activity).show()
                }, { error ->
                    onError(error.throwable)
                })
            }, { throwable ->
                onError(throwable)
            })
    }

    /**
     * Handles both a failure carried inside the result and a thrown error, so both are logged,
     * reported and shown the same way.
     */
    private fun onError(throwable: Throwable) {
        logger.error("Adding the e-mail address failed", throwable)
        analytics.logException(throwable)
        MaterialDialogUtil.infoDialog(
            activity,
            activity.getString(R.string.add_email_error_title),
            activity.getString(R.string.add_email_error_content, activity.getString(R.string.help_mail))
        )
    }

    companion object {
        /**
         * One logger is shared by all instances.
         */
        private val logger = LoggerFactory.getLogger(AddEmailPopup::class.java)
    }
}
