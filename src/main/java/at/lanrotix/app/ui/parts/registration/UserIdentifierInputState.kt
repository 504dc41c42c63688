/*
 * Holds an immutable snapshot of the identifier input and turns it into a UserIdentifier when the
 * active field is valid. It writes itself to a Parcel by hand, field by field.
 */
package at.lanrotix.app.ui.parts.registration

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * The CREATOR is written out in the companion, so the lint check for a missing creator is
 * silenced.
 */
@SuppressLint("ParcelCreator")
data class UserIdentifierInputState(
        val inputMode: InputMode,
        val phoneNumber: PhoneNumber,
        val emailAddress: EmailAddress,
        val modeChangeEnabled: Boolean
) : Parcelable {

    /**
     * Replaces only the country code and keeps the digits already typed.
     */
    fun withCountryCode(countryCode: Int): UserIdentifierInputState {
        val newPhoneNumber = PhoneNumber(countryCode, phoneNumber.domesticNumber)
        return copy(phoneNumber = newPhoneNumber)
    }

    fun toIdentifier(): UserIdentifier? {
        return when (inputMode) {
            InputMode.PHONE -> extractValidPhoneNumber()
            InputMode.EMAIL -> extractValidEmailAddress()
        }
    }

    private fun extractValidPhoneNumber(): UserIdentifier.Phone? {
        // Without a country code no phone identifier can be built.
        val countryCode = phoneNumber.countryCode ?: return null
        // For example, country code 43 and "660 123 45" give "+4366012345".
        val domesticNumberStripped = phoneNumber.domesticNumber.replace("\\s".toRegex(), "")
        return UserIdentifier.Phone("+$countryCode$domesticNumberStripped")
    }

    private fun extractValidEmailAddress(): UserIdentifier.Email? {
        val normalizedAddress = emailAddress.emailAddress.trim()
        // Needs at least one character on each side of "@". So "a@b" passes and "@b" returns null.
        return if (normalizedAddress.matches(".+@.+".toRegex())) {
            UserIdentifier.Email(normalizedAddress)
        } else {
            null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(inputMode.name)
        phoneNumber.writeToParcel(out, flags)
        emailAddress.writeToParcel(out, flags)
        out.writeInt(if (modeChangeEnabled) 1 else 0)
    }

    class Creator : Parcelable.Creator<UserIdentifierInputState> {
        override fun createFromParcel(parcel: Parcel): UserIdentifierInputState {
            return UserIdentifierInputState(
                    InputMode.valueOf(parcel.readString()!!),
                    parcelableCreator<PhoneNumber>().createFromParcel(parcel),
                    parcelableCreator<EmailAddress>().createFromParcel(parcel),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<UserIdentifierInputState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so that Parcelable lookups can find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserIdentifierInputState> = Creator()
    }

}
