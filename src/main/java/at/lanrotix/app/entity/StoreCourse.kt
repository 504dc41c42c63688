package at.lanrotix.app.entity

import android.os.Parcel
import android.os.Parcelable

import at.lanrotix.app.entity.course.CourseType
import at.lanrotix.app.entity.course.FontSize
import at.lanrotix.app.entity.course.MetaCourseData
import at.lanrotix.app.util.data.Either
import at.lanrotix.app.util.data.Maybe

import java.math.BigDecimal

/**
 * A course offered in the store, identified by its remote (class course) id.
 */
class StoreCourse(
    override val key: Key,
    val type: CourseType,
    val title: String,
    val publisher: String,
    val description: String,
    val pictureUrl: Maybe<String>,
    val bookUrl: Maybe<String>,
    val productUrl: Maybe<String>,
    /**
     * Store product id used for the in-app purchase.
     */
    val productId: String,
    val fontSize: FontSize,
    val metaCourseData: MetaCourseData,
    /**
     * True when the user already owns the course, or it is stored locally.
     */
    val isBought: Boolean,
    /**
     * Left for a paid course, right for a free one.
     */
    val info: Either<PaidInfo, FreeInfo>,
    val studentVouchersEnabled: Boolean
) : BaseRemoteEntity<StoreCourse.Key, Long>() {

    override val remoteId: Long
        get() = key.remoteId

    /**
     * Price of a paid course and, if one exists, its demo.
     */
    data class PaidInfo(
        val priceAmount: BigDecimal,
        val priceCurrency: String,
        val isPurchased: Boolean,
        val demoInfo: Maybe<DemoInfo>
    )

    /**
     * A free course is activated with its registration code.
     */
    data class FreeInfo(val registrationCode: String)

    /**
     * The demo of a paid course: its remote id, the code that activates it, and whether the user
     * already has it.
     */
    data class DemoInfo(
        val remoteId: Long,
        val registrationCode: String,
        val isAlreadyPurchased: Boolean
    )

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
