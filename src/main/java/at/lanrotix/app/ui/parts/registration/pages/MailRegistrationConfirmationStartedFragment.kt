/*
 * Shows the page telling the user that a registration confirmation was sent by mail. The page
 * carries a link to the portal's send-registration address and an okay button. The view binding
 * exists only between onCreateView and onDestroyView. afterCreateView wires the link and the
 * button, and each tap reaches subscribers of onDismissObservable as SHOW_LOGIN.
 */
package at.lanrotix.app.ui.parts.registration.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.databinding.FragmentRegistrationConfirmationStartedMailBinding
import at.lanrotix.app.service.local.PortalService
import at.lanrotix.app.ui.parts.BaseFragment
import at.lanrotix.app.ui.parts.registration.RegistrationConfirmationResult
import at.lanrotix.app.ui.parts.registration.RegistrationConfirmationView
import at.lanrotix.app.ui.util.LinkUtil

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

import javax.inject.Inject

import rx.Observable
import rx.subjects.PublishSubject

@FragmentWithArgs
class MailRegistrationConfirmationStartedFragment: BaseFragment(), RegistrationConfirmationView {

    @Inject
    internal lateinit var portalService: PortalService

    /**
     * A PublishSubject delivers only to observers subscribed at the moment of onNext, so a
     * subscriber attached after a tap misses it; every tap emits again, with no deduplication.
     */
    private val onOkaySubject = PublishSubject.create<RegistrationConfirmationResult>()

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }


    /**
     * Sets _binding before returning its root, and afterCreateView depends on that.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRegistrationConfirmationStartedMailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getLayout(): Int = R.layout.fragment_registration_confirmation_started_mail

    private var _binding: FragmentRegistrationConfirmationStartedMailBinding? = null
    /**
     * The !! throws NullPointerException if read before onCreateView or after onDestroyView, so
     * use binding only while the view exists.
     */
    private val binding get() = _binding!!


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from keeping the destroyed view hierarchy
        // reachable.
        _binding = null
    }

    override fun afterCreateView(view: View) {
        super.afterCreateView(view)

        // The URL comes from PortalService and becomes an HTML anchor whose text is the localized
        // send-link string.
        val link = portalService.sendRegistrationLinkUrl

        LinkUtil.addLink(
            binding.fragmentRegistrationConfirmationMailSendLink,
            LinkUtil.toHTMLLink(getString(R.string.registration_mail_send_link), link)
        )

        binding.fragmentRegistrationConfirmationMailOkay.setOnClickListener {
            onOkaySubject.onNext(RegistrationConfirmationResult.SHOW_LOGIN)
        }
    }

    /**
     * Returns the subject itself, so callers only observe okay taps; this fragment never completes
     * or errors it.
     */
    override fun onDismissObservable(): Observable<RegistrationConfirmationResult> {
        return onOkaySubject
    }

}
