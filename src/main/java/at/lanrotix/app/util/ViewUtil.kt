package at.lanrotix.app.util

import android.view.View

object ViewUtil {
    /**
     * GONE frees the layout space. invisibleIf keeps it.
     */
    fun View.goneIf(predicate: Boolean) {
        visibility = if (predicate) View.GONE else View.VISIBLE
    }

    fun View.invisibleIf(predicate: Boolean) {
        visibility = if (predicate) View.INVISIBLE else View.VISIBLE
    }
}
