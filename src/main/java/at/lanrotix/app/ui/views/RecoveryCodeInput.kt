/*
 * A recovery code entry widget with three text fields, each holding a group of four characters.
 * setCode splits a code across the fields and getCode joins them back together. Each field has its
 * own watcher, and all the watchers share one cursor holder. When an edit overflows a field, one
 * watcher records the absolute cursor target and another moves focus there. Text that overflows a
 * field is pushed into the next one, which can overflow again in turn; text past the last field is
 * dropped.
 */
package at.lanrotix.app.ui.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import at.lanrotix.app.R
import at.lanrotix.app.databinding.RecoveryCodeInputBinding
import at.lanrotix.app.util.LoggerFactory
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.IOException
import kotlin.math.min

class RecoveryCodeInput:
    ConstraintLayout {
    companion object {
        private val logger = LoggerFactory.getLogger(RecoveryCodeInput::class.java)
        /**
         * With three fields, this gives a total capacity of 12 characters.
         */
        const val MAX_CHARACTERS: Int = 4
    }

    val binding: RecoveryCodeInputBinding
    val editTexts: Array<TextInputEditText>

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = RecoveryCodeInputBinding.inflate(LayoutInflater.from(context), this, true)

        editTexts = arrayOf(
            binding.code1,
            binding.code2,
            binding.code3)

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.RecoveryCodeInput ,0, 0)
        try {
            // The first attribute of the RecoveryCodeInput styleable decides whether the fields
            // start enabled, defaulting to true.
            setInputEnabled(a.getBoolean(0, true))
        } finally {
            a.recycle()
        }

        // This one holder is shared by every watcher, so a target set by one field can be consumed
        // by another field's watcher.
        val targetCursorPosition = TargetCursorPositionHolder()
        for ((i, editText) in editTexts.withIndex()) {
            editText.addTextChangedListener(CustomTextWatcher(i, editTexts, targetCursorPosition))
        }
    }

    fun setInputEnabled(f: Boolean) {
        binding.code1Layout.isEnabled = f
        binding.code2Layout.isEnabled = f
        binding.code3Layout.isEnabled = f
    }

    @Throws(IOException::class)
    fun setCode(code: String) {
        // keep only letters and digits, then split into groups of MAX_CHARACTERS
        val code = code.filter { it.isLetterOrDigit() }.lowercase()
        // The min calls clamp both ends so a short code leaves later fields empty instead of
        // throwing. For example, "ab-cd-ef" becomes "abcdef" and fills "abcd", "ef", "".
        binding.code1.setText(code.substring(
            min(0*MAX_CHARACTERS, code.length),
            min(1*MAX_CHARACTERS, code.length)))
        binding.code2.setText(code.substring(
            min(1*MAX_CHARACTERS, code.length),
            min(2*MAX_CHARACTERS, code.length)))
        binding.code3.setText(code.substring(
            min(2*MAX_CHARACTERS, code.length),
            min(3*MAX_CHARACTERS, code.length)))
    }

    /**
     * The field contents are joined as they stand, without the filtering that setCode applies.
     */
    fun getCode(): String = "${binding.code1.text}${binding.code2.text}${binding.code3.text}"

    fun setError(e: Boolean, errorTextResId: Int? = null) {
        setErrorHelper(binding.code1Layout, e)
        setErrorHelper(binding.code2Layout, e)
        setErrorHelper(binding.code3Layout, e)

        binding.errorText.visibility = if (e) VISIBLE else GONE
        // When no resource is given, the previous error text stays in place.
        if (errorTextResId != null) {
            binding.errorText.setText(errorTextResId)
        }
    }

    private fun setErrorHelper(v: TextInputLayout, e: Boolean) {
        v.error = null
        v.isErrorEnabled = e
        // A single space puts each layout into its error state while only errorText shows a
        // message.
        v.error = if (e) " " else null
    }

    data class TargetCursorPositionHolder(var value: Int? = null)

    class CustomTextWatcher(val index: Int, val editTexts: Array<TextInputEditText>, val targetCursorPosition: TargetCursorPositionHolder): TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            if (editTexts[index].isFocused && targetCursorPosition.value == null) {
                // This predicts the cursor position within the field after the edit and keeps it
                // only when the edit overflows, converting it to a position across all fields. For
                // example, cursor 3 in field 0 with a 5-character paste gives 8, so the target is
                // min(0+8, 12) = 8.
                targetCursorPosition.value = (editTexts[index].selectionStart + (after - count)).let {
                    if(it > MAX_CHARACTERS) {
                        min((index * MAX_CHARACTERS + it), MAX_CHARACTERS * editTexts.size)
                    } else null
                }
                logger.debug("(i: $index) set target cursor pos to: ${targetCursorPosition.value}")
            }
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            logger.debug("(i: $index) edited: $s, start: $start, before: $before, count: $count")
            // This branch handles deletions, where count is 0. When text is removed from the very
            // start of a field, focus moves to the end of the previous field and any pending
            // target is cleared.
            if (count == 0) {
                if (start == 0 && index != 0) {
                    editTexts[index-1].requestFocus()
                    editTexts[index-1].text?.also { editTexts[index-1].setSelection(it.length) }
                    logger.debug("Set cursor to i: ${index-1}, p: ${editTexts[index-1].text?.length}")
                    targetCursorPosition.value = null
                }
            } else {
                // The target is handled only by the field that holds it. A target of 8 gives
                // (8-1)/4 = 1, so field 1 places its cursor at 8-4 = 4.
                if (targetCursorPosition.value != null && (targetCursorPosition.value!! - 1) / MAX_CHARACTERS == index) {
                    editTexts[index].requestFocus()
                    editTexts[index].setSelection((targetCursorPosition.value!! - index * MAX_CHARACTERS))
                    logger.debug("Set cursor to i: $index, p: ${targetCursorPosition.value!! - index*MAX_CHARACTERS}")
                    targetCursorPosition.value = null
                }
            }
        }

        // moves characters beyond MAX_CHARACTERS into the next field
        override fun afterTextChanged(s: Editable) {
            if (s.length > MAX_CHARACTERS) {
                // The full text is captured before deleting, because delete mutates s.
                val remainder = s.toString()

                s.delete(MAX_CHARACTERS, s.length)
                if (editTexts.size > index+1) {
                    // Inserting at index 0 pushes the next field's existing text right, which can
                    // trigger its own overflow.
                    editTexts[index+1].text?.insert(0, remainder.substring(MAX_CHARACTERS))
                }
            }
        }
    }
}
