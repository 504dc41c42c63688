package at.lanrotix.app.entity.lesson

import android.os.Parcel
import android.os.Parcelable

import at.lanrotix.app.entity.BaseLocalEntity
import at.lanrotix.app.util.ParcelUtil

import kotlin.jvm.JvmOverloads

/**
 * Links a lesson to a tag stored as a raw string. The type is resolved lazily, so unknown values
 * survive storage. The key parcels a flag set, then the id only when FLAG_NULL is absent.
 */
class LessonTag constructor(

        key: Key,

        val rawType: String,

        val lessonKey: Lesson.Key

) : BaseLocalEntity<LessonTag.Key>(key) {

    /**
     * valueOf needs an exact, case-sensitive match: "AUDIO" gives AUDIO, while "audio" or an empty
     * string gives null.
     */
    fun getType(): LessonTagType? =
            try {
                LessonTagType.valueOf(rawType)
            } catch (e: IllegalArgumentException) {
                // unknown tag types are reported as null
                null
            }

    class Key @JvmOverloads constructor(id: Long? = null) : BaseLocalEntity.Key(id) {

        constructor(parcel: Parcel) : this(
                id = ParcelUtil.readFlagSet(parcel).let { if (it.contains(ParcelUtil.FLAG_NULL)) null else parcel.readLong() })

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
