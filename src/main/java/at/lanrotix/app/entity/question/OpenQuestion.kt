/*
 * Holds an open question's content and a nested result that carries the learner's free-text
 * answer. The question takes its remoteId from its key. OpenResult writes and reads its single
 * nullable string in the same order, so it can be passed through a Parcel.
 */
package at.lanrotix.app.entity.question

import android.os.Parcel
import android.os.Parcelable
import at.lanrotix.app.entity.TextBlock
import at.lanrotix.app.util.data.Maybe

data class OpenQuestion(
        override val key: Question.Key,
        override val text: List<TextBlock>,
        override val image: Maybe<String>,
        override val audioUrl: Maybe<String>,
        override val videoUrl: Maybe<String>,
        override val maximumNuts: Int,
        override val shuffleInQuest: Boolean,
        override val correctAnswers: Set<Answer>
) : BaseOpenQuestion() {

    override val remoteId: Long
        get() = key.remoteId

    data class OpenResult(
            override val answer: String?
    ) : BaseOpenResult() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // This is the only value written, and createFromParcel reads it back with readString,
            // so a null answer comes back as null.
            out.writeString(answer)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OpenResult> {
                override fun createFromParcel(parcel: Parcel): OpenResult {
                    return OpenResult(parcel.readString())
                }

                override fun newArray(size: Int): Array<OpenResult?> {
                    return arrayOfNulls<OpenResult>(size)
                }
            }
        }
    }
}
