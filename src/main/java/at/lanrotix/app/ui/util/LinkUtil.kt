/*
 * Turns format templates into TextView text that holds links. One form fills the placeholders with
 * HTML anchor strings and lets the rendered anchors open their targets. The other fills a single
 * placeholder, finds the span where the result differs from the template, and attaches a click
 * callback there.
 */
package at.lanrotix.app.ui.util

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import at.lanrotix.app.util.LoggerFactory

object LinkUtil {

    private val logger = LoggerFactory.getLogger(LinkUtil::class.java);

    fun toHTMLLink(text: String, link: String): String = "<a href=\"$link\">$text</a>"

    /**
     * Fills the template's format specifiers, such as %s, in order with the given links, then
     * renders the result as compact HTML; with no links the template is rendered as it stands.
     */
    fun addLink(textView: TextView, text: String, vararg links: String) = with(textView) {
        var string = text
        if (!links.isNullOrEmpty()) {
            links.forEach {
                if (it.trim().startsWith("<a") && it.trim().endsWith("</a>")) {
                }
                logger.debug("HTML Link: $it")
            }
            string = String.format(string, *links)
        }
        logger.debug("Formatted HTML String: $string")
        this.text = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_COMPACT)
        movementMethod = LinkMovementMethod.getInstance() // makes links clickable
    }

    fun TextView.addLink(text: String, link: String?, onClick: () -> Unit) {
        // With no link, string equals text, so linkStart stays 0 and linkEnd stays string.lastIndex.
        val string: String = if (link != null) {
            if (link.trim().startsWith("<a") && link.trim().endsWith("</a>")) {
            }
            String.format(text, link)
        } else {
            text
        }

        // determine the range where the formatted string differs from the template
        var linkEnd = string.lastIndex
        var linkStart = 0
        for (i in string.indices) {
            // Stops once the template runs out, so a result longer than the template is only
            // compared over the template's length.
            if (i > text.lastIndex) break
            if (linkStart == 0 && string[i] != text[i])
                linkStart = i
            // j places template index i against the result as if both strings were right-aligned;
            // the last mismatch found this way wins, since i only grows.
            val j = i + string.lastIndex - text.lastIndex
            if (j >= 0 && string[j] != text[i]) {
                linkEnd = j + 1
            }
        }

        val spannableString = SpannableStringBuilder(
            HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_COMPACT)
        )
        spannableString.setSpan(
            object : ClickableSpan() {
                // Runs the caller's callback only; no link target is opened by this span.
                override fun onClick(view: View) {
                    onClick()
                }
            },
            linkStart, linkEnd,
            0
        )

        this.text = spannableString
        movementMethod = LinkMovementMethod.getInstance() // makes links clickable
    }
}
