/*
 * Models one answer option as a remote key plus its text blocks. Equality builds on the base
 * entity's equality and adds the text. The nested key can be sent through an Android Parcel as a
 * single long.
 */
package at.lanrotix.app.entity.question

import android.os.Parcel
import android.os.Parcelable
import at.lanrotix.app.entity.BaseRemoteEntity
import at.lanrotix.app.entity.TextBlock
import at.lanrotix.app.util.data.Objects

class Answer(
        override val key: Key,
        val text: List<TextBlock>
) : BaseRemoteEntity<Answer.Key, Long>() {

    override val remoteId: Long
        get() = key.remoteId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check means an instance of a subclass is never equal to a plain Answer.
        if (other == null || javaClass != other.javaClass) return false
        // The base entity's equality is checked first, so the text only decides the result once
        // that check passes.
        if (!super.equals(other)) return false

        val answer = other as Answer

        return Objects.equal(text, answer.text)
    }

    override fun hashCode(): Int {
        // The hash combines the base hash with the text, matching the fields that equals compares.
        return Objects.hashCode(super.hashCode(), text)
    }

    override fun toString(): String {
        return "Answer{" +
                "text=" + text +
                "} " + super.toString()
    }

    class Key : BaseRemoteEntity.Key<Long> {

        constructor(remoteId: Long) : super(remoteId)

        /**
         * Reads back the one long that writeToParcel writes, so both methods must keep the same
         * field order.
         */
        private constructor(parcel: Parcel) : this(parcel.readLong())

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(remoteId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Answer.Key> = object : Parcelable.Creator<Answer.Key> {
                override fun createFromParcel(`in`: Parcel): Answer.Key {
                    return Answer.Key(`in`)
                }

                override fun newArray(size: Int): Array<Answer.Key?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
