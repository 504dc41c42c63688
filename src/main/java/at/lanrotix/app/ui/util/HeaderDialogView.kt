/*
 * A LinearLayout that inflates view_header_dialog into itself and offers setters for a header
 * icon, a header background color and a scrollable content area. Every constructor runs init, so
 * the child views found by id already exist when any setter runs.
 */
package at.lanrotix.app.ui.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import at.lanrotix.app.R

class HeaderDialogView : LinearLayout {
    private var contentView: View? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    fun setContentView(contentView: View?) {
        this.contentView = contentView
        // A ScrollView accepts only one direct child, so the old content is removed before the new
        // view is added; passing null just empties the container.
        findViewById<ScrollView>(R.id.header_dialog_container).run {
            removeAllViews()
            if (contentView != null) addView(contentView)
        }
    }

    /**
     * A null resource clears the icon, the same as calling setHeaderIcon(Drawable?) with null.
     */
    fun setHeaderIcon(@DrawableRes iconRes: Int?) {
        if (iconRes != null) {
            findViewById<ImageView>(R.id.header_dialog_header_icon).setImageResource(iconRes)
        } else {
            findViewById<ImageView>(R.id.header_dialog_header_icon).setImageDrawable(null)
        }
    }

    fun setHeaderIcon(icon: Drawable?) {
        findViewById<ImageView>(R.id.header_dialog_header_icon).setImageDrawable(icon)
    }

    fun setHeaderColor(@ColorInt color: Int?) {
        if (color != null) {
            findViewById<FrameLayout>(R.id.header_dialog_header).setBackgroundColor(color)
        } else {
            // Null resets the header to transparent instead of keeping the previous color.
            findViewById<FrameLayout>(R.id.header_dialog_header).setBackgroundColor(Color.TRANSPARENT)
        }
    }

    private fun init(context: Context) {
        inflate(context, R.layout.view_header_dialog, this)
    }
}
