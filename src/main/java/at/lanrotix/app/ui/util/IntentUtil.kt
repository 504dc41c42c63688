/*
 * Starts outside activities: a mail draft, a URL viewer, a store listing for a package name, and a
 * plain-text share through a chooser. openMailApp builds a mailto URI and checks for a handling
 * app before starting it, and openUrl catches ActivityNotFoundException. Both show a short toast
 * when no app can take the intent. openStorePage and share start their intents directly.
 */
package at.lanrotix.app.ui.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import at.lanrotix.app.R
import at.lanrotix.app.util.AndroidUtil

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object IntentUtil {
    private const val STORE_URL_PREFIX = "https://play.google.com/store/apps/details?id="

    @JvmStatic
    @JvmOverloads
    fun openMailApp(
        context: Context,
        addresses: List<String>,
        subject: String,
        body: String? = null,
        cc: List<String> = ArrayList(),
    ) {
        // Subject and body are percent-encoded so spaces, ampersands and question marks cannot
        // break the query string; addresses and cc entries are joined as given.
        val encodedSubject = Uri.encode(subject)
        val encodedBody = body?.run { Uri.encode(this) }
        // Example: addresses [a, b], subject "Hi there", a blank body and no cc give
        // mailto:a,b?subject=Hi%20there; a null or blank body adds no body parameter at all.
        val uriText =
            "mailto:" + addresses.joinToString(",") + // TO
                "?" + "subject=" + encodedSubject + // SUBJECT
                (if (body != null && !body.isBlank()) "&body=$encodedBody" else "") + // BODY
                (if (cc.isNotEmpty()) "&cc=" + cc.joinToString(";") else "") // CC
        val uri = Uri.parse(uriText)

        val intent = Intent(Intent.ACTION_SENDTO, uri)
        // resolveActivity returns null when no installed app handles SENDTO for this URI, which
        // leads to the toast branch.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            Toast
                .makeText(
                    context,
                    context.getString(R.string.feedback_no_mail_application_found),
                    Toast.LENGTH_SHORT,
                ).show()
        }
    }

    @JvmStatic
    fun openUrl(
        context: Context,
        url: String,
    ) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.browser_error, Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun openStorePage(
        context: Context,
        packageName: String,
    ) {
        val intent =
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(STORE_URL_PREFIX + packageName),
            )
        context.startActivity(intent)
    }

    @JvmStatic
    fun openOwnStorePage(context: Context) = openStorePage(context, AndroidUtil.getPackageName(context))

    @JvmStatic
    fun share(
        context: Context,
        title: String,
        subject: String,
        content: String,
    ) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        sendIntent.putExtra(Intent.EXTRA_TEXT, content)
        // The chooser shows title as its heading and lists the apps that accept a text/plain send.
        context.startActivity(Intent.createChooser(sendIntent, title))
    }
}
