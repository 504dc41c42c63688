/*
 * Collects a user identifier and a password for registration and emits them on onSubmitObservable
 * once both pass validation. Optional fragment arguments prefill the fields when the view is
 * built. On a successful submit, the entered values are written back into the same fields, so a
 * later afterCreateView on this instance shows them again. The page also places a link built from
 * portalService's registration URL and an HTML terms text whose links can be tapped. portalService
 * is set by inject, so the calls must run in order: inject, then onCreateView, then
 * afterCreateView.
 */
package at.lanrotix.app.ui.parts.registration.pages

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.databinding.FragmentRegistrationIdentifierBinding
import at.lanrotix.app.service.local.PortalService
import at.lanrotix.app.ui.parts.BaseFragment
import at.lanrotix.app.ui.parts.registration.UserIdentifierInputState
import at.lanrotix.app.ui.parts.registration.tools.FormatVerificationUtil
import at.lanrotix.app.ui.util.LinkUtil
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import javax.inject.Inject
import rx.Observable
import rx.subjects.PublishSubject

@FragmentWithArgs
class RegistrationIdentifierFormFragment : BaseFragment() {
    private var _binding: FragmentRegistrationIdentifierBinding? = null
    /**
     * Non-null view of _binding; throws before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    @Arg(required = false)
    var initialIdentifier: UserIdentifierInputState? = null

    @Arg(required = false)
    var initialPassword: String? = null

    private val onSubmitSubject: PublishSubject<IdentifierForm> = PublishSubject.create<IdentifierForm>()
    /**
     * Subscribers receive one IdentifierForm per successful submit; failed validation emits
     * nothing.
     */
    val onSubmitObservable: Observable<IdentifierForm> get() = onSubmitSubject

    @Inject
    internal lateinit var portalService: PortalService

    override fun getLayout(): Int {
        return R.layout.fragment_registration_identifier
    }

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRegistrationIdentifierBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun afterCreateView(view: View) {
        super.afterCreateView(view)

        initialIdentifier?.let {
            binding.fragmentRegistrationIdentifierIdentifier.state = it
        }

        initialPassword?.let {
            binding.fragmentRegistrationIdentifierPassword.setText(it)
        }

        val registrationUrl = portalService.sendRegistrationLinkUrl
        // The link label comes from a string resource and the target from
        // portalService.sendRegistrationLinkUrl.
        LinkUtil.addLink(binding.fragmentRegistrationIdentifierSendEmail, LinkUtil.toHTMLLink(getString(R.string.registration_generic_send_link), registrationUrl))

        binding.fragmentRegistrationIdentifierSubmit.setOnClickListener {
            onRegistrationClick()
        }

        binding.tosDescription.text = Html.fromHtml(getString(R.string.registration_tos))
        // Without LinkMovementMethod, links in the spanned text would render but not respond to
        // taps.
        binding.tosDescription.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onRegistrationClick() {
        // Both validators run before the combined check, so the password is still validated when
        // the identifier fails.
        val isIdentifierValid = FormatVerificationUtil.validateIdentifier(
            binding.fragmentRegistrationIdentifierIdentifier,
            R.string.registration_identifier_invalid,
            R.string.registration_identifier_invalid,
            binding.titleInclude.titleDivider
        )

        val isPasswordValid = FormatVerificationUtil.validatePassword(
            binding.fragmentRegistrationIdentifierPasswordLayout,
            binding.fragmentRegistrationIdentifierPasswordRepeatLayout,
            null,
            R.string.registration_password_invalid,
            R.string.registration_password_invalid,
            R.string.registration_password_not_matching,
            binding.titleInclude.titleDivider
        )

        // Only a fully valid form leads to an emission.
        if (isIdentifierValid && isPasswordValid) {
            val identifier = binding.fragmentRegistrationIdentifierIdentifier.state
            val password = binding.fragmentRegistrationIdentifierPassword.text.toString()

            // Saving the values here lets a rebuilt view on this instance prefill what the user
            // last submitted.
            initialIdentifier = identifier
            initialPassword = password

            // The !! throws if toIdentifier returns null for the current state.
            onSubmitSubject.onNext(IdentifierForm(identifier.toIdentifier()!!, password))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
