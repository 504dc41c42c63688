/*
 * Logs a user in with an authentication code. As the user types, the code field is reformatted to
 * lowercase xxxx-xxxx-xxxx. Pressing login sends the field text to AuthService, shows a progress
 * dialog and handles the result on the main thread: success goes to LoginCommon and opens the home
 * screen, and a LoginError marks the field invalid. The view binding exists only from onCreateView
 * to onDestroyView. The login subscription ends at DESTROY_VIEW, so its callbacks do not touch the
 * binding after it has been cleared.
 */
package at.lanrotix.app.ui.parts.registration.pages

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog

import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.databinding.FragmentLoginAuthenticationCodeBinding
import at.lanrotix.app.entity.Account
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.entity.LoginError
import at.lanrotix.app.service.external.AuthService
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.ui.parts.BaseFragment
import at.lanrotix.app.ui.parts.registration.tools.FormatVerificationUtil
import at.lanrotix.app.ui.parts.registration.tools.LoginCommon
import at.lanrotix.app.ui.util.Dispatcher
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.data.Either
import at.lanrotix.app.util.logErrors

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.trello.rxlifecycle.android.FragmentEvent

import javax.inject.Inject

import rx.Observable

@FragmentWithArgs
class AuthenticationCodeLoginFragment : BaseFragment() {

    companion object {

        private val logger = LoggerFactory.getLogger(AuthenticationCodeLoginFragment::class.java)
    }

    private var _binding: FragmentLoginAuthenticationCodeBinding? = null

    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    internal lateinit var authService: AuthService

    @Inject
    internal lateinit var loginCommon: LoginCommon

    @Inject
    internal lateinit var analytics: Analytics

    @Inject
    internal lateinit var schedulers: Schedulers

    /**
     * Only the most recent progress dialog is kept, so it can be dismissed from any result path or
     * when the view is destroyed.
     */
    private var loginRunningDialog: AlertDialog? = null

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    /**
     * Joins the non-null entries in order. An empty or all-null list gives an empty string.
     */
    private fun List<String?>.string(): String {
        var outString = ""
        for (v in this.filterNotNull()) {
            outString += v
        }
        return outString
    }

    fun String.alphaNumericOnly(): String {
        // Keeps ASCII letters, digits and spaces. Because spaces are kept, they take up positions
        // in the formatted code. For example, "ab-C d!" becomes "abC d".
        val regexAlphaNum = Regex("[^A-Za-z0-9 ]")
        return regexAlphaNum.replace(this, "")
    }

    override fun afterCreateView(view: View) {
        super.afterCreateView(view)
        binding.fragmentLoginAuthenticationCodeLogin.setOnClickListener {
            onLoginClick()
        }
        binding.fragmentLoginCodeInput.editText!!.addTextChangedListener(object : TextWatcher {
            // Holds the position of a dash that the last edit deleted on its own. afterTextChanged
            // reads it and then clears it.
            var removedDashIndex: Int? = null

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (s == null) {
                    return
                }
                s.subSequence(start, start + count).toString().let { text ->
                    logger.debug("RCD beforeTextChanged: $text")

                    // Matches only a pure deletion (nothing inserted) of exactly one dash
                    // character.
                    if (text == "-" && after == 0) {
                        removedDashIndex = start
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (s == null) {
                    removedDashIndex = null
                    return
                }
                var text = s.toString()
                // Deleting a dash also removes the character in front of it
                removedDashIndex?.also { removedDashIndex ->
                    this.removedDashIndex = null
                    // Without this step the formatter would put the deleted dash straight back.
                    // For example, backspace on "abcd-efgh" leaves "abcdefgh" with index 4. The
                    // result is "abc" + "efgh", which is reformatted to "abce-fgh".
                    text = text.substring(startIndex = 0, endIndex = removedDashIndex - 1) +
                            text.substring(startIndex = removedDashIndex)
                }
                // Format as xxxx-xxxx-xxxx, dropping anything past 12 characters
                val formatted = text.alphaNumericOnly().mapIndexed { index, char ->
                    when (index) {
                        // A dash goes after the characters at indices 3 and 7, and characters from
                        // index 12 on are dropped. For example, "ABCDEFGHIJKLM" becomes
                        // "abcd-efgh-ijkl", and "abcd" becomes "abcd-".
                        3, 7 -> "$char-"
                        in 0..11 -> char.toString()
                        else -> null
                    }
                }.string().lowercase()
                // Editable.replace fires this watcher again. On that second pass the text already
                // equals the formatted form, so the comparison stops the recursion.
                if (s.toString() != formatted) {
                    s.replace(0, s.length, formatted)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    fun onLoginClick() {
        // The code is sent as shown in the field, including the inserted dashes.
        doLogin(authService.authenticateUserByCode(binding.fragmentLoginCodeInput.editText!!.text.toString()))
    }

    private fun doLogin(loginObservable: Observable<Either<Account, LoginError>>) {
        // Dismisses any earlier dialog so that repeated clicks do not stack dialogs.
        loginRunningDialog?.dismiss()
        loginRunningDialog = loginCommon.showLoginRunningDialog(requireActivity())
        // The call runs on the IO scheduler, and results are delivered on the main thread, where
        // the binding and dialogs are touched.
        loginObservable
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .logErrors()
                .subscribe({ either ->
                    either.on({ account ->
                        FormatVerificationUtil.setError(binding.fragmentLoginCodeInput, true, null, divider = binding.titleInclude.titleDivider)
                        // The dialog is dismissed inside onLoginSuccess.
                        onLoginSuccess(account)
                    }, { error ->
                        FormatVerificationUtil.setError(binding.fragmentLoginCodeInput, false, errorMessageRes = R.string.login_code_invalid, divider = binding.titleInclude.titleDivider)
                        // The LoginError value is not inspected. Every error shows the same
                        // invalid-code message.
                        loginRunningDialog?.dismiss()
                    })
                }, { error ->
                    loginRunningDialog?.dismiss()
                    // Thrown errors, as opposed to a LoginError result, are handed to LoginCommon
                    // with the same source tag.
                    loginCommon.onLoginException(requireActivity(), "app_form_code", error)
                })
    }

    private fun onLoginSuccess(account: Account) {
        loginRunningDialog?.dismiss()
        loginCommon.onLoginSuccess(requireActivity(), "app_form_code", account)
        // Runs after the shared success handling has received the account.
        Dispatcher.showHome(requireContext(), bringToFront = true)
    }

    fun onLoginError(error: LoginError) {
        loginRunningDialog?.dismiss()
        // LoginCommon decides how to react to the error. Its callback gives a method, which is
        // used to open registration.
        loginCommon.onLoginError(requireActivity(), error, "app_form_code") { method ->
            Dispatcher.showRegistration(requireActivity(), method)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        _binding = FragmentLoginAuthenticationCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dismisses the dialog so that it does not stay open without its view.
        loginRunningDialog?.dismiss()
        loginRunningDialog = null
        super.onDestroyView()
        // Cleared after super, so that binding fails fast if it is used after this point.
        _binding = null
    }

    @LayoutRes
    override fun getLayout(): Int = R.layout.fragment_login_authentication_code
}
