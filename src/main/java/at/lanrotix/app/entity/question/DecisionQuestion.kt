/*
 * A yes-or-no question carrying its content and a boolean flag. Its nested result parcels the
 * chosen answer as a single int.
 */
package at.lanrotix.app.entity.question

import android.os.Parcel
import android.os.Parcelable
import at.lanrotix.app.entity.TextBlock
import at.lanrotix.app.util.data.Maybe

/**
 * The class is open and key is a var, so subclasses can extend it and the key can be reassigned
 * after construction. remoteId then follows the new key.
 */
open class DecisionQuestion(
        override var key: Key,
        override val text: List<TextBlock>,
        override val image: Maybe<String>,
        override val audioUrl: Maybe<String>,
        override val videoUrl: Maybe<String>,
        override val maximumNuts: Int,
        override val shuffleInQuest: Boolean,
        val isYes: Boolean
) : Question() {

    override val remoteId: Long
        get() = key.remoteId

    data class DecisionResult(val yes: Boolean) : Question.Result {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A Parcel here stores the boolean as an int: true becomes 1 and false becomes 0.
            parcel.writeInt(if (yes) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<DecisionResult> = object : Parcelable.Creator<DecisionResult> {
                override fun createFromParcel(parcel: Parcel): DecisionResult {
                    // Any non-zero int decodes as true. For example, 1 gives yes and 0 gives no.
                    return DecisionResult(parcel.readInt() != 0)
                }

                override fun newArray(i: Int): Array<DecisionResult?> {
                    return arrayOfNulls(i)
                }
            }
        }
    }
}
