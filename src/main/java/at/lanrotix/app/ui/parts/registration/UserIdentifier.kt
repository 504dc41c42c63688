/*
 * Holds a user's identifier as either a phone number or an email address, and is parcelable so it
 * can be passed between Android components.
 */
package at.lanrotix.app.ui.parts.registration

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Stores the identifying mechanism for a User
 */
@SuppressLint("ParcelCreator")
sealed class UserIdentifier : Parcelable {

    @Parcelize
    data class Phone(val phoneNumber: String) : UserIdentifier()

    @Parcelize
    data class Email(val emailAddress: String) : UserIdentifier()

}
