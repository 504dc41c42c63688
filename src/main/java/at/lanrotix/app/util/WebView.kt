/*
 * Adds WebView helpers: one suppresses long-press handling, the other loads an HTML string as
 * UTF-8.
 */
package at.lanrotix.app.util

import android.webkit.WebView

fun WebView.disableLongPress() {
    // Returning true consumes the long press, so no default handling follows.
    setOnLongClickListener { true }
    isLongClickable = false
    isHapticFeedbackEnabled = false
}

fun WebView.loadHtml(html: String) {
    loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "utf-8", null)
}
