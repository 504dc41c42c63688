/*
 * Two-option view that switches the identifier input between email and phone. Clicking the
 * container flips inputMode and then calls onInputModeChange. Setting inputMode or
 * modeChangeEnabled, whether from a click or from outside, redraws the tint and visibility of both
 * option views. When mode changes are disabled, clicks do nothing and only the active option stays
 * visible.
 */
package at.lanrotix.app.ui.parts.registration.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import at.lanrotix.app.R
import at.lanrotix.app.databinding.UserIdentifierToggleBinding
import at.lanrotix.app.ui.parts.registration.InputMode

class UserIdentifierToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: UserIdentifierToggleBinding =
        UserIdentifierToggleBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Called only after a click has changed the mode, with the new mode; assigning inputMode
     * directly does not call it.
     */
    var onInputModeChange: ((InputMode) -> Unit)? = null

    var modeChangeEnabled: Boolean = true
        set(value) {
            field = value
            render()
        }

    var inputMode = InputMode.EMAIL
        set(value) {
            field = value
            render()
        }

    init {
        // Property initializers do not run the custom setters, so this first render is what makes
        // the views match the EMAIL default.
        render()

        binding.identifierToggleContainer.setOnClickListener { this.switch() }
    }

    private fun switch() {
        // A disabled toggle leaves the mode unchanged and sends no callback.
        if (!this.modeChangeEnabled) return
        this.inputMode = when (this.inputMode) {
            InputMode.EMAIL -> InputMode.PHONE
            InputMode.PHONE -> InputMode.EMAIL
        }
        this.onInputModeChange?.let { it(this.inputMode) }
    }

    /**
     * The active option is tinted white and the other transparent. If changes are disabled, the
     * inactive option is set GONE; for example, PHONE with modeChangeEnabled false shows only the
     * phone option.
     */
    private fun render() {
        val colorActive = ContextCompat.getColor(context, R.color.white)
        val colorInactive = ContextCompat.getColor(context, R.color.transparent)

        when (this.inputMode) {
            InputMode.PHONE -> {
                this.binding.userIdentifierToggleEmail.backgroundTintList =
                    ColorStateList.valueOf(colorInactive)
                this.binding.userIdentifierTogglePhone.backgroundTintList =
                    ColorStateList.valueOf(colorActive)
                this.binding.userIdentifierToggleEmail.visibility =
                    if (this.modeChangeEnabled) View.VISIBLE else View.GONE
                this.binding.userIdentifierTogglePhone.visibility = View.VISIBLE
            }
            InputMode.EMAIL -> {
                this.binding.userIdentifierToggleEmail.backgroundTintList =
                    ColorStateList.valueOf(colorActive)
                this.binding.userIdentifierTogglePhone.backgroundTintList =
                    ColorStateList.valueOf(colorInactive)
                this.binding.userIdentifierTogglePhone.visibility =
                    if (this.modeChangeEnabled) View.VISIBLE else View.GONE
                this.binding.userIdentifierToggleEmail.visibility = View.VISIBLE
            }
        }
    }
}
