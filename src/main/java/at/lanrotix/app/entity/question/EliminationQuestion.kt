/*
 * Describes a multiple-choice question whose correct result is a set of answer keys, with remoteId
 * read from its key. The nested result implements Parcelable by hand. writeToParcel stores the
 * keys as a list, and the Parcel constructor reads that list back into a set. So the write and
 * read steps must change together.
 */
package at.lanrotix.app.entity.question

import android.os.Parcel
import android.os.Parcelable
import at.lanrotix.app.entity.TextBlock
import at.lanrotix.app.util.data.Maybe

data class EliminationQuestion(
    override val key: Question.Key,
    override val text: List<TextBlock>,
    override val image: Maybe<String>,
    override val audioUrl: Maybe<String>,
    override val videoUrl: Maybe<String>,
    override val maximumNuts: Int,
    override val shuffleInQuest: Boolean,
    override val possibleAnswers: Set<Answer>,
    override val correctResult: EliminationResult
) : BaseMCQuestion() {
    override val remoteId: Long
        get() = key.remoteId

    data class EliminationResult(
        override val selectedAnswers: Set<Answer.Key>
    ) : BaseMCQuestion.BaseMCResult(), Parcelable {
        /**
         * Reads back the list written by writeToParcel and rebuilds the set, so duplicate keys
         * collapse and the set's original ordering is not kept. The non-null assertion throws if
         * the parcel holds a null list.
         */
        constructor(parcel: Parcel) : this(
            parcel.readArrayList(Answer.Key::class.java.classLoader)!!.toSet() as Set<Answer.Key>
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeList(selectedAnswers.toList())

        override fun describeContents(): Int = 0

        /**
         * Android finds the creator through a static field named CREATOR, so the companion gets
         * that name.
         */
        companion object CREATOR : Parcelable.Creator<EliminationResult> {
            override fun createFromParcel(parcel: Parcel): EliminationResult = EliminationResult(parcel)

            override fun newArray(size: Int): Array<EliminationResult?> = arrayOfNulls(size)
        }
    }
}
