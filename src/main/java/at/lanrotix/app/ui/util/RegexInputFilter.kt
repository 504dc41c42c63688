package at.lanrotix.app.ui.util

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an edit only if the whole text after it matches [regex]; otherwise the edit is dropped
 * and the text stays as it was. The regex must therefore match every intermediate state of the
 * input, including the empty text.
 */
class RegexInputFilter(private val regex: Regex) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        val result = StringBuilder(dest)
            .replace(dstart, dend, source.subSequence(start, end).toString())
        // null keeps the edit as typed; the replaced part of dest drops it ("" would still delete it).
        return if (regex.matches(result)) null else dest.subSequence(dstart, dend)
    }
}
