package at.lanrotix.app.entity

import at.lanrotix.app.util.data.Objects

/**
 * Entity identified by its local primary key. Equality and hashing go through the key alone.
 */
abstract class BaseLocalEntity<KEY : BaseLocalEntity.Key>(override val key: KEY) : LocalEntity<KEY>() {

    override val id: Long?
        get() = key.id

    abstract class Key(override var id: Long?) : LocalEntity.Key() {
        /**
         * Keys are equal only for the same class and the same id; two keys without an id are equal.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o == null || javaClass != o.javaClass) return false
            return Objects.equal(id, (o as Key).id)
        }

        override fun hashCode(): Int {
            return Objects.hashCode(id)
        }

        override fun toString(): String {
            return "Key{" +
                    "id=" + id +
                    '}'
        }
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        return Objects.equal(key, (o as BaseLocalEntity<*>).key)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(key)
    }

    override fun toString(): String {
        return javaClass.simpleName + "{" +
                "key=" + key +
                '}'
    }
}
