/*
 * Shows the parent-consent page of registration: the privacy text in a WebView, a field for the
 * parent's name, an agreement sentence and a confirm button. Each edit of the name field stores
 * the text in parentName and calls applyState. applyState rebuilds the sentence from both names
 * and enables the button only while the name is non-empty. A click emits a ParentConfirmation with
 * the current name on onConfirmObservable. childName must be supplied as a fragment argument,
 * because applyState reads it on the first layout.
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
import at.lanrotix.app.databinding.FragmentRegistrationDataPrivacyParentBinding
import at.lanrotix.app.ui.parts.BaseFragment
import at.lanrotix.app.util.HTMLUtil
import at.lanrotix.app.util.disableLongPress
import at.lanrotix.app.util.loadHtml
import at.lanrotix.app.util.loadRawResourceAsString
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.jakewharton.rxbinding.widget.RxTextView
import rx.Observable
import rx.subjects.PublishSubject

@FragmentWithArgs
class RegistrationDataPrivacyParentFragment : BaseFragment() {

    private var _binding: FragmentRegistrationDataPrivacyParentBinding? = null
    /**
     * Non-null view of _binding; throws if used before onCreateView or after onDestroyView has
     * cleared it.
     */
    private val binding get() = _binding!!

    @Arg
    internal lateinit var childName: String

    /**
     * Latest text of the name field; it starts empty, so the confirm button starts disabled.
     */
    private var parentName: String = ""

    /**
     * A PublishSubject delivers only confirmations emitted after a subscriber joins; it is exposed
     * as a plain Observable so outside code cannot emit into it.
     */
    private val onConfirmSubject: PublishSubject<ParentConfirmation> = PublishSubject.create<ParentConfirmation>()
    val onConfirmObservable: Observable<ParentConfirmation> get() = onConfirmSubject

    override fun getLayout(): Int {
        return R.layout.fragment_registration_data_privacy_parent
    }

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRegistrationDataPrivacyParentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun afterCreateView(view: View) {
        super.afterCreateView(view)

        // injects the app's color CSS once the page has loaded
        binding.registrationDataPrivacyParentText.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Runs after every finished page load; requireContext throws if the fragment is no
                // longer attached by then.
                HTMLUtil.injectColorCSS(requireContext(), view)
                super.onPageFinished(view, url)
            }
        }

        binding.registrationDataPrivacyParentText.disableLongPress()
        binding.registrationDataPrivacyParentText.loadHtml(requireContext().loadRawResourceAsString(R.raw.data_privacy_regular))
        // A transparent WebView background lets the layout's background show behind the text.
        binding.registrationDataPrivacyParentText.setBackgroundColor(Color.TRANSPARENT)

        RxTextView.afterTextChangeEvents(binding.fragmentRegistrationDataPrivacyParentName).subscribe {
            parentName = it.view().text.toString()
            applyState()
        }

        binding.fragmentRegistrationDataPrivacyParentConfirm.setOnClickListener {
            // Sends the name as it is at click time; the button can only be clicked while
            // applyState keeps it enabled, which needs a non-empty name.
            onConfirmSubject.onNext(ParentConfirmation(parentName))
        }

        // Sets the sentence and the disabled button state before the user types anything.
        applyState()
    }

    private fun applyState() {
        val template = getText(R.string.registration_data_privacy_parent_agreement).toString()
        // The template takes parentName first and childName second; while parentName is empty, the
        // first slot is filled with an empty string.
        binding.fragmentRegistrationDataPrivacyParentAgreement.text = String.format(template, parentName, childName)

        binding.fragmentRegistrationDataPrivacyParentConfirm.isEnabled = parentName.isNotEmpty()
    }
}
