/*
 * Shows the page confirming that registration was started by phone. The page carries a link to the
 * portal's send-registration address and an okay button. The binding is created in onCreateView,
 * used in afterCreateView and released in onDestroyView, so view access is valid only in between.
 * Each okay tap is pushed through a PublishSubject and exposed by onDismissObservable as
 * SHOW_LOGIN.
 */
package at.lanrotix.app.ui.parts.registration.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.databinding.FragmentRegistrationConfirmationPhoneBinding
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.external.AuthService
import at.lanrotix.app.service.local.AccountService
import at.lanrotix.app.service.local.PortalService
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.ui.parts.BaseFragment
import at.lanrotix.app.ui.parts.registration.RegistrationConfirmationResult
import at.lanrotix.app.ui.parts.registration.RegistrationConfirmationView
import at.lanrotix.app.ui.util.LinkUtil

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

import javax.inject.Inject

import rx.Observable
import rx.subjects.PublishSubject

@FragmentWithArgs
class PhoneRegistrationConfirmationFragment: BaseFragment(), RegistrationConfirmationView {

    @Inject internal lateinit var accountService: AccountService
    @Inject internal lateinit var analytics: Analytics
    @Inject internal lateinit var authService: AuthService
    @Inject internal lateinit var portalService: PortalService
    @Inject internal lateinit var schedulers: Schedulers

    /**
     * Hot subject: observers receive only taps made after they subscribe, and repeated taps emit
     * SHOW_LOGIN each time.
     */
    private val onDismissSubject = PublishSubject.create<RegistrationConfirmationResult>()

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }


    /**
     * Assigns _binding before returning the root view, so binding is readable from here until
     * onDestroyView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRegistrationConfirmationPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getLayout(): Int = R.layout.fragment_registration_confirmation_phone

    private var _binding: FragmentRegistrationConfirmationPhoneBinding? = null
    /**
     * The !! throws NullPointerException outside the view's lifetime, for example from a callback
     * running after onDestroyView.
     */
    private val binding get() = _binding!!


    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling after super.onDestroyView releases the old view tree so the fragment does not
        // hold it.
        _binding = null
    }

    override fun afterCreateView(view: View) {
        super.afterCreateView(view)

        // Read from PortalService on each view creation, so a recreated view picks up the current
        // value.
        val link = portalService.sendRegistrationLinkUrl

        // Wraps the URL in an HTML anchor labelled with the localized phone send-link text and
        // attaches it to the text view.
        LinkUtil.addLink(
            binding.fragmentRegistrationConfirmationPhoneSendLink,
            LinkUtil.toHTMLLink(getString(R.string.registration_phone_send_link), link)
        )

        // Only the okay button emits; no other path in this fragment pushes a result.
        binding.fragmentRegistrationConfirmationPhoneOkay.setOnClickListener {
            onDismissSubject.onNext(RegistrationConfirmationResult.SHOW_LOGIN)
        }
    }

    /**
     * Exposes the subject directly, and it never completes, so subscribers must unsubscribe
     * themselves.
     */
    override fun onDismissObservable(): Observable<RegistrationConfirmationResult> {
        return onDismissSubject
    }

}
