/*
 * Java-callable static helpers for null-tolerant equality and order-sensitive combined hash codes.
 */
package at.lanrotix.app.util.data

import java.util.Arrays

object Objects {

    @JvmStatic
    fun equal(object1: Any?, object2: Any?): Boolean {
        return object1 == object2
    }

    @JvmStatic
    fun hashCode(vararg objects: Any?): Int {
        return Arrays.hashCode(objects)
    }
}
