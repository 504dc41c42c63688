@file:JvmName("Objects")

package at.lanrotix.app.util.data

import java.util.Arrays

/**
 * Null-tolerant: two nulls are equal, and null never equals a non-null value.
 */
fun equal(object1: Any?, object2: Any?): Boolean {
    return object1 == object2
}

/**
 * Hashes the arguments in order, so swapping them usually changes the result.
 */
fun hashCode(vararg objects: Any?): Int {
    return Arrays.hashCode(objects)
}
