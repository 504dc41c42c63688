/*
 * Models a lesson and the key that finds it both locally and remotely. The key holds an optional
 * local id, a required remote id and the owning category's key. Lesson.remoteId reads through that
 * key. The key travels through a Parcel as a flag set, then the local id only if present, then the
 * remote id, then the nested category key. For example, id 5 and remote id 42 write flags 0, 5, 42
 * and the category key; a null id writes FLAG_NULL, 42 and the category key.
 */
package at.lanrotix.app.entity.lesson

import android.os.Parcel
import android.os.Parcelable

import at.lanrotix.app.entity.LocalRemoteEntity
import at.lanrotix.app.entity.category.Category
import at.lanrotix.app.util.ParcelUtil
import at.lanrotix.app.util.data.Maybe

class Lesson(override var key: Key,

             val title: String,

             val isPurchaseOnly: Boolean,

             val maximumNuts: Float,

             val picture: Maybe<String>,

             val bookUrl: Maybe<String>

) : LocalRemoteEntity<Lesson.Key, Long>(key) {

    /**
     * Derived on every read from key, which is a var, so replacing the key changes the remote id
     * too.
     */
    override val remoteId: Long
        get() = key.remoteId

    open class Key : LocalRemoteEntity.Key<Long> {

        val categoryKey: Category.Key

        constructor(id: Long?, remoteId: Long, categoryKey: Category.Key) : super(id, remoteId) {
            this.categoryKey = categoryKey
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: flag set, local id only
         * when FLAG_NULL is absent, remote id, then category key.
         */
        constructor(parcel: Parcel) : this(
                ParcelUtil.readFlagSet(parcel).let { if (it.contains(ParcelUtil.FLAG_NULL)) null else parcel.readLong() },
                parcel.readLong(),
                parcel.readParcelable(Category.Key::class.java.classLoader)!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // FLAG_NULL marks a missing local id
            if (id == null) {
                ParcelUtil.writeFlags(parcel, ParcelUtil.FLAG_NULL)
            } else {
                ParcelUtil.writeFlags(parcel, 0)
                parcel.writeLong(id!!)
            }
            parcel.writeLong(remoteId)
            // Read back with Category.Key's class loader; the non-null assertion on read throws if
            // this nested key is missing.
            parcel.writeParcelable(categoryKey, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives the Java side the static CREATOR field that
         * Parcelable needs.
         */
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
