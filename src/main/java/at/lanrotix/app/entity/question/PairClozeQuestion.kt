/*
 * Models a cloze question whose text must contain exactly two blanks, each to be paired with an
 * answer from one of two answer sets. Construction scans the cloze, rejects any other number of
 * blanks, and caches the first and second blank in order. The result maps block keys to answer
 * keys in a BiMap, which is parceled as a Serializable.
 */
package at.lanrotix.app.entity.question

import android.os.Parcel
import android.os.Parcelable
import at.lanrotix.app.entity.TextBlock
import at.lanrotix.app.util.UnexpectedDataException
import at.lanrotix.app.util.data.BiMap
import at.lanrotix.app.util.data.Maybe
import at.lanrotix.app.util.data.Sets
import com.annimon.stream.Stream

data class PairClozeQuestion(
        override val key: Question.Key,
        override val text: List<TextBlock>,
        override val image: Maybe<String>,
        override val audioUrl: Maybe<String>,
        override val videoUrl: Maybe<String>,
        override val maximumNuts: Int,
        override val shuffleInQuest: Boolean,
        override val cloze: List<Block>,
        override val correctResult: PairClozeResult,
        val firstAnswers: Set<Answer>,
        val secondAnswers: Set<Answer>
) : BasePairingQuestion() {

    val firstBlank: Block
    val secondBlank: Block

    init {
        // Blanks keep their order from cloze, so blocks [text, blank A, text, blank B] give
        // firstBlank A and secondBlank B.
        val blanks = Stream.of(cloze).filter(Block::isBlank).toList()
        // Zero, one, or three or more blanks all reject the data, so every constructed instance
        // has both blank fields set.
        if (blanks.size != 2) {
            throw UnexpectedDataException("Cloze doesn't contain exactly 2 blanks")
        }
        firstBlank = blanks[0]
        secondBlank = blanks[1]
    }

    override val remoteId: Long
        get() = key.remoteId

    /**
     * Built from both answer sets on each access rather than stored.
     */
    override val answers: Set<Answer>
        get() = Sets.union(firstAnswers, secondAnswers)

    data class PairClozeResult(
            override val pairing: BiMap<Block.Key, Answer.Key>
    ) : BasePairingResult() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The whole BiMap is written as one Serializable, and createFromParcel casts it back
            // to the key types unchecked, so both sides must agree on the map type.
            out.writeSerializable(pairing)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PairClozeResult> {
                override fun createFromParcel(parcel: Parcel): PairClozeResult {
                    return PairClozeResult(parcel.readSerializable() as BiMap<Block.Key, Answer.Key>)
                }

                override fun newArray(size: Int): Array<PairClozeResult?> {
                    return arrayOfNulls<PairClozeResult>(size)
                }
            }
        }
    }
}
