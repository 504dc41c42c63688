/*
 * Stores whether an evaluation quest instance is locked, as a local entity whose Key carries only
 * an optional id and no remote id. Changing the lock yields a new object through withLocked. The
 * Key parcels as a flag set followed by the id only when it is non-null.
 */
package at.lanrotix.app.entity.evaluationquest

import android.os.Parcel
import android.os.Parcelable

import at.lanrotix.app.entity.BaseLocalEntity
import at.lanrotix.app.util.ParcelUtil

class EvaluationQuestInstanceClassStatus(key: Key,
                                         val evaluationQuestInstanceKey: EvaluationQuestInstance.Key,
                                         val isLocked: Boolean)
    : BaseLocalEntity<EvaluationQuestInstanceClassStatus.Key>(key) {

    /**
     * Keeps the same key and instance key, so only isLocked differs in the result, and this object
     * is left unchanged.
     */
    fun withLocked(locked: Boolean) = EvaluationQuestInstanceClassStatus(key, evaluationQuestInstanceKey, locked)

    class Key(id: Long?) : BaseLocalEntity.Key(id) {

        // FLAG_NULL marks a missing id
        constructor(parcel: Parcel) : this(
                if (ParcelUtil.readFlagSet(parcel).contains(ParcelUtil.FLAG_NULL)) null else parcel.readLong())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) {
                ParcelUtil.writeFlags(parcel, ParcelUtil.FLAG_NULL)
            } else {
                ParcelUtil.writeFlags(parcel, 0)
                parcel.writeLong(id!!)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Key> {
            override fun createFromParcel(parcel: Parcel): Key = Key(parcel)

            override fun newArray(size: Int): Array<Key?> = arrayOfNulls(size)
        }
    }
}
