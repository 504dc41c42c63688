package at.lanrotix.app.entity.course

import android.os.Parcel
import android.os.Parcelable

import at.lanrotix.app.entity.BaseRemoteEntity
import at.lanrotix.app.util.data.Maybe

/**
 * Summary of a course as the server describes it, before (or without) its content being
 * downloaded. Identified by the remote id alone.
 */
class CourseInfo(
    override val key: Key,
    val title: String,
    val publisher: String,
    val description: String,
    val pictureUrl: Maybe<String>,
    val bookUrl: Maybe<String>,
    val productUrl: Maybe<String>,
    val fontSize: FontSize,
    val type: CourseType,
    val metaCourseData: MetaCourseData,
    val studentVouchersAvailable: Boolean,
    val ebookPlusAvailable: Boolean
) : BaseRemoteEntity<CourseInfo.Key, Long>() {

    override val remoteId: Long
        get() = key.remoteId

    class Key(override var remoteId: Long) : BaseRemoteEntity.Key<Long>(remoteId) {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only the remote id is written; createFromParcel reads it back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(remoteId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Key> = Creator()
        }

        class Creator : Parcelable.Creator<Key> {
            override fun createFromParcel(parcel: Parcel): Key {
                return Key(parcel.readLong())
            }

            override fun newArray(size: Int): Array<Key?> {
                return arrayOfNulls(size)
            }
        }
    }
}
