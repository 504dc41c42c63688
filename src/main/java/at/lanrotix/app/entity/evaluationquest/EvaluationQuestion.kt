/*
 * Describes a single question within an evaluation quest: its order rank, text, optional picture,
 * type, domain and content, linked back through evaluationQuestKey. Its Key combines an optional
 * local id and a remote id and is Parcelable, with writeToParcel and the parcel constructor
 * sharing one layout of flags, optional long and string.
 */
package at.lanrotix.app.entity.evaluationquest

import android.os.Parcel
import android.os.Parcelable

import at.lanrotix.app.entity.LocalRemoteEntity
import at.lanrotix.app.util.ParcelUtil

import java.math.BigDecimal

class EvaluationQuestion(key: Key,
                         val evaluationQuestionRemoteId: String,
                         val orderRank: BigDecimal,
                         val text: String,
                         val picture: String?,
                         val type: EvaluationQuestionType,
                         val evaluationDomain: String,
                         val content: EvaluationQuestionContent,
                         val evaluationQuestKey: EvaluationQuest.Key)
    : LocalRemoteEntity<EvaluationQuestion.Key, String>(key) {

    override val remoteId: String
        get() = key.remoteId

    class Key(id: Long?, remoteId: String)
        : LocalRemoteEntity.Key<String>(id, remoteId) {

        // FLAG_NULL marks a missing id
        constructor(parcel: Parcel) : this(
                if (ParcelUtil.readFlagSet(parcel).contains(ParcelUtil.FLAG_NULL)) null else parcel.readLong(),
                parcel.readString()!!)

        /**
         * A null id emits FLAG_NULL and no long, so a key with id null and remoteId r writes the
         * flags and then r. A key with id 5 writes flags 0, the long 5, then r.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) {
                ParcelUtil.writeFlags(parcel, ParcelUtil.FLAG_NULL)
            } else {
                ParcelUtil.writeFlags(parcel, 0)
                parcel.writeLong(id!!)
            }
            parcel.writeString(remoteId)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Key> {
            override fun createFromParcel(parcel: Parcel): Key = Key(parcel)

            override fun newArray(size: Int): Array<Key?> = arrayOfNulls(size)
        }
    }
}
