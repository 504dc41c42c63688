/*
 * Holds one follow-us row: icon, title, subtitle, button label and target URL.
 */
package at.lanrotix.app.ui.parts.followus

import android.graphics.drawable.Drawable

data class FollowUsEntry(
        val icon: Drawable,
        val title: String,
        val subtitle: String,
        val buttonTitle: String,
        val url: String
)
