/*
 * Builds a phone number entry view from an inflated layout: a text field for the domestic digits,
 * whose layout shows the country dial code as prefix text and the country flag as its start icon.
 * Tapping the flag opens a country picker dialog, and the chosen country goes through
 * setCCPCountry, which stores currentCountry and refreshes the prefix and flag. Reading
 * phoneNumber parses the prefix and field text back into a PhoneNumber. Writing phoneNumber, or
 * calling setPhoneNumber, looks up the country for the full number and fills the views. Because
 * the views hold the value that is read back, the layout has to be inflated before any of this
 * runs.
 */
package at.lanrotix.app.ui.parts.registration

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import at.lanrotix.app.R
import at.lanrotix.app.ui.util.CountryPickerDialog
import at.lanrotix.app.ui.util.DisplayUtil
import at.lanrotix.app.ui.util.DrawableUtil
import at.lanrotix.app.ui.util.RegexInputFilter
import at.lanrotix.app.ui.util.configureHintAndLabel
import at.lanrotix.app.ui.util.requestFocusAfterText
import at.lanrotix.app.util.CountryUtil
import at.lanrotix.app.util.LoggerFactory

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker

/**
 * A phone number input field that combines the data from an auto country code picker
 * and a text input field.
 */
class PhoneNumberInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private val logger = LoggerFactory.getLogger(PhoneNumberInput::class.java)

        // TODO: Hardcode dp based on point requirements, like 24 pt? What about devices with 160 dpi?
        private val ICON_SIZE_DP = 32f
        /**
         * The flag is drawn at 32 dp inside a 12 dp border on every side, so the padded icon is 56
         * dp square.
         */
        private val ICON_BORDER_DP = 12f

        /**
         * Takes a full international phone number string and splits it
         * into country code and domestic number.
         */
        @JvmStatic
        fun calculatePhoneNumber(context: Context, phoneNumber: String): PhoneNumber {
            // Only one leading plus is stripped, so "+4366412345" becomes "4366412345". If the
            // lookup yields "43", the domestic part is "66412345" and the result is
            // PhoneNumber(43, "66412345"). If no code is found, the whole digit string becomes the
            // domestic number and the code is null.
            var phoneNumber = phoneNumber
            if (phoneNumber.first() == '+') {
                phoneNumber = phoneNumber.substring(1)
            }
            val countryCode = CountryUtil.getCountryCodeFromPhoneNumber(context, phoneNumber)
            val domesticNumber = phoneNumber.substring(countryCode?.length ?: 0)

            // .toInt() implicitly assumes that the country code
            // was valid and can thus be parsed, which should always
            // be the case since it was successfully parsed from
            // a valid phone number.
            return PhoneNumber(countryCode?.toInt(), domesticNumber)
        }
    }

    // Regular expressions that represent the typed
    // input AT ANY POINT IN TIME.
    private val countryCodePartialRegex = Regex("[0-9]{0,4}")
    /**
     * Matches runs of digits and whitespace of any length, including the empty string, so the
     * filter accepts each partial state while the user types.
     */
    private val domesticNumberPartialRegex = Regex("(\\s|[0-9])*") // Either digit or whitespace

    private val CCPLanguage: CountryCodePicker.Language
    private val countryMasterList: List<CCPCountry>
    /**
     * Only setCCPCountry changes this, and it skips every view update when it is given the country
     * that is already current.
     */
    var currentCountry: CCPCountry

    /**
     * Has no backing field: each read parses the current view contents, and each write pushes the
     * values into the views.
     */
    var phoneNumber: PhoneNumber
        get() = phoneNumberFromInputs()
        set(value) = phoneNumberToInputs(value)

    /**
     * Inflation comes first because every later lookup by id needs the attached layout. The
     * language is read before the master list and the default country, since both depend on it.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.phone_number_input, this, true)
        findViewById<TextInputEditText>(R.id.phone_number_input_domestic)
            .filters = arrayOf(RegexInputFilter(domesticNumberPartialRegex))

        CCPLanguage = CountryUtil.getDefaultCCPLanguage()
        countryMasterList = CountryUtil.getCCPCountryMasterList(context, CCPLanguage)
        // setCCPCountry returns its argument, so the default country can be applied to the views
        // and assigned to the field in one step.
        currentCountry = setCCPCountry(CountryUtil.getDefaultCCPCountry(context, CCPLanguage, countryMasterList))

        val phoneNumberInputLayout =
            findViewById<TextInputLayout>(R.id.phone_number_input_domestic_text_input_layout)
        configureHintAndLabel(
            phoneNumberInputLayout,
            context.getString(R.string.phone_number_input_hint),
            context.getString(R.string.phone_number_input_domestic_label)
        )

        // One dialog instance is kept and shown again on each flag tap, and every selected country
        // is routed through setCCPCountry.
        val dialog = CountryPickerDialog(context)
            .apply {
                onCountrySelectedListener = object : CountryPickerDialog.OnCountrySelectedListener {
                    override fun countrySelected(country: CCPCountry) {
                        setCCPCountry(country)
                    }
                }
            }

        phoneNumberInputLayout
            .setStartIconOnClickListener { v ->
                logger.debug("Clicked country flag!")
                dialog.show()
            }
    }

    /**
     * Splits the number the same way as calculatePhoneNumber, but finds the code through the
     * CCPCountry lookup with this view's language and writes the result straight into the views.
     */
    fun setPhoneNumber(phoneNumber: String) {
        // TODO: Add extensive validation of upcoming argument(s)...
        var phoneNumber = phoneNumber
        if (phoneNumber.first() == '+') {
            phoneNumber = phoneNumber.substring(1)
        }
        val countryCode = getCountryCodeFromPhoneNumber(phoneNumber)
        val domesticNumber = phoneNumber.substring(countryCode.length)

        phoneNumberToInputs(PhoneNumber(countryCode.toInt(), domesticNumber))
    }

    /**
     * Returns the dial code of the matched country, or an empty string when no country matches.
     */
    private fun getCountryCodeFromPhoneNumber(phoneNumber: String) : String {
        // TODO: Move this functionality out of util.CountryUtil into this class?
        val country = CCPCountry.getCountryForNumber(context, CCPLanguage, phoneNumber)
        logger.debug(
            "Calculated country code " +
                    "${country?.phoneCode} from number $phoneNumber"
        )
        return country?.phoneCode ?: ""
    }

    private fun getIconDrawableForCountryCode(country: CCPCountry): Drawable? {
        val flagID = country.flagID
        val flag = ContextCompat.getDrawable(context, flagID) ?: return null
        val paddingPx = DisplayUtil.dpToPx(ICON_BORDER_DP)
        val sizePx = DisplayUtil.dpToPx(ICON_SIZE_DP + 2 * ICON_BORDER_DP)
        val cornerRadius = resources.getDimension(R.dimen.corner_radius_teeny_tiny)
        return DrawableUtil.createPaddedDrawable(context, flag, sizePx, sizePx, paddingPx, paddingPx, paddingPx, paddingPx, cornerRadius)
    }

    private fun setCCPCountry(country: CCPCountry): CCPCountry {
        if (this.currentCountry != country) {
            this.currentCountry = country
            val domesticInput = findViewById<TextInputEditText>(R.id.phone_number_input_domestic)
            // The prefix is rewritten only when the field text is not exactly the dial code, while
            // the flag icon below is set on every change of country.
            if (domesticInput.text.toString() != country.phoneCode) {
                findViewById<TextInputLayout>(R.id.phone_number_input_domestic_text_input_layout).prefixText =
                    "+${country.phoneCode}"

                logger.info("Currently selected country: ${country.name}")
            }
            findViewById<TextInputLayout>(R.id.phone_number_input_domestic_text_input_layout)
                .startIconDrawable = getIconDrawableForCountryCode(country)
        }
        return country
    }

    /**
     * The country code is read from the prefix text, not from currentCountry. A prefix of "+43"
     * loses its first character and yields "43", and the typed field text is taken unchanged as
     * the domestic number, spaces included.
     */
    private fun phoneNumberFromInputs(): PhoneNumber {
        val domesticNumber = findViewById<TextInputEditText>(R.id.phone_number_input_domestic)
            .text.toString()
        val countryCode =
            findViewById<TextInputLayout>(R.id.phone_number_input_domestic_text_input_layout)
                .prefixText?.let {
                    it.subSequence(1, it.length).toString() // Remove "+" plus sign
                } ?: ""

        logger.info("Extracted phone number: +${domesticNumber} (CC: $countryCode, domestic: ${domesticNumber})")
        return PhoneNumber(countryCode.toInt(), domesticNumber)
    }

    /**
     * A null country code leaves the views untouched. Otherwise the country is resolved from the
     * joined number, so PhoneNumber(43, "66412345") is looked up as "+4366412345", and the
     * domestic field receives only "66412345".
     */
    private fun phoneNumberToInputs(phoneNumber: PhoneNumber) {
        val countryCode = phoneNumber.countryCode?.toString() ?: ""
        val phoneNumberString = "${phoneNumber.countryCode}${phoneNumber.domesticNumber}"

        if (countryCode.isEmpty()) return

        logger.info("Set phone number: +${countryCode} ${phoneNumber.domesticNumber}")

        val newCountry = CCPCountry.getCountryForNumber(context, CCPLanguage, "+$phoneNumberString")
        setCCPCountry(newCountry)
        findViewById<TextInputEditText>(R.id.phone_number_input_domestic)
            .setText(phoneNumber.domesticNumber)
    }

    /**
     * The branch reads phoneNumber, so it depends on the current prefix text. When a code is
     * present, focus goes to the domestic field with the cursor placed after its text.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return if (this.phoneNumber.countryCode != null) {
            // If we have an international code, focus on domestic field
            findViewById<TextInputEditText>(R.id.phone_number_input_domestic)
                .requestFocusAfterText()
        } else {
            super.requestFocus(direction, previouslyFocusedRect)
        }
    }
}
