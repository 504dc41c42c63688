/*
 * Footer view that inflates its layout into itself, binds the store button and shows a cart icon
 * tinted with the primary color above its text. Callers attach a click handler through
 * setOnStoreClickListener.
 */
package at.lanrotix.app.ui.parts.courselist

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import at.lanrotix.app.R

import butterknife.BindView
import butterknife.ButterKnife

class CourseListFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): RelativeLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.course_list_footer_store)
    lateinit var storeButton: Button

    init {
        View.inflate(context, R.layout.course_list_footer, this)
        // Binding must follow the inflate, because the button exists only after the layout is
        // added to this view.
        ButterKnife.bind(this)

        val color = ContextCompat.getColor(context, R.color.primary)
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_shopping_cart_white_24dp)!!
            .mutate().apply {
                setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        // The second argument is the top slot, so the icon appears above the button text.
        storeButton.setCompoundDrawablesWithIntrinsicBounds(
            null,
            drawable,
            null,
            null)
    }

    fun setOnStoreClickListener(listener: () -> Unit) {
        // Each call replaces any earlier click listener on the button.
        storeButton.setOnClickListener {
            listener()
        }
    }
}
