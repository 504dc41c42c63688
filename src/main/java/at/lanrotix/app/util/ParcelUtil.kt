package at.lanrotix.app.util

import android.os.Parcel

object ParcelUtil {

    const val FLAG_NULL = 0b0001

    fun Parcel.writeFlags(flags: Int) {
        writeInt(flags)
    }

    /**
     * An empty set makes reduce throw.
     */
    fun Parcel.writeFlags(flags: Set<Int>) {
        writeInt(
            flags.reduce { acc, i -> acc or i }
        )
    }

    /**
     * Keeps only the FLAG_NULL bit of the stored int.
     */
    fun Parcel.readFlagSet(): Set<Int> = HashSet(listOf(readInt() and FLAG_NULL))

    fun Parcel.readFlags(): Int = readInt()

}
