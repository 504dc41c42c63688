/*
 * Models a lesson's status for a class: an optional deadline and a locked flag, tied to a lesson
 * key. The status cannot be changed in place. withLocked and withDeadline build copies that keep
 * the same key, so a copy still stands for the same stored record. The key parcels as a flag set
 * followed by the id only when it is present.
 */
package at.lanrotix.app.entity.lesson

import android.os.Parcel
import android.os.Parcelable

import at.lanrotix.app.entity.BaseLocalEntity
import at.lanrotix.app.util.ParcelUtil
import at.lanrotix.app.util.data.Maybe

import org.joda.time.DateTime

class LessonClassStatus(key: Key,

                        val lessonKey: Lesson.Key,

                        val deadline: Maybe<DateTime>,

                        val isLocked: Boolean

) : BaseLocalEntity<LessonClassStatus.Key>(key) {

    /**
     * Returns a new instance and leaves this one unchanged; the deadline and lesson key carry
     * over.
     */
    fun withLocked(locked: Boolean): LessonClassStatus {
        return LessonClassStatus(key, lessonKey, deadline, locked)
    }

    fun withDeadline(deadline: Maybe<DateTime>): LessonClassStatus {
        return LessonClassStatus(key, lessonKey, deadline, isLocked)
    }

    class Key(id: Long?) : BaseLocalEntity.Key(id) {

        /**
         * Parcel holds a flag set, then the id only when FLAG_NULL is not set.
         */
        constructor(parcel: Parcel) : this(
                id = ParcelUtil.readFlagSet(parcel).let { if (it.contains(ParcelUtil.FLAG_NULL)) null else parcel.readLong() })

        /**
         * Must stay in step with the Parcel constructor: FLAG_NULL alone means a null id, and
         * flags 0 are followed by the long id.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) {
                ParcelUtil.writeFlags(parcel, ParcelUtil.FLAG_NULL)
            } else {
                ParcelUtil.writeFlags(parcel, 0)
                parcel.writeLong(id!!)
            }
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
