/*
 * Models a category inside a course, found through a Key that holds an optional local id, a remote
 * id and the parent course's key. The Key is written to a Parcel field by field, so writeToParcel
 * and Creator.createFromParcel must use the same order: a presence flag, the id, remoteId, then
 * courseKey.
 */
package at.lanrotix.app.entity.category

import android.os.Parcel
import android.os.Parcelable

import at.lanrotix.app.entity.LocalRemoteEntity
import at.lanrotix.app.entity.course.Course

/**
 * A category.
 */
class Category(
    override var key: Key,
    val title: String,
    val color: Int,
    var congratsShown: Boolean,
    /**
     * In case the category is collapsed. Use [COLLAPSE_UNDEFINED], [COLLAPSED] and [NOT_COLLAPSED].
     */
    var collapsed: Int
) : LocalRemoteEntity<Category.Key, Long>(key) {

    /**
     * Reads through the key, so replacing key also changes remoteId.
     */
    override val remoteId: Long
        get() = key.remoteId

    companion object {
        const val COLLAPSED = 1
        const val NOT_COLLAPSED = 0
        const val COLLAPSE_UNDEFINED = -1
    }

    class Key(
        override var id: Long?,
        override var remoteId: Long,
        val courseKey: Course.Key
    ) : LocalRemoteEntity.Key<Long>(
        id,
        remoteId
    ) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val id = this.id
            // writeLong cannot store null, so an int of 0 or 1 first records whether a long id
            // follows.
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(id)
            }
            parcel.writeLong(remoteId)
            parcel.writeParcelable(courseKey, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Key> = Creator()
        }

        class Creator : Parcelable.Creator<Key> {
            override fun createFromParcel(parcel: Parcel): Key {
                // Reads the long id only when the flag is not 0, and the !! makes a parcel with a
                // null course key throw.
                return Key(
                    parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                    parcel.readLong(),
                    parcel.readParcelable(Key::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Key?> {
                return arrayOfNulls(size)
            }
        }
    }
}
