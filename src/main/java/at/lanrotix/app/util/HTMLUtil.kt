/*
 * Recolours a page already loaded in a WebView to the app's text and primary colours. It runs an
 * injected script that sets the body text colour and the colour of every link.
 */
package at.lanrotix.app.util

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView

import androidx.core.content.ContextCompat

import at.lanrotix.app.R

import kotlin.jvm.JvmStatic

public class HTMLUtil {
    public companion object {

        @SuppressLint("SetJavaScriptEnabled")
        @JvmStatic
        public fun injectColorCSS(context: Context, webView: WebView) {
            // Masking drops the alpha byte so that %06X prints RRGGBB: 0xFF112233 becomes
            // "#112233".
            val textColor = ContextCompat.getColor(context, R.color.text) and 0x00FFFFFF
            val primaryColor = ContextCompat.getColor(context, R.color.primary) and 0x00FFFFFF
            // The javascript: URL below runs only when JavaScript is enabled.
            webView.settings.javaScriptEnabled = true
            webView.loadUrl("javascript:(function() { " +
                "  document.body.style.setProperty(\"color\", \"#${String.format("%06X", textColor)}\");" +
                "   const objects = document.getElementsByTagName(\"a\");\n " +
                "  for (let i = 0; i < objects.length; i++) {\n " +
                "     objects[i].style.setProperty(\"color\", \"#${String.format("%06X", primaryColor)}\");" +
                "   }})()"
            )
        }
    }
}
