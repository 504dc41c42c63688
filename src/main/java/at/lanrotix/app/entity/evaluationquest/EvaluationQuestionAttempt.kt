/*
 * Pairs an answer with a composite key naming the question it answers and the quest instance
 * attempt it belongs to. Only the Key is Parcelable. It writes a flag set, then the id only when
 * present, then the two parent keys. The parcel constructor reads them back in that same order.
 */
package at.lanrotix.app.entity.evaluationquest

import android.os.Parcel
import android.os.Parcelable
import at.lanrotix.app.entity.BaseLocalEntity
import at.lanrotix.app.util.ParcelUtil

class EvaluationQuestionAttempt(
    key: Key,
    val answer: EvaluationQuestionAnswer
): BaseLocalEntity<EvaluationQuestionAttempt.Key>(key) {

    class Key(
        id: Long?,
        val evaluationQuestInstanceAttemptKey: EvaluationQuestInstanceAttempt.Key,
        val evaluationQuestionKey: EvaluationQuestion.Key
    ): BaseLocalEntity.Key(id), Parcelable {

        // Flag 1 marks a missing id
        constructor(parcel: Parcel): this(
            if (ParcelUtil.readFlagSet(parcel).contains(ParcelUtil.FLAG_NULL)) null else parcel.readLong(),
            parcel.readParcelable<EvaluationQuestInstanceAttempt.Key>(EvaluationQuestInstanceAttempt.Key::class.java.classLoader)!!,
            parcel.readParcelable<EvaluationQuestion.Key>(EvaluationQuestion.Key::class.java.classLoader)!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The reader needs the flag to know whether a long follows; without it, a null id
            // could not be told apart from the next field.
            if (id == null) {
                ParcelUtil.writeFlags(parcel, ParcelUtil.FLAG_NULL)
            } else {
                ParcelUtil.writeFlags(parcel, 0)
                parcel.writeLong(id!!)
            }
            // Both parent keys are read back with non-null assertions, so neither may be null when
            // written.
            parcel.writeParcelable(evaluationQuestInstanceAttemptKey, flags)
            parcel.writeParcelable(evaluationQuestionKey, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Key> {
            override fun createFromParcel(parcel: Parcel): Key {
                return Key(parcel)
            }

            override fun newArray(size: Int): Array<Key?> {
                return arrayOfNulls(size)
            }
        }
    }
}
