/*
 * Finds a phone country picker country for the user and the phone code of a number. The default
 * picker language comes from the device locale's language code. The default country starts from
 * the mobile network's country code, matches it against a country list and falls back step by
 * step. A number's country code is looked up through the picker library and logged.
 */
package at.lanrotix.app.util

import android.content.Context
import android.telephony.TelephonyManager

import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker

import java.util.Locale

import kotlin.jvm.JvmStatic

/**
 * API to the utility class for extracting country data.
 */
public class CountryUtil {
    companion object {
        private val logger = LoggerFactory.getLogger(CountryUtil::class.java)

        @JvmStatic
        fun getDefaultCCPLanguage(): CountryCodePicker.Language {
            // The lowercase language code of the default locale, such as "de", is passed as the
            // name code to look up.
            return CountryCodePicker.Language.forCountryNameCode(Locale.getDefault().language)
        }

        /**
         * Without a telephony service the fallback code is used. List name codes are compared
         * without case. With network code "DE" and default "at", a list holding Germany returns
         * Germany. Otherwise it returns Austria if listed, else the first entry.
         */
        @JvmStatic
        fun getDefaultCCPCountry(context: Context,
                                 language: CountryCodePicker.Language = getDefaultCCPLanguage(),
                                 preferredCountries: List<CCPCountry> = getCCPCountryMasterList(context, language),
                                 default:String = "at"): CCPCountry {
            // get the users actual countryISO
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            val networkCountryIso = tm?.networkCountryIso ?: default

            // find the user country in the preferences
            val userCountry = preferredCountries.find { it.nameCode.toLowerCase(Locale.ROOT) == networkCountryIso.toLowerCase(Locale.ROOT) }

            // if CCP doesn't support the country, take default
            return if (userCountry != null) {
                userCountry
            } else {
                val defaultCountry = preferredCountries.find { it.nameCode.toLowerCase(Locale.ROOT) == default.toLowerCase(Locale.ROOT) }

                if (defaultCountry == null)  {
                    // An empty country list throws IndexOutOfBoundsException here.
                    preferredCountries[0]
                } else {
                    defaultCountry
                }
            }
        }

        @JvmStatic
        fun getCCPCountryMasterList(context: Context,
                                    language: CountryCodePicker.Language = getDefaultCCPLanguage()
        ): List<CCPCountry> {
            return CCPCountry.getLibraryMasterCountryList(context, language)
        }

        @JvmStatic
        fun getCountryCodeFromPhoneNumber(context: Context,
                                          phoneNumber: String,
                                          language: CountryCodePicker.Language = getDefaultCCPLanguage()
        ): String? {
            // Null when no country matches the number, and then null is returned.
            val code = CCPCountry.getCountryForNumber(context, language, phoneNumber)
            logger.debug("Calculated country code ${code?.phoneCode} from number $phoneNumber")
            return code?.phoneCode
        }
    }
}
