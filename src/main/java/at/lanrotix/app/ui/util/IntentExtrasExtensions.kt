/*
 * Reads a Serializable extra cast to T, giving null when the intent has no extra under that name.
 */
package at.lanrotix.app.ui.util

import android.content.Intent

import java.io.Serializable

internal inline fun <reified T : Serializable> Intent.getExtra(name: String): T? =
    if (this.hasExtra(name)) getSerializableExtra(name) as T? else null
