package at.lanrotix.app.entity.evaluationquest

import android.os.Parcel
import android.os.Parcelable

import at.lanrotix.app.entity.LocalRemoteEntity
import at.lanrotix.app.entity.category.Category
import at.lanrotix.app.util.ParcelUtil

import java.math.BigDecimal

class EvaluationQuestInstance(key: Key,
                              val evaluationQuestInstanceRemoteId: String,
                              val orderRank: BigDecimal,
                              val title: String,
                              val evaluationQuestKey: EvaluationQuest.Key,
                              val categoryKey: Category.Key)
    : LocalRemoteEntity<EvaluationQuestInstance.Key, String>(key) {

    /**
     * Read from the key, so this remote id cannot differ from key.remoteId.
     */
    override val remoteId: String
        get() = key.remoteId


    class Key(id: Long?, remoteId: String)
        : LocalRemoteEntity.Key<String>(id, remoteId) {

        // FLAG_NULL marks a missing id
        constructor(parcel: Parcel) : this(
                if (ParcelUtil.readFlagSet(parcel).contains(ParcelUtil.FLAG_NULL)) null else parcel.readLong(),
                parcel.readString()!!)

        /**
         * Fields must stay in the order the parcel constructor reads them: flags, the id only when
         * FLAG_NULL is unset, then remoteId. A null id writes no long at all, so readers must check
         * the flag before reading one.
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
