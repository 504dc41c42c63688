/*
 * Shows a single confirm button whose label names the child, so the user can state that a parent
 * must take part. The label is filled once in afterCreateView from a string template and
 * childName. Each click emits Unit on onConfirmObservable for the host to react to.
 */
package at.lanrotix.app.ui.parts.registration.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.databinding.FragmentRegistrationDataPrivacyRequireParentBinding
import at.lanrotix.app.ui.parts.BaseFragment
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import rx.Observable
import rx.subjects.PublishSubject

@FragmentWithArgs
class RegistrationDataPrivacyRequireParentFragment : BaseFragment() {

    private var _binding: FragmentRegistrationDataPrivacyRequireParentBinding? = null
    /**
     * Non-null view of _binding; valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    @Arg
    internal lateinit var childName: String

    private val onConfirmSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()
    val onConfirmObservable: Observable<Unit> get() = onConfirmSubject

    override fun getLayout(): Int {
        return R.layout.fragment_registration_data_privacy_require_parent
    }

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRegistrationDataPrivacyRequireParentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun afterCreateView(view: View) {
        super.afterCreateView(view)

        val template = getText(R.string.registration_data_privacy_require_parent_confirm).toString()
        // The template takes one argument, the child's name; the text is set once and not updated
        // later.
        binding.fragmentRegistrationDataPrivacyRequireParentConfirm.text = String.format(template, childName)
        binding.fragmentRegistrationDataPrivacyRequireParentConfirm.setOnClickListener {
            // Unit carries no data; subscribers learn only that the button was pressed.
            onConfirmSubject.onNext(Unit)
        }
    }
}
