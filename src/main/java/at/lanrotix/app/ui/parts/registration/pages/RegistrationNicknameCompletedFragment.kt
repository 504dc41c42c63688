/*
 * Shows the authentication code produced at the end of nickname registration, lets the user copy
 * it, and reports the user's "done" tap to whoever holds the fragment. The view binding exists
 * only between onCreateView and onDestroyView. afterCreateView fills the code field and wires the
 * done, copy and info buttons through that binding. copyCode puts the field's text on the
 * clipboard with a toast and a vibration. The done button pushes a Unit into a subject that
 * callers see through onDismissObservable.
 */
package at.lanrotix.app.ui.parts.registration.pages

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
import at.lanrotix.app.databinding.FragmentRegistrationNicknameCompletedBinding
import at.lanrotix.app.ui.parts.BaseFragment
import at.lanrotix.app.ui.util.MaterialDialogUtil
import at.lanrotix.app.util.VibrationUtil
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import rx.Observable
import rx.subjects.PublishSubject

@FragmentWithArgs
class RegistrationNicknameCompletedFragment : BaseFragment() {

  @Arg
  internal lateinit var authenticationCode: String

  /**
   * A PublishSubject delivers only to current subscribers, so a done tap made before anyone
   * subscribes is not replayed later.
   */
  private val onDismissSubject = PublishSubject.create<Unit>()
  private var _binding: FragmentRegistrationNicknameCompletedBinding? = null
  /**
   * The `!!` throws if the binding is used before onCreateView or after onDestroyView.
   */
  private val binding: FragmentRegistrationNicknameCompletedBinding
    get() = _binding!!

  /**
   * The subject is returned typed as Observable, so callers get subscribe access without an onNext
   * method.
   */
  val onDismissObservable: Observable<Unit>
    get() = onDismissSubject


  override fun getLayout(): Int {
    return R.layout.fragment_registration_nickname_completed
  }

  override fun inject(component: ApplicationComponent) {
    component.inject(this)
  }

  override fun afterCreateView(view: View) {
    super.afterCreateView(view)
    with(binding) {
      doneButton.setOnClickListener { onDismissSubject.onNext(Unit) }
      copyButton.setOnClickListener { copyCode() }
      // The code is written into the field, and copyCode reads it back from the field rather than
      // from the argument.
      codeField.editText!!.setText(authenticationCode)

      buttonInfo.setOnClickListener {
        MaterialDialogUtil.infoDialog(
          requireContext(),
          getString(R.string.registration_nickname_code_info_title),
          getString(R.string.registration_nickname_code_info_content)
        )
      }
    }
  }

  private fun copyCode() {
    val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // When the fragment has no context, the literal label stands in for the string resource.
    val clip = ClipData.newPlainText(
      context?.getString(R.string.clipboard_recovery_code_label) ?: "Recovery Code",
      binding.codeField.editText!!.text.toString()
    )

    clipboard.setPrimaryClip(clip)
    Toast.makeText(requireActivity(), R.string.fragment_profile_copied, Toast.LENGTH_SHORT).show()
    // The vibration runs only while a context is present; inside the block, requireContext returns
    // that same context.
    context?.apply {
      val vibrationUtil = VibrationUtil(requireContext())
      vibrationUtil.vibrate(10)
    }
  }


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentRegistrationNicknameCompletedBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the reference lets the destroyed view hierarchy be released while the fragment
    // instance itself lives on.
    _binding = null
  }
}
