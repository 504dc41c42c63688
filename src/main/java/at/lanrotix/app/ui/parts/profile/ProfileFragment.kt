/*
 * Shows the signed-in account's identifier, name and authentication code, and wires buttons to
 * open the profile web page, copy the code and log out. Services arrive by injection through
 * inject(). afterCreateView reads the stored account once and fills the binding created in
 * onCreateView. Logout goes through authService, with a progress dialog that stays up until the
 * call ends.
 */
package at.lanrotix.app.ui.parts.profile

import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.databinding.FragmentProfileBinding
import at.lanrotix.app.entity.Account
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.external.AuthService
import at.lanrotix.app.service.local.AccountService
import at.lanrotix.app.service.local.PortalService
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.ui.parts.BaseActivity
import at.lanrotix.app.ui.parts.BaseFragment
import at.lanrotix.app.ui.util.IntentUtil
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.data.Maybe
import at.lanrotix.app.util.logErrors
import at.lanrotix.app.util.VibrationUtil
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.trello.rxlifecycle.android.ActivityEvent
import javax.inject.Inject

@FragmentWithArgs
class ProfileFragment : BaseFragment() {
    private var _binding: FragmentProfileBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so only view-lifetime code such as
     * afterCreateView and the click listeners may read it.
     */
    private val binding: FragmentProfileBinding get() = _binding!!

    @Inject
    lateinit var authService: AuthService

    @Inject
    lateinit var portalService: PortalService

    @Inject
    lateinit var accountService: AccountService

    @Inject
    lateinit var schedulers: Schedulers

    @Inject
    lateinit var analytics: Analytics

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun getLayout(): Int = R.layout.fragment_profile

    override fun afterCreateView(view: View) {
        // Each text field is set only when the account, the user and the value are all non-null;
        // otherwise the layout's own text stays.
        val account = accountService.account.orNull()
        account?.user?.let { user ->
            user.displayIdentifier?.let {
                binding.fragmentProfileIdentifier.setText(it)
            }
        }
        account?.user?.let { user ->
            user.displayName?.let {
                binding.fragmentProfileName.setText(it)
            }
        }
        // Without a code the copy button is hidden. With one, the text is lowercased, so a code
        // AB-CD shows as ab-cd.
        if (account?.user?.authenticationCode == null) {
            binding.fragmentProfileCodeCopyButton.visibility = View.GONE
        } else {
            binding.fragmentProfileAuthenticationCode.setText(
                account.user?.authenticationCode!!.lowercase())
        }
        binding.fragmentProfileEdit.setOnClickListener { editProfile() }
        binding.fragmentProfileCodeCopyButton.setOnClickListener { copyCode() }
        binding.fragmentProfileCodeCopyButton.setOnLongClickListener {
            copyButtonInfoToaster()
            true
        }
        binding.fragmentProfileLogout.setOnClickListener { forceLogout() }

        super.afterCreateView(view)
    }

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    private fun editProfile() {
        IntentUtil.openUrl(requireActivity(), portalService.profileUrl)
    }

    private fun copyCode() {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is the displayed code with dashes removed, so ab-cd becomes abcd. The
        // label falls back to a fixed string when no context is attached.
        val clipData =
            ClipData.newPlainText(
                context?.getString(R.string.clipboard_recovery_code_label) ?: "Recovery Code",
                binding.fragmentProfileAuthenticationCode.text.toString().replace("-", "")
            )
        clipboard.setPrimaryClip(clipData)
        Toast.makeText(requireActivity(), R.string.fragment_profile_copied, Toast.LENGTH_SHORT).show()
        // The short vibration needs a context, so it is skipped when the fragment is detached.
        if (context != null) {
            VibrationUtil(this.requireContext()).vibrate(10)
        }
    }

    private fun copyButtonInfoToaster() {
        Toast.makeText(requireActivity(), R.string.action_copy, Toast.LENGTH_SHORT).show()
    }

    /**
     * Log the current user out. This method shows a progress dialog. Note that it does not check beforehand if there are unsaved changes.
     */
    private fun forceLogout() {
        // Without an activity there is nothing to show a dialog over or finish, so the call only
        // logs.
        if (this.activity == null) {
            logger.debug("Activity was null, can not log out")
            return
        }

        val baseActivity = requireActivity() as BaseActivity

        val dialog: ProgressDialog = ProgressDialog.show(
            baseActivity,
            baseActivity.getString(R.string.logout_progress_title),
            baseActivity.getString(R.string.logout_progress_text)
        )

        // The call runs on the io scheduler and reports on the main thread. Binding to DESTROY
        // drops the callbacks if the activity is destroyed first. Both result paths dismiss the
        // progress dialog first.
        authService.logoutUser()
            .compose(baseActivity.bindUntilEvent<Maybe<Account>>(ActivityEvent.DESTROY))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .logErrors()
            .subscribe({ next ->
                dialog.dismiss()
                // The emitted account value is ignored; finishing the activity closes the profile
                // screen after a successful logout.
                baseActivity.finish()
            },
                { e ->
                    dialog.dismiss()
                    Toast.makeText(baseActivity, R.string.error_logout, Toast.LENGTH_SHORT).show()
                    // On failure the activity stays open, and the error is reported to analytics
                    // as well as shown briefly.
                    analytics.logException(e)
                })
    }

    companion object {
        private val logger = LoggerFactory.getLogger(ProfileFragment::class.java)
    }
}
