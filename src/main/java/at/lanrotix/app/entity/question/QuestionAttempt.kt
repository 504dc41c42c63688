/*
 * Records one question's outcome within a lesson attempt, as nuts collected and number of tries,
 * under a local key that links the question to the lesson attempt and may not yet have an id.
 */
package at.lanrotix.app.entity.question

import android.os.Parcel
import android.os.Parcelable

import at.lanrotix.app.entity.BaseLocalEntity
import at.lanrotix.app.entity.lesson.LessonAttempt

class QuestionAttempt (
    key: Key,
    val collectedNuts: Float,
    val numberOfTries: Int
) : BaseLocalEntity<QuestionAttempt.Key>(key) {

    open class Key (
        override var id: Long?,
        val questionKey: LocalQuestion.Key?,
        val lessonAttemptKey: LessonAttempt.Key?
    ) : BaseLocalEntity.Key(id) {

        override fun describeContents() = 0

        /**
         * A leading int flag encodes the nullable id: 0 means null, and 1 means a long follows, so
         * id 42 writes 1 then 42; createFromParcel reads the flag first.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            val id = this.id
            if (id == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(id)
            }

            // Either key may be null, and createFromParcel reads the two back in this same order.
            dest.writeParcelable(questionKey, flags)
            dest.writeParcelable(lessonAttemptKey, flags)
        }

        companion object CREATOR : Parcelable.Creator<Key> {
            override fun createFromParcel(parcel: Parcel): Key {
                return Key(
                    id = if (parcel.readInt() == 0) null else parcel.readLong(),
                    questionKey = parcel.readParcelable(Key::class.java.classLoader),
                    lessonAttemptKey = parcel.readParcelable(Key::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<Key?> {
                return arrayOfNulls(size)
            }
        }


    }
}
