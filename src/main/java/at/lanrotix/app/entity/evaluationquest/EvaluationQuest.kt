/*
 * Models an evaluation quest tied to a course by courseKey, identified by a Key that pairs an
 * optional local id with a remote id. The Key is Parcelable: it writes a flag set, then the id
 * only when present, then the remote id, and its parcel constructor reads them back in that same
 * order.
 */
package at.lanrotix.app.entity.evaluationquest

import android.os.Parcel
import android.os.Parcelable

import at.lanrotix.app.entity.LocalRemoteEntity
import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.util.ParcelUtil

class EvaluationQuest(key: Key,
                      val evaluationQuestRemoteId: String,
                      val courseKey: Course.Key) : LocalRemoteEntity<EvaluationQuest.Key, String>(key) {

    /**
     * Taken from the key, so it always equals key.remoteId rather than the separate
     * evaluationQuestRemoteId field.
     */
    override val remoteId: String
        get() = key.remoteId

    data class Key(
            override var id: Long?,
            override var remoteId: String) : LocalRemoteEntity.Key<String>(id, remoteId) {

        // FLAG_NULL marks a missing id
        constructor(parcel: Parcel) : this(
                if (ParcelUtil.readFlagSet(parcel).contains(ParcelUtil.FLAG_NULL)) null else parcel.readLong(),
                parcel.readString()!!)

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
