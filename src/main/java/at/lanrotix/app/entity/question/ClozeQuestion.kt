/*
 * A concrete pairing question where blocks of a cloze are matched to answers. As a data class it
 * is an immutable value, and its result is parcelled by serializing the pairing map. The remote id
 * is taken from the key.
 */
package at.lanrotix.app.entity.question

import android.os.Parcel
import android.os.Parcelable
import at.lanrotix.app.entity.TextBlock
import at.lanrotix.app.util.data.BiMap
import at.lanrotix.app.util.data.Maybe

/**
 * The generated equals, hashCode and copy cover all ten constructor properties, so two questions
 * differing only in correctResult are unequal.
 */
data class ClozeQuestion(
        override val key: Key,
        override val text: List<TextBlock>,
        override val image: Maybe<String>,
        override val audioUrl: Maybe<String>,
        override val videoUrl: Maybe<String>,
        override val maximumNuts: Int,
        override val shuffleInQuest: Boolean,
        override val cloze: List<Block>,
        override val answers: Set<Answer>,
        override val correctResult: ClozeResult
) : BasePairingQuestion() {

    override val remoteId: Long
        get() = key.remoteId

    data class ClozeResult(override val pairing: BiMap<Block.Key, Answer.Key>) : BasePairingQuestion.BasePairingResult() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeSerializable needs the runtime BiMap to be Serializable, or writing fails.
            parcel.writeSerializable(pairing)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ClozeResult> = object : Parcelable.Creator<ClozeResult> {
                override fun createFromParcel(parcel: Parcel): ClozeResult {
                    // The cast cannot check generic types, so wrong key types inside a parcel only
                    // show up when the map is used.
                    @Suppress("UNCHECKED_CAST")
                    return ClozeResult(parcel.readSerializable() as BiMap<Block.Key, Answer.Key>)
                }

                override fun newArray(i: Int): Array<ClozeResult?> {
                    return arrayOfNulls(i)
                }
            }
        }
    }
}
