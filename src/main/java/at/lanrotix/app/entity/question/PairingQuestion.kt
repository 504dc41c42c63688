/*
 * Holds one pairing question and splits its cloze blocks into left/right pairs as soon as it is
 * built. Its answer key, PairingResult, maps each block key to an answer key and travels through a
 * Parcel as one serialized map.
 */
package at.lanrotix.app.entity.question

import android.os.Parcel
import android.os.Parcelable

import at.lanrotix.app.entity.TextBlock
import at.lanrotix.app.util.data.BiMap
import at.lanrotix.app.util.data.Maybe
import at.lanrotix.app.util.data.Pair

import java.util.LinkedList

data class PairingQuestion(
    override val key: Key,
    override val text: List<TextBlock>,
    override val image: Maybe<String>,
    override val audioUrl: Maybe<String>,
    override val videoUrl: Maybe<String>,
    override val maximumNuts: Int,
    override val shuffleInQuest: Boolean,
    override val cloze: List<Block> /* odd: left pair, even: right pair */,
    override val answers: Set<Answer>,
    override val correctResult: PairingResult
) : BasePairingQuestion() {

    /**
     * Declared before the init block because Kotlin runs initializers in source order; placed
     * below it, createPairs would add to a field not yet set.
     */
    val pairs: MutableList<Pair<Block, Block>> = LinkedList()

    init {
        createPairs()
    }

    override val remoteId: Long
        get() = key.remoteId

    /**
     * Reads cloze two at a time, so blocks [a, b, c, d] become (a, b) and (c, d); an odd count
     * makes the second next() throw NoSuchElementException.
     */
    private fun createPairs() {
        val iterator = cloze.iterator()
        while (iterator.hasNext()) {
            val left = iterator.next()
            val right = iterator.next()

            pairs.add(Pair(left, right))
        }
    }

    data class PairingResult(override val pairing: BiMap<Block.Key, Answer.Key>) : BasePairingQuestion.BasePairingResult() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(pairing)
        }

        companion object CREATOR : Parcelable.Creator<PairingResult> {
            override fun createFromParcel(parcel: Parcel): PairingResult {
                // The cast is not checked against the key types at runtime, so a mismatched map
                // shows up only when its entries are used.
                @Suppress("UNCHECKED_CAST")
                val pairing = parcel.readSerializable() as BiMap<Block.Key, Answer.Key>

                return PairingResult(pairing)
            }

            override fun newArray(size: Int): Array<PairingResult?> {
                return arrayOfNulls(size)
            }
        }

    }

}
