/*
 * Combines a phone field and an email field behind a toggle, showing only the field for the chosen
 * mode. The view keeps no state of its own: reading `state` rebuilds a snapshot from the child
 * views, and writing it pushes every value back into them. Toggle changes are sent through that
 * setter, so visibility and focus always follow the mode. `setIdentifier` fills one field and
 * switches to its mode, while the other field keeps its current value.
 */
package at.lanrotix.app.ui.parts.registration

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import at.lanrotix.app.databinding.UserIdentifierInputBinding
import at.lanrotix.app.util.LoggerFactory

class UserIdentifierInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this layout. It is declared before the init block, so the binding
     * already exists when the toggle callback is wired.
     */
    private val binding = UserIdentifierInputBinding
            .inflate(LayoutInflater.from(context), this, true)

    init {
        // Copies the current snapshot with the new mode and assigns it, which runs applyState to
        // swap the visible field.
        binding.userIdentifierInputToggle.onInputModeChange = { mode -> state = state.copy(inputMode = mode) }
    }

    /**
     * Has no backing field, so each read builds a fresh snapshot from the children.
     */
    var state: UserIdentifierInputState
        get() = calculateCurrentState()
        set(value) = applyState(value)

    fun setIdentifier(identifier: UserIdentifier) = when (identifier) {
        is UserIdentifier.Email -> {
            val newInputMode = InputMode.EMAIL
            val newPhoneNumber = state.phoneNumber
            val newEmailAddress = EmailAddress(identifier.emailAddress)
            val newModeChangeEnabled = state.modeChangeEnabled
            state = UserIdentifierInputState(newInputMode, newPhoneNumber, newEmailAddress, newModeChangeEnabled)
        }

        is UserIdentifier.Phone -> {
            val newInputMode = InputMode.PHONE
            // Converts the raw phone string into the split PhoneNumber form that the phone field
            // holds.
            val newPhoneNumber = PhoneNumberInput.calculatePhoneNumber(context, identifier.phoneNumber)
            val newEmailAddress = state.emailAddress
            val newModeChangeEnabled = state.modeChangeEnabled
            state = UserIdentifierInputState(newInputMode, newPhoneNumber, newEmailAddress, newModeChangeEnabled)
        }
    }

    private fun calculateCurrentState(): UserIdentifierInputState {
        val phoneNumber = binding.userIdentifierInputPhone.phoneNumber
        val emailAddress = binding.userIdentifierInputMail.email
        return UserIdentifierInputState(
            binding.userIdentifierInputToggle.inputMode,
            phoneNumber,
            emailAddress,
            binding.userIdentifierInputToggle.modeChangeEnabled)
    }

    private fun applyState(state: UserIdentifierInputState) {
        logger.debug("Applying state with input mode: ${state.inputMode.name}")

        // Read before any visibility change, because hiding a focused child drops its focus. The
        // newly shown field then takes focus only if this view held it before.
        val hadFocus = hasFocus()

        // Both fields are written in every mode, so the hidden field still keeps its value when
        // the user toggles back.
        binding.userIdentifierInputPhone.phoneNumber = state.phoneNumber
        binding.userIdentifierInputMail.email = state.emailAddress

        when (state.inputMode) {
            InputMode.PHONE -> {
                binding.userIdentifierInputPhone.visibility = View.VISIBLE
                binding.userIdentifierInputMail.visibility = View.GONE
                if (hadFocus) {
                    binding.userIdentifierInputPhone.requestFocus()
                }
            }
            InputMode.EMAIL -> {
                binding.userIdentifierInputPhone.visibility = View.GONE
                binding.userIdentifierInputMail.visibility = View.VISIBLE
                if (hadFocus) {
                    binding.userIdentifierInputMail.requestFocus()
                }
            }
        }

        binding.userIdentifierInputToggle.modeChangeEnabled = state.modeChangeEnabled
        binding.userIdentifierInputToggle.inputMode = state.inputMode
    }

    companion object {
        private val logger = LoggerFactory.getLogger(UserIdentifierInput::class.java)
    }

}
