/*
 * Defines the shared shape of every question and the two parcelable keys that locate one: a
 * question's own remote id plus the lesson, category and course ids around it. Each key writes its
 * fields to a Parcel in a fixed order, and its CREATOR reads them back in that same order, so both
 * sides must change together. Result is the parcelable marker type for question results such as
 * PairingResult.
 */
package at.lanrotix.app.entity.question

import android.os.Parcel
import android.os.Parcelable

import at.lanrotix.app.entity.BaseRemoteEntity
import at.lanrotix.app.entity.TextBlock
import at.lanrotix.app.util.data.Maybe

abstract class Question : BaseRemoteEntity<Question.Key, Long>() {

    abstract override val key: Key
    abstract val text: List<TextBlock>
    abstract val image: Maybe<String>
    abstract val audioUrl: Maybe<String>
    abstract val videoUrl: Maybe<String>
    abstract val maximumNuts: Int
    abstract val shuffleInQuest: Boolean

    /**
     * Lists the content, media and scoring fields, then appends the base entity's own toString
     * output after the closing brace.
     */
    override fun toString(): String {
        return "Question{" +
            "text=" + text +
            ", image=" + image +
            ", audioUrl=" + audioUrl +
            ", videoUrl=" + videoUrl +
            ", maximumNuts=" + maximumNuts +
            ", shuffleInQuest=" + shuffleInQuest +
            "} " + super.toString()
    }

    open interface Result : Parcelable

    open class RemoteLessonKey(
        private val lessonRemoteId: Long,
        private val categoryRemoteId: Long,
        private val courseRemoteId: Long
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Written as three longs in lesson, category, course order; createFromParcel passes them
         * positionally to the constructor, so this order must match its parameter order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(lessonRemoteId)
            parcel.writeLong(categoryRemoteId)
            parcel.writeLong(courseRemoteId)
        }

        companion object CREATOR : Parcelable.Creator<RemoteLessonKey> {
            override fun createFromParcel(parcel: Parcel): RemoteLessonKey {
                return RemoteLessonKey(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<RemoteLessonKey?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class Key constructor(

        override var remoteId: Long,
        val lessonKey: RemoteLessonKey

    ) : BaseRemoteEntity.Key<Long>(remoteId) {
        /**
         * Reads remoteId and then the lesson key, mirroring writeToParcel; a null lesson key in
         * the parcel fails at the !! with a NullPointerException.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readParcelable(RemoteLessonKey::class.java.classLoader)!!
        )
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(remoteId)
            parcel.writeParcelable(lessonKey, flags)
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
