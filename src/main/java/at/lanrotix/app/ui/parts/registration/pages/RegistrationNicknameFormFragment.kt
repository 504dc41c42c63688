/*
 * Collects a nickname and an age for registration, validates both, and emits them as a
 * NicknameForm through onSubmitObservable. The nickname field starts from the initialNickname
 * argument. The terms text is rendered from HTML with clickable links. Enter in the nickname field
 * moves focus to age, while Enter in the age field or a tap on the scroll content hides the
 * keyboard. As in the completed page, the binding is valid only between onCreateView and
 * onDestroyView.
 */
package at.lanrotix.app.ui.parts.registration.pages

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.databinding.FragmentRegistrationNicknameBinding
import at.lanrotix.app.service.local.PortalService
import at.lanrotix.app.ui.parts.BaseFragment
import at.lanrotix.app.ui.parts.registration.tools.FormatVerificationUtil
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import rx.Observable
import rx.subjects.PublishSubject

@FragmentWithArgs
class RegistrationNicknameFormFragment : BaseFragment() {

  @Arg
  lateinit var initialNickname: String

  internal lateinit var portalService: PortalService
  private val onSubmitSubject = PublishSubject.create<NicknameForm>()

  private var _binding: FragmentRegistrationNicknameBinding? = null
  private val binding: FragmentRegistrationNicknameBinding
    get() = _binding!!

  val onSubmitObservable: Observable<NicknameForm>
    get() = onSubmitSubject

  override fun inject(component: ApplicationComponent) {
    component.inject(this)
  }

  override fun afterCreateView(view: View) {
    super.afterCreateView(view)

    with(binding) {
      nicknameInput.setText(initialNickname)

      // fromHtml turns the string's markup into styled text, and the LinkMovementMethod on the
      // next line is what makes its links respond to taps.
      tosText.text = Html.fromHtml(getString(R.string.registration_nickname_tos))
      tosText.movementMethod = LinkMovementMethod.getInstance()

      scrollviewContent.setOnClickListener {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
      }
      // event is null when the action comes from the keyboard's action button instead of a key
      // event; returning false then leaves the default editor action in place.
      nicknameInput.setOnEditorActionListener { _, _, event ->
        if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
          ageInput.requestFocus()
          true
        } else false
      }
      ageInput.setOnEditorActionListener { _, _, event ->
        if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
          val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
          imm?.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
          true
        } else false
      }

      submitButton.setOnClickListener { onRegistrationClick() }
      buttonInfo.setOnClickListener {
        // Declaring dialog before assigning it lets the confirm button's lambda refer to it; by
        // the time the button can be tapped, show() has returned and dialog is set.
        var dialog: AlertDialog? = null
        dialog = MaterialAlertDialogBuilder(requireContext())
          .setView(
            LayoutInflater.from(requireContext())
              .inflate(R.layout.dialog_info, null, false)
              .apply {
                findViewById<TextView>(R.id.title).setText(R.string.registration_nickname_info_title)
                findViewById<TextView>(R.id.content).setText(R.string.registration_nickname_info_content)
                findViewById<MaterialButton>(R.id.button_confirm).setOnClickListener { dialog?.dismiss() }
              })
          .show()
      }
    }
  }

  private fun onRegistrationClick() {
    with(binding) {
      // Both validators run before their results are combined, so an invalid nickname and an
      // invalid age are flagged together rather than one at a time.
      val validNickname = FormatVerificationUtil.validateNickname(
        nicknameInputLayout,
        R.string.registration_nickname_invalid,
        titleInclude.titleDivider
      )
      val validAge = FormatVerificationUtil.validateIntBetween(
        ageInputLayout,
        R.string.registration_age_invalid,
        R.string.registration_age_invalid,
        0, 999,
        titleInclude.titleDivider
      )
      // `and` does not short-circuit, but both results are already computed at this point, so it
      // behaves the same as &&.
      if (validNickname and validAge) {
        // toInt is reached only after validateIntBetween has returned true for the age field with
        // bounds 0 and 999; for example, "25" yields NicknameForm(nickname, 25).
        onSubmitSubject.onNext(NicknameForm(nicknameInput.text.toString(), ageInput.text.toString().toInt()))
      }
    }
  }


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentRegistrationNicknameBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the reference releases the old views, because the fragment can outlive its view.
    _binding = null
  }

  override fun getLayout(): Int {
    return R.layout.fragment_registration_nickname
  }
}
