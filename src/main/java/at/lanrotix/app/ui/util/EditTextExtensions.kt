/*
 * Focuses an EditText with the cursor after its text.
 */
package at.lanrotix.app.ui.util

import android.widget.EditText

fun EditText.requestFocusAfterText(): Boolean {
    val result = this.requestFocus()
    this.setSelection(this.text.length)
    return result
}
