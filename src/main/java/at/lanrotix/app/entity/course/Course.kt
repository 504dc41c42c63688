package at.lanrotix.app.entity.course

import android.os.Parcel
import android.os.Parcelable

import at.lanrotix.app.entity.LocalRemoteEntity
import at.lanrotix.app.util.data.Maybe

/**
 * A course stored on the device. See [CourseType] for the kinds of course.
 */
class Course(
    key: Key,
    val type: CourseType,
    val title: String,
    val publisher: String,
    val description: String,
    /**
     * The cover picture.
     */
    val picture: Maybe<String>,
    /**
     * Picture shown with self assessment results, as a data URI.
     */
    val selfAssessmentPicture: Maybe<String>,
    val fontSize: FontSize,
    val version: Int,
    /**
     * For a store demo: the full course it is a demo of.
     */
    val fullCourseInfo: Maybe<FullCourseInfo>,
    val bookUrl: Maybe<String>,
    val productUrl: Maybe<String>,
    val className: Maybe<String>,
    val metaCourseData: MetaCourseData,
    val ebookPlusAvailable: Maybe<Boolean>
) : LocalRemoteEntity<Course.Key, Long>(key) {

    /**
     * Read from and written to the key, so setting it gives the key the local id too.
     */
    override var id: Long?
        get() = key.id
        set(value) {
            key.id = value
        }

    override val remoteId: Long
        get() = key.remoteId

    val isStoreDemo: Boolean
        get() = type == CourseType.STORE_DEMO

    val isLocalDemo: Boolean
        get() = type == CourseType.LOCAL_DEMO

    fun isClassOrPreview(): Boolean {
        return type == CourseType.CLASS || type == CourseType.PREVIEW
    }

    /**
     * Returns a new course with the same key and the given version. This instance is left
     * unchanged.
     */
    fun withVersion(version: Int): Course {
        return Course(key, type, title, publisher, description, picture, selfAssessmentPicture, fontSize, version,
                fullCourseInfo, bookUrl, productUrl, className, metaCourseData, ebookPlusAvailable)
    }

    /**
     * The full store course that a store demo unlocks when bought.
     */
    data class FullCourseInfo(val classCourseId: Long, val productId: String)

    class Key(
        override var id: Long?,
        override var remoteId: Long
    ) : LocalRemoteEntity.Key<Long>(
        id,
        remoteId
    ) {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A 0/1 int flag comes before the optional local id, then the remote id. The order must
         * match createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val id = this.id
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(id)
            }
            parcel.writeLong(remoteId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Key> = Creator()
        }

        class Creator : Parcelable.Creator<Key> {
            override fun createFromParcel(parcel: Parcel): Key {
                return Key(
                    parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<Key?> {
                return arrayOfNulls(size)
            }
        }
    }
}
