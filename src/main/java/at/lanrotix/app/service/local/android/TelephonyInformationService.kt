/*
 * Looks up the calling code for the country of the SIM's ISO region through PhoneNumberUtil. It
 * returns null when the telephony service, the SIM country or a known mapping is missing.
 */
package at.lanrotix.app.service.local.android

import android.content.Context
import android.telephony.TelephonyManager

import com.google.i18n.phonenumbers.PhoneNumberUtil

class TelephonyInformationService(private val context: Context, private val phoneNumberUtil: PhoneNumberUtil) {

    fun getCurrentCountryCallingCode(): Int? {
        val regionCode = getRegionCode() ?: return null
        val countryCode = phoneNumberUtil.getCountryCodeForRegion(regionCode)
        // PhoneNumberUtil gives 0 for a region it does not recognise, and that is turned into null
        // here.
        return if (countryCode != 0) countryCode else null
    }

    fun getRegionCode(): String? {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                ?: return null

        return telephonyManager.simCountryIso?.toUpperCase()
    }
}
