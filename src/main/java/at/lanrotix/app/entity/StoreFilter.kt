/*
 * A store filter entry with a category, key, display name and an active flag. Filters sort
 * numerically when their keys are numbers, and can be matched either by category and key or by
 * case-insensitive name. Its key is Parcelable, writing a presence flag before the optional id.
 */
package at.lanrotix.app.entity

import android.os.Parcel
import android.os.Parcelable

import at.lanrotix.app.util.AllOpen

import java.util.Locale

@AllOpen
class StoreFilter(key: StoreFilter.Key, val filterKey: String, val filterName: String, val filterCategory: String, var isActive: Boolean) : BaseLocalEntity<StoreFilter.Key>(key), Comparable<StoreFilter> {

    /**
     * Numeric keys sort by value and before any non-numeric key, e.g. "2" before "10" (text order
     * would put "10" first) and "5" before "abc". Two non-numeric keys fall back to string order.
     */
    override fun compareTo(other: StoreFilter): Int {
        val integer = filterKey.toIntOrNull()
        val integer2 = other.filterKey.toIntOrNull()
        return if (integer != null && integer2 != null) {
            integer.compareTo(integer2)
        } else if (integer != null) {
            -1
        } else if (integer2 != null) {
            1
        } else {
            filterKey.compareTo(other.filterKey)
        }
    }

    fun equalsByKey(other: StoreFilter): Boolean {
        return other.filterCategory == filterCategory && other.filterKey == filterKey
    }

    fun equalsByName(other: StoreFilter): Boolean {
        // Locale.ROOT keeps the lowercasing independent of the device locale.
        return other.filterName.toLowerCase(Locale.ROOT) == filterName.toLowerCase(Locale.ROOT)
    }

    override fun toString(): String {
        return "$filterCategory:$filterKey:'$filterName'"
    }

    class Key(override var id: Long?) : BaseLocalEntity.Key(id) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, i: Int) {
            val id = this.id
            // A leading 0 marks a null id and 1 means a long follows; createFromParcel reads them
            // in that same order.
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(id)
            }
        }

        class Creator : Parcelable.Creator<Key> {
            override fun createFromParcel(parcel: Parcel): Key {
                return Key(if (parcel.readInt() == 0) null else parcel.readLong())
            }

            override fun newArray(size: Int): Array<Key?> {
                return arrayOfNulls(size)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Key> = Creator()
        }
    }
}
