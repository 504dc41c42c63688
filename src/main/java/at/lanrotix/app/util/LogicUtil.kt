package at.lanrotix.app.util

object LogicUtil {

    /**
     * Extension to check if [this] is found in [args].
     */
    fun <T> T.isIn(vararg args: T) = this in args

    /**
     * Extension to check if [this] is *not* found in [args].
     */
    fun <T> T.isNotIn(vararg args: T) = this !in args

    /**
     * Runs exactly one of the two callbacks, and ifNotNull receives the receiver narrowed to
     * non-null.
     */
    fun <T> T?.ifNotNullElse(ifNotNull: (T & Any) -> Unit, ifNull: () -> Unit) {
        if (this == null)
            ifNull()
        else
            ifNotNull(this)
    }

}
