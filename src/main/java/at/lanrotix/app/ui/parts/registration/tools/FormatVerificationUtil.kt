/*
 * Validates registration form input and shows the result on the views. The validate methods read
 * and trim a field's text, or read a checkbox or the identifier widget's state. Each picks which
 * message applies, passes that verdict to setError and returns whether the input passed. Methods
 * built on a TextInputLayout return false without touching the view when it has no edit text.
 * setError turns a verdict into error text, checkbox tint or a toast, recolors an optional divider
 * and gives focus back to the field that held it. Password rules come from a fixed scheme-to-regex
 * table, and email and phone checks use Android's Patterns.
 */
package at.lanrotix.app.ui.parts.registration.tools

import android.content.Context
import android.content.res.ColorStateList
import android.util.Patterns
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import at.lanrotix.app.R
import at.lanrotix.app.ui.parts.registration.InputMode
import at.lanrotix.app.ui.parts.registration.UserIdentifierInput
import at.lanrotix.app.ui.util.UIColorUtil
import at.lanrotix.app.ui.views.RecoveryCodeInput
import at.lanrotix.app.util.LoggerFactory
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Utility methods for verifying input formats and displaying error messages on the input views.
 */
class FormatVerificationUtil {
    companion object {
        /**
         * Shared by all validators; used to report a missing edit text and to trace each verdict
         * at debug level.
         */
        private val logger = LoggerFactory.getLogger(FormatVerificationUtil::class.java)

        /**
         * Selects which regex in SCHEME_PATTERNS a password must fully match in validatePassword;
         * a null scheme skips the check.
         */
        enum class PasswordScheme {
            ANY,
            ALPHA,
            ALPHA_MIXED_CASE,
            NUMERIC,
            ALPHA_NUMERIC,
            ALPHA_NUMERIC_MIXED_CASE,
            ALPHA_NUMERIC_SYMBOLS,
            ALPHA_NUMERIC_MIXED_CASE_SYMBOLS
        }

        private const val PASSWORD_MIN_LENGTH = 8

        /**
         * Built by an anonymous HashMap subclass whose init block fills one entry per
         * PasswordScheme. Regex.matches requires the whole password to match. Each (?=.*[...])
         * lookahead only demands at least one such character somewhere, and the trailing .+
         * consumes the rest.
         */
        private val SCHEME_PATTERNS = object : HashMap<PasswordScheme, Regex>() {
            init {
                put(PasswordScheme.ANY, Regex(".+"))
                put(PasswordScheme.ALPHA, Regex("\\w+"))
                put(PasswordScheme.ALPHA_MIXED_CASE, Regex("(?=.*[a-z])(?=.*[A-Z]).+"))
                put(PasswordScheme.NUMERIC, Regex("\\d+"))
                put(PasswordScheme.ALPHA_NUMERIC, Regex("(?=.*[a-zA-Z])(?=.*[\\d]).+"))
                put(PasswordScheme.ALPHA_NUMERIC_MIXED_CASE, Regex("(?=.*[a-z])(?=.*[A-Z])(?=.*[\\d]).+"))
                // The symbol lookahead counts any non-word character or an underscore, so
                // "abc123_x" passes ALPHA_NUMERIC_SYMBOLS.
                put(PasswordScheme.ALPHA_NUMERIC_SYMBOLS, Regex("(?=.*[a-zA-Z])(?=.*[\\d])(?=.*([^\\w]|_)).+"))
                put(PasswordScheme.ALPHA_NUMERIC_MIXED_CASE_SYMBOLS, Regex("(?=.*[a-z])(?=.*[A-Z])(?=.*[\\d])(?=.*([^\\w]|_)).+"))
            }
        }

        /**
         * Allows letters from any script, hyphen, apostrophe and space. The * also matches an
         * empty string, so emptiness is reported separately by validateName.
         */
        private const val NAME_REGEX = "[\\p{L}\\-' ]*"

        /**
         * Builds the text from the widget's current input mode, checks it with the matching
         * Patterns regex and shows the empty, invalid or cleared state on the identifier widget.
         */
        fun validateIdentifier(
            identifierInput: UserIdentifierInput,
            @StringRes errorMessageResEmpty: Int?,
            @StringRes errorMessageResInvalid: Int?,
            divider: MaterialDivider?
        ): Boolean {
            val state = identifierInput.state
            val identifierText = state.let {
                when (it.inputMode) {
                    InputMode.EMAIL -> {
                        it.emailAddress.emailAddress
                    }
                    // Country code 43 and domestic number 6641234567 give "+436641234567"; a null
                    // code gives "+" plus the domestic part. In PHONE mode the text always keeps
                    // the leading "+", so it is never empty after trim and a blank number gets the
                    // invalid message.
                    InputMode.PHONE -> {
                        "+${it.phoneNumber.countryCode?: ""}${it.phoneNumber.domesticNumber}"
                    }
                }
            }.trim()
            val isValid = when (state.inputMode) {
                InputMode.EMAIL -> isEmailAddress(identifierText)
                InputMode.PHONE -> isPhoneNumber(identifierText)
            }

            // The empty check runs before the validity check, so a blank email gets the empty
            // message rather than the invalid one.
            if (identifierText.isEmpty()) {
                setError(identifierInput, false, errorMessageResEmpty, divider)
            } else if (!isValid) {
                setError(identifierInput, false, errorMessageResInvalid, divider)
            } else {
                setError(identifierInput, true, null, divider)
            }
            return identifierText.isNotEmpty() && isValid
        }


        /**
         * Same flow as validateIdentifier, applied to a plain TextInputLayout holding an email
         * address.
         */
        fun validateEmail(
            textInputLayout: TextInputLayout,
            @StringRes errorMessageResEmpty: Int?,
            @StringRes errorMessageResInvalid: Int?,
            divider: MaterialDivider?
        ): Boolean {

            val editText = textInputLayout.editText ?: run {
                logger.error("textInputLayout.editText was null. Can't check contents.")
                return false
            }

            val emailText = editText.text.toString().trim()
            val isValid = isEmailAddress(emailText)
            if (emailText.isEmpty()) {
                setError(textInputLayout, false, errorMessageResEmpty, divider)
            } else if (!isValid) {
                setError(textInputLayout, false, errorMessageResInvalid, divider)
            } else {
                setError(textInputLayout, true, null, divider)
            }
            return emailText.isNotEmpty() && isValid
        }

        /**
         * A nickname passes when it is non-empty after trimming; only one message is used for the
         * failing case.
         */
        fun validateNickname(
            textInputLayout: TextInputLayout,
            @StringRes errorMessageRes: Int?,
            divider: MaterialDivider?
        ): Boolean {

            val editText = textInputLayout.editText ?: run {
                logger.error("textInputLayout.editText was null. Can't check contents.")
                return false
            }

            val input = editText.text.toString().trim()
            val isValid = input.isNotEmpty()
            // Writes the trimmed text back into the field, so surrounding spaces vanish from the
            // UI as well as from the check.
            editText.text.replace(0, editText.text.length, input)
            setError(textInputLayout, isValid, errorMessageRes, divider)
            return isValid
        }

        /**
         * Trims and writes back the text, then reports empty before checking it against
         * NAME_REGEX. For example, "Anna-Lena O'Neil" passes, while "Anna2" gets the invalid
         * message.
         */
        fun validateName(
            textInputLayout: TextInputLayout,
            @StringRes errorMessageResEmpty: Int?,
            @StringRes errorMessageResInvalid: Int?,
            divider: MaterialDivider?
        ): Boolean {
            val editText = textInputLayout.editText ?: run {
                logger.error("textInputLayout.editText was null. Can't check contents.")
                return false
            }
            val input = editText.text.toString().trim()
            val isNotEmpty = input.isNotEmpty()
            editText.text.replace(0, editText.text.length, input)
            val matchesRegex = input.matches(NAME_REGEX.toRegex())

            when {
                !isNotEmpty -> {
                    setError(textInputLayout, false, errorMessageResEmpty, divider)
                }
                !matchesRegex -> {
                    setError(textInputLayout, false, errorMessageResInvalid, divider)
                }
                else -> {
                    setError(textInputLayout, true, null, divider)
                }
            }
            return isNotEmpty && matchesRegex
        }

        /**
         * Parses the trimmed text as an Int and checks it against the inclusive range min..max.
         * With min 1 and max 12, " 13 " becomes 13 and gets the out-of-bounds message. "abc" or a
         * value beyond Int range, such as "99999999999", yields null and gets the not-a-number
         * message.
         */
        fun validateIntBetween(
            textInputLayout: TextInputLayout,
            @StringRes errorMessageResNaN: Int?,
            @StringRes errorMessageResOutOfBounds: Int?,
            min: Int = Int.MIN_VALUE,
            max: Int = Int.MAX_VALUE,
            divider: MaterialDivider?
        ): Boolean {

            val editText = textInputLayout.editText ?: run {
                logger.error("textInputLayout.editText was null. Can't check contents.")
                return false
            }

            val input = editText.text.toString().trim()
            val isNotEmpty = input.isNotEmpty()
            editText.text.replace(0, editText.text.length, input)
            val number = input.toIntOrNull()

            // A null number is never in the range, so the return value is false for unparsable
            // input even though isNotEmpty may be true.
            val isBetween = number in min..max

            when {
                !isNotEmpty || number == null -> {
                    setError(textInputLayout, false, errorMessageResNaN, divider)
                }
                !isBetween -> {
                    setError(textInputLayout, false, errorMessageResOutOfBounds, divider)
                }
                else -> {
                    setError(textInputLayout, true, null, divider)
                }
            }
            return isNotEmpty && isBetween
        }

        /**
         * Checks the minimum password length and the optional scheme, and sets an error
         * on the confirmation field if its content doesn't match the password.
         */
        fun validatePassword(
            textInputLayout: TextInputLayout,
            confirmTextInputLayout: TextInputLayout?,
            scheme: PasswordScheme?,
            @StringRes errorMessageResTooShort: Int?,
            @StringRes errorMessageResInvalid: Int?,
            @StringRes errorMessageResNotMatching: Int?,
            divider: MaterialDivider?
        ): Boolean {

            val editText = textInputLayout.editText ?: run {
                logger.error("textInputLayout.editText was null. Can't check contents.")
                return false
            }

            // Both the password and its confirmation are trimmed before comparison, so leading or
            // trailing spaces never cause a mismatch.
            val password = editText.text.toString().trim()
            val confirmPass =
                confirmTextInputLayout?.editText?.text?.toString()?.trim()

            // Example: "abc12345" with ALPHA_NUMERIC_MIXED_CASE has length 8 and passes this
            // check, but it has no uppercase letter and gets the invalid message.
            val isNotTooShort = password.length >= PASSWORD_MIN_LENGTH
            // A null scheme, or a scheme absent from the table, counts as matching.
            val matchesScheme = scheme?.let {
                SCHEME_PATTERNS[it]
            }?.matches(password) ?: true
            // With no confirmation layout confirmPass is null, so the match check is treated as
            // passed. The !! below is reached only when confirmPass came from a non-null layout.
            val isConfirmedCorrectly = confirmPass == null || password == confirmPass
            if (!isConfirmedCorrectly) {
                setError(
                    confirmTextInputLayout!!,
                    false,
                    errorMessageResNotMatching,
                    divider
                )
            } else if (confirmTextInputLayout != null) {
                setError(confirmTextInputLayout, true, null, divider)
            }
            when {
                !isNotTooShort -> setError(textInputLayout, false, errorMessageResTooShort, divider)
                !matchesScheme -> setError(textInputLayout, false, errorMessageResInvalid, divider)
                else -> setError(textInputLayout, true, null, divider)
            }

            return isNotTooShort && matchesScheme && isConfirmedCorrectly
        }

        /**
         * Checks only that the trimmed text is non-empty; unlike the nickname and name validators
         * it leaves the field's text as typed.
         */
        fun validateNotEmpty(
            textInputLayout: TextInputLayout,
            @StringRes errorMessageRes: Int?,
            divider: MaterialDivider?
        ): Boolean {

            val editText = textInputLayout.editText ?: run {
                logger.error("textInputLayout.editText was null. Can't check contents.")
                return false
            }
            val text = editText.text.toString().trim()
            val isValid = text.isNotEmpty()
            setError(textInputLayout, isValid, errorMessageRes, divider)
            return isValid
        }

        fun validateNotEmpty(
            identifierInput: UserIdentifierInput,
            @StringRes errorMessageRes: Int?,
            divider: MaterialDivider?
        ): Boolean {

            // Valid only when the state yields a non-null identifier whose string form is
            // non-empty.
            val identifier = identifierInput.state.toIdentifier()
            val isValid = identifier != null && identifier.toString().isNotEmpty()
            setError(identifierInput, isValid, errorMessageRes, divider)
            return isValid
        }

        /**
         * An unchecked box gets a red tint and, when a message resource is given, a short toast; a
         * checked box gets its normal tint back.
         */
        fun validateChecked(
            checkBox: CheckBox,
            @StringRes errorMessageRes: Int?,
            divider: MaterialDivider?
        ): Boolean {
            val isChecked = checkBox.isChecked
            setError(checkBox, isChecked, errorMessageRes, divider)
            return isChecked
        }

        private fun isEmailAddress(email: String?): Boolean {
            logger.debug("Email to validate: $email")
            return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }

        private fun isPhoneNumber(phone: String?): Boolean {
            logger.debug("Phone number to validate: $phone")
            return phone != null && Patterns.PHONE.matcher(phone).matches()
        }

        /**
         * Shows or clears the error state on the given view (TextInputLayout, RecoveryCodeInput,
         * CheckBox or UserIdentifierInput), recolors the divider and restores the focus.
         */
        fun setError(
            view: View,
            isValid: Boolean,
            @StringRes errorMessageRes: Int?,
            divider: MaterialDivider? = null
        ) {

            // Resolved once here, so every view branch below shares the same text; it is null when
            // no resource is passed.
            val errorMessage = errorMessageRes?.let { view.context.getString(it) }

            // Determine where the focus should be.
            val focusView: View? = when (view) {
                is EditText -> {
                    if (view.isFocused)
                        view
                    else
                        null
                }
                is UserIdentifierInput -> {
                    // For the identifier widget only its domestic phone field or its email field
                    // can be remembered, checked in that order.
                    val phoneEditText = view.findViewById<EditText>(R.id.phone_number_input_domestic)
                    val emailEditText = view.findViewById<EditText>(R.id.email_input_text)
                    when {
                        phoneEditText != null && phoneEditText.isFocused -> phoneEditText
                        emailEditText != null && emailEditText.isFocused -> emailEditText
                        else -> null
                    }
                }
                is TextInputLayout -> {
                    when {
                        view.isFocused -> view
                        // Covers the usual case where the layout itself is not focused but its
                        // inner edit text is.
                        view.editText?.run { this.isFocused } == true -> view.editText
                        else -> null
                    }
                }
                is TextInputEditText -> {
                    when {
                        view.isFocused -> view
                        else -> null
                    }
                }
                else -> null
            }

            view.clearFocus()

            val redColorStateList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    view.context, R.color.error_material
                )
            )

            when (view) {

                is TextInputLayout -> {
                    // The error is cleared first, then enabled or disabled, then set again. An
                    // invalid field with no message resource gets an empty error string instead of
                    // null.
                    view.error = null
                    view.isErrorEnabled = !isValid

                    view.error = if (!isValid) {
                        errorMessage ?: ""
                    } else {
                        null
                    }

                    logger.debug(
                        "Setting error on TextInputLayout, errorMessage: $errorMessage, isValid: $isValid"
                    )

                }
                is RecoveryCodeInput -> {

                    // Recovery code views take the raw resource id and handle their own error
                    // display.
                    view.setError(!isValid, errorMessageRes)
                }

                is CheckBox -> {
                    if (!isValid) {
                        view.buttonTintList = redColorStateList
                        if (errorMessageRes != null) {
                            Toast.makeText(
                                view.context,
                                errorMessageRes,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        view.buttonTintList = ContextCompat.getColorStateList(
                            view.context,
                            R.color.checkbox_color
                        )
                    }
                    logger.debug(
                        "Setting error on CheckBox, errorMessage: $errorMessage, isValid: $isValid"
                    )

                }

                is UserIdentifierInput -> {
                    // Only the inner layout for the active input mode is updated; the other mode's
                    // layout keeps whatever error it had.
                    when (view.state.inputMode) {
                        InputMode.EMAIL -> {
                            view.findViewById<TextInputLayout>(R.id.email_input_text_input_layout)?.also { til ->
                                til.error = null
                                til.isErrorEnabled = !isValid

                                til.error = if (!isValid) {
                                    errorMessage ?: ""
                                } else {
                                    null
                                }
                            }
                        }
                        InputMode.PHONE -> {
                            view.findViewById<TextInputLayout>(R.id.phone_number_input_domestic_text_input_layout)?.also { til ->
                                til.error = null
                                til.isErrorEnabled = !isValid

                                til.error = if (!isValid) {
                                    errorMessage ?: ""
                                } else {
                                    null
                                }
                            }
                        }
                    }
                    logger.debug(
                        "Setting error on UserIdentifierInput, errorMessage: $errorMessage, isValid: $isValid"
                    )

                }
            }
            // The divider is tinted with the primary color when valid and with the error color
            // otherwise, independent of the view type.
            if (divider != null) {
                divider.setDividerColor(
                    ContextCompat.getColor(
                        divider.context,
                        if (isValid) R.color.primary else R.color.error_material
                    )
                )
            }
            focusView?.requestFocus()
        }

        /**
         * Chooses the background color for valid input or the error color for invalid input, and
         * hands it to UIColorUtil to build the box stroke state list.
         */
        fun createBoxStrokeColorStateList(context: Context, isValid: Boolean):ColorStateList {
            return UIColorUtil.createTextInputColorStateList(
                ContextCompat.getColor(
                    context,
                    if (isValid)
                        R.color.edittext_background
                    else
                        R.color.error_material
                ),
            )
        }
    }
}
