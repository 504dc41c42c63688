package at.lanrotix.app.ui.util

import com.google.android.material.textfield.TextInputLayout

/**
 * Sets the hint of the TextInputLayout surrounding the TextInputEditText to [hint].
 * When entering the TextInputEditText, the TextInputLayout shows [label].
 * Once the EditText is left, the hint is only shown if there is no text in the text input edit text
 *
 * @param layout the text input layout to configure
 * @param hint the hint to show in the text input layout
 * @param label the label to show in the text input layout
 */
fun configureHintAndLabel(layout: TextInputLayout, hint: String, label: String) = with(layout) {
    setHint(hint)
    // This replaces any focus listener already on the edit text. The !! throws if the layout holds
    // no edit text yet.
    editText!!.setOnFocusChangeListener { _, hasFocus ->

        val editText = editText
        // The label stays while focused or while text is present, so the hint never sits over
        // typed text.
        val hintText = if (hasFocus || editText!!.text.isNotEmpty()) {
            label
        } else {
            hint
        }
        setHint(hintText)
    }
}
