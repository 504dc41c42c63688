// Stand-in for materialdrawer-iconics (library not served): a small local replacement written from this app's
// callers, not the library's code. Lets a drawer item (materialdrawer 8.1.8's Iconable) take an Iconics icon:
// its icon becomes an ImageHolder that draws an IconicsDrawable of that icon with the context of the view it
// is put on (tinted with the item's icon colour when the drawer asks for tinting).
package com.mikepenz.materialdrawer.iconics

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.ImageView
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.model.interfaces.Iconable

/** An ImageHolder whose image is an Iconics icon, made into a drawable once a context is at hand. */
class IconicsImageHolder(val iicon: IIcon) : ImageHolder() {

    override fun applyTo(imageView: ImageView, tag: String?): Boolean {
        imageView.setImageDrawable(IconicsDrawable(imageView.context, iicon))
        return true
    }

    override fun decideIcon(ctx: Context, iconColor: ColorStateList, tint: Boolean, paddingDp: Int): Drawable? {
        val drawable = IconicsDrawable(ctx, iicon)
        if (tint) {
            drawable.colorList = iconColor
        }
        drawable.paddingPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, paddingDp.toFloat(), ctx.resources.displayMetrics
        ).toInt()
        return drawable
    }
}

/** The item's Iconics icon (null if its icon is not one); setting it replaces the item's icon. */
var Iconable.iconicsIcon: IIcon?
    get() = (icon as? IconicsImageHolder)?.iicon
    set(value) {
        icon = value?.let { IconicsImageHolder(it) }
    }
