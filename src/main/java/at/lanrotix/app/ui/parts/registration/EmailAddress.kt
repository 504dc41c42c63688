/*
 * A parcelable wrapper for one email string, so it can be passed through bundles and intents.
 */
package at.lanrotix.app.ui.parts.registration

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class EmailAddress(val emailAddress: String) : Parcelable
