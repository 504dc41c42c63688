/*
 * Plain holder of two values, with data-class equality and copy.
 */
package at.lanrotix.app.util.data

data class Pair<A, B>(val first: A, val second: B)
