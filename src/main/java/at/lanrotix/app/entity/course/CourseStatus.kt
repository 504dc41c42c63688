/*
 * Holds a course's archived, class-active and unlimited-ticket flags under a local key, with an
 * optional link to the course's key. Nothing is changed in place: each with-method builds a new
 * CourseStatus that keeps the key, the course key and the other flags and replaces one flag. Its
 * Key parcels only its nullable id, written as a presence flag and then the value.
 */
package at.lanrotix.app.entity.course

import android.os.Parcel
import android.os.Parcelable

import at.lanrotix.app.entity.BaseLocalEntity

class CourseStatus(
    key: Key,
    val courseKey: Course.Key?,
    val isArchived: Boolean,
    val isClassActive: Boolean,
    val isHasUnlimitedTicket: Boolean
) : BaseLocalEntity<CourseStatus.Key>(key) {

    open class Key(override var id: Long?) : BaseLocalEntity.Key(id) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val id = this.id
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(id)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Key> = Creator()
        }

        class Creator : Parcelable.Creator<Key> {
            override fun createFromParcel(parcel: Parcel): Key {
                // A flag of 0 gives a null id, and any other value reads the long that follows,
                // which matches what writeToParcel writes.
                return Key(parcel.readInt().let { if (it == 0) null else parcel.readLong() })
            }

            override fun newArray(size: Int): Array<Key?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun withArchived(archived: Boolean): CourseStatus {
        return CourseStatus(key, courseKey, archived, isClassActive, isHasUnlimitedTicket)
    }

    fun withClassActive(classActive: Boolean): CourseStatus {
        return CourseStatus(key, courseKey, isArchived, classActive, isHasUnlimitedTicket)
    }

    fun withHasUnlimitedTicket(hasUnlimitedTicket: Boolean): CourseStatus {
        return CourseStatus(key, courseKey, isArchived, isClassActive, hasUnlimitedTicket)
    }
}
