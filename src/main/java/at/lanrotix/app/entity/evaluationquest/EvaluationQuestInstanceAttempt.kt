/*
 * Records one attempt at an evaluation quest instance, holding when it happened, an optional user
 * tag and whether it has been synced. isSynced is the only mutable field; the key and the other
 * values stay fixed once built. The Key pairs an optional local id with a remote id and
 * round-trips through a Parcel.
 */
package at.lanrotix.app.entity.evaluationquest

import android.os.Parcel
import android.os.Parcelable

import at.lanrotix.app.entity.LocalRemoteEntity
import at.lanrotix.app.util.ParcelUtil
import at.lanrotix.app.util.data.Maybe

import org.joda.time.DateTime

class EvaluationQuestInstanceAttempt(key: Key,
                                     val timestamp: DateTime,
                                     var isSynced: Boolean,
                                     val userTag: Maybe<String>,
                                     val evaluationQuestInstanceKey: EvaluationQuestInstance.Key)
    : LocalRemoteEntity<EvaluationQuestInstanceAttempt.Key, String>(key) {

    override val remoteId: String
        get() = key.remoteId

    class Key(id: Long?, remoteId: String)
        : LocalRemoteEntity.Key<String>(id, remoteId) {

        // FLAG_NULL marks a missing id
        constructor(parcel: Parcel) : this(
                if (ParcelUtil.readFlagSet(parcel).contains(ParcelUtil.FLAG_NULL)) null else parcel.readLong(),
                parcel.readString()!!)

        /**
         * Must stay in step with the parcel constructor: flag set, optional id, then remoteId. A
         * null id writes only FLAG_NULL, so that parcel holds one long fewer.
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
            /**
             * Delegates to the parcel constructor. For id 7 it reads a flag set without FLAG_NULL,
             * then the long 7, then the remote id, and the !! there throws if that string comes
             * back null.
             */
            override fun createFromParcel(parcel: Parcel): Key = Key(parcel)

            override fun newArray(size: Int): Array<Key?> = arrayOfNulls(size)
        }
    }
}
