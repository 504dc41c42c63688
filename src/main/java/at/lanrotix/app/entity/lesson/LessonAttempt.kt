/*
 * Models one recorded attempt at a lesson. Sync state and last notification time are mutable. The
 * attempt's key pairs an optional local id with the lesson's key. Unlike the other lesson keys,
 * this key marks the id with a plain int rather than a flag set: 0 means no id, and 1 is followed
 * by the id.
 */
package at.lanrotix.app.entity.lesson

import android.os.Parcel
import android.os.Parcelable

import at.lanrotix.app.entity.BaseLocalEntity
import at.lanrotix.app.util.data.Maybe

import org.joda.time.DateTime

class LessonAttempt(key: Key,

                    val timestamp: DateTime,

                    var isSynced: Boolean,

                    val state: LessonStudentStatus.State,

                    val userTag: Maybe<String>,

                    var lastTimeNotified: Maybe<DateTime>

) : BaseLocalEntity<LessonAttempt.Key>(key) {

    open class Key(override var id: Long?, val lessonKey: Lesson.Key) : BaseLocalEntity.Key(id) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val id = this.id
            if (id == null) {
                // The marker int must be read first by createFromParcel; the lesson key always
                // follows, whether or not an id is present.
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(id)
            }
            parcel.writeParcelable(lessonKey, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Key> {
            override fun createFromParcel(parcel: Parcel) = Key(
                    id = if (parcel.readInt() == 0) null else parcel.readLong(),
                    lessonKey = parcel.readParcelable(Key::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<Key?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Key> = Creator()
        }
    }

    /**
     * Leaves lastTimeNotified absent for attempts that have never triggered a notification.
     */
    constructor(key: Key, timestamp: DateTime, synced: Boolean, state: LessonStudentStatus.State, userTag: Maybe<String>)
            : this(key, timestamp, synced, state, userTag, Maybe.absent())
}
