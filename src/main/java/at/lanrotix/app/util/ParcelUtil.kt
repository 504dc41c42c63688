/*
 * Writes flag bits to a Parcel as one Int and reads them back, either raw or reduced to the null
 * bit.
 */
package at.lanrotix.app.util

import android.os.Parcel

object ParcelUtil {

    const val FLAG_NULL = 0b0001

    fun writeFlags(parcel: Parcel, flags: Int) {
        parcel.writeInt(flags)
    }

    fun writeFlags(parcel: Parcel, flags: Set<Int>) {
        parcel.writeInt(
            flags.reduce { acc, i -> acc or i }
        )
    }

    /**
     * Keeps only the FLAG_NULL bit, so a read 3 yields {1} and 2 yields {0}.
     */
    fun readFlagSet(parcel: Parcel): Set<Int> = HashSet(listOf(parcel.readInt() and FLAG_NULL))

    fun readFlags(parcel: Parcel): Int = parcel.readInt()

}
