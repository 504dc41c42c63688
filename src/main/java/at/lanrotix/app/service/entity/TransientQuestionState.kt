/*
 * Immutable record of answer attempts on a question and whether one was correct, with manual
 * Parcel support.
 */
package at.lanrotix.app.service.entity

import android.os.Parcel
import android.os.Parcelable

data class TransientQuestionState(val tries: Int = 0, val answeredCorrectly: Boolean = false) :
    Parcelable {

    fun addCorrectAnswer() = TransientQuestionState(tries + 1, true)
    /**
     * Keeps an earlier correct answer, so correct then incorrect gives tries 2, answeredCorrectly
     * true.
     */
    fun addIncorrectAnswer() = TransientQuestionState(tries + 1, answeredCorrectly)

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(tries)
        out.writeInt(if (answeredCorrectly) 1 else 0)
    }

    class Creator : Parcelable.Creator<TransientQuestionState> {

        /**
         * Reads in writeToParcel's order, turning the 1/0 int back into a boolean.
         */
        override fun createFromParcel(parcel: Parcel) =
            TransientQuestionState(parcel.readInt(), parcel.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<TransientQuestionState?>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TransientQuestionState> = Creator()
    }
}
