/*
 * Shows the regular privacy text in a WebView with a confirm button that emits Unit on
 * onConfirmObservable. The click listener is attached first. The WebView is then given a client
 * that injects the app's color CSS after each load, has long press disabled, loads the HTML from a
 * raw resource and gets a transparent background. Beyond the binding, which lives only between
 * onCreateView and onDestroyView, the fragment keeps no state.
 */
package at.lanrotix.app.ui.parts.registration.pages

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.databinding.FragmentRegistrationDataPrivacyRegularBinding
import at.lanrotix.app.ui.parts.BaseFragment
import at.lanrotix.app.util.HTMLUtil
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.disableLongPress
import at.lanrotix.app.util.loadHtml
import at.lanrotix.app.util.loadRawResourceAsString
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import rx.Observable
import rx.subjects.PublishSubject

@FragmentWithArgs
class RegistrationDataPrivacyRegularFragment : BaseFragment() {
    companion object {
        private val logger = LoggerFactory.getLogger(RegistrationDataPrivacyRegularFragment::class.java)
    }

    private var _binding: FragmentRegistrationDataPrivacyRegularBinding? = null
    /**
     * Non-null view of _binding; throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Emits a bare Unit because the host only needs to know that the user confirmed; only
     * subscribers present at the click receive it.
     */
    private val onConfirmSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()
    val onConfirmObservable: Observable<Unit> get() = onConfirmSubject

    override fun getLayout(): Int {
        return R.layout.fragment_registration_data_privacy_regular
    }

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRegistrationDataPrivacyRegularBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun afterCreateView(view: View) {
        super.afterCreateView(view)

        binding.fragmentRegistrationDataPrivacyRegularConfirm.setOnClickListener {
            // Each click emits again; nothing here stops repeated confirmations.
            onConfirmSubject.onNext(Unit)
        }

        // injects the app's color CSS once the page has loaded
        binding.registrationDataPrivacyRegularText.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // requireContext throws if the fragment has been detached before the page finishes
                // loading.
                HTMLUtil.injectColorCSS(requireContext(), view)
                super.onPageFinished(view, url)
            }
        }

        binding.registrationDataPrivacyRegularText.disableLongPress()
        // Reads the raw HTML into a string and hands it to the WebView in one step.
        binding.registrationDataPrivacyRegularText.loadHtml(requireContext().loadRawResourceAsString(R.raw.data_privacy_regular))
        binding.registrationDataPrivacyRegularText.setBackgroundColor(Color.TRANSPARENT)
    }
}
