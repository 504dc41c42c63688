/*
 * Base for entities keyed by a local id that may be null.
 */
package at.lanrotix.app.entity

abstract class LocalEntity<KEY : LocalEntity.Key> : Entity<KEY> {
    abstract val id: Long?

    abstract class Key : Entity.Key {
        abstract val id: Long?
    }
}
