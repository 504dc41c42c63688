/*
 * A compound view that inflates the email field layout into itself and sets the field's localized
 * hint and label. It exposes the field's text as an EmailAddress property without keeping a copy
 * of its own. Focus requests on this view are sent to the inner text field.
 */
package at.lanrotix.app.ui.parts.registration

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import at.lanrotix.app.R
import at.lanrotix.app.ui.util.configureHintAndLabel
import at.lanrotix.app.ui.util.requestFocusAfterText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class EmailInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Passing true attaches the inflated layout to this FrameLayout, which is why the later
        // findViewById calls on this view find the text field.
        LayoutInflater.from(context).inflate(R.layout.email_input, this, true)

        val layout = findViewById(R.id.email_input_text_input_layout) as TextInputLayout
        val localizedHint = context.getString(R.string.input_email_hint)
        val localizedLabel = context.getString(R.string.input_email_label)
        configureHintAndLabel(layout, localizedHint, localizedLabel)
    }

    private fun emailFromInputs() = EmailAddress(
        emailAddress = (findViewById(R.id.email_input_text) as TextInputEditText).text.toString()
    )

    private fun emailToInputs(email: EmailAddress) {
        (findViewById(R.id.email_input_text) as TextInputEditText).setText(email.emailAddress)
    }

    /**
     * The property has no backing field. Each get wraps the current text in a new EmailAddress,
     * and each set replaces the text, so later edits by the user show up in the next read.
     */
    var email: EmailAddress
        set(email) {
            emailToInputs(email)
        }
        get() = emailFromInputs()

    /**
     * Direction and rect are ignored; focus always goes to the inner text field, and the result of
     * that request is returned.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return (findViewById(R.id.email_input_text) as TextInputEditText).requestFocusAfterText()
    }
}
