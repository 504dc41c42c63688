package at.lanrotix.app.util

/**
 * An extension property that "marks" a when- or if-else-statement as being exhaustive.
 * Use this property to ensure that every case (branch) of an exhaustive when- or if-else-statement
 * was taken into account.
 *
 * Usage:
 * ```
 * when(this) {
 *     MONDAY -> TODO()
 *     TUESDAY -> TODO()
 *     ...
 *     SUNDAY -> TODO()
 *
 *     // ^ When using this function at the end of a when- or if-else-block, the compiler will throw
 *     // an exception if one of the cases were not handled properly. Note that, once added, this
 *     // property will only work if the when-block is exhaustive. If this is not the case, then the
 *     // compiler will complain about a missing "else" block at the end of the expression.
 *
 * }.exhaustive
 * ```
 */
val <T> T.exhaustive: Unit
    get() = Unit
