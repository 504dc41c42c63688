/*
 * Sets a view's visibility from a boolean: hidden when the predicate is true, visible otherwise.
 */
package at.lanrotix.app.util

import android.view.View

object ViewUtil {
    fun goneIf(view: View, predicate: Boolean) {
        view.visibility = if (predicate) View.GONE else View.VISIBLE
    }

    fun invisibleIf(view: View, predicate: Boolean) {
        view.visibility = if (predicate) View.INVISIBLE else View.VISIBLE
    }
}
