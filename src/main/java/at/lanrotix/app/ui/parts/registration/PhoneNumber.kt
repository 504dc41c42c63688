/*
 * Parcelable value pairing an optional dial code with domestic digits.
 */
package at.lanrotix.app.ui.parts.registration

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneNumber(
    val countryCode: Int?,
    val domesticNumber: String
) : Parcelable
