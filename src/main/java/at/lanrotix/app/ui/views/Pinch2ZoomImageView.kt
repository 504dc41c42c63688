/*
 * An image view that takes a touch stream on its first pointer down and logs each additional
 * pointer down. When the last pointer lifts, the view reports a click through performClick. Moves
 * and all other actions return false.
 */
package at.lanrotix.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

import at.lanrotix.app.util.Logger
import at.lanrotix.app.util.LoggerFactory

class Pinch2ZoomImageView(val c: Context, val attrs: AttributeSet?) : AppCompatImageView(c, attrs)   {

    companion object {

        private val logger: Logger = LoggerFactory.getLogger(Pinch2ZoomImageView::class.java)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        logger.debug("Attached")
    }

    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {

        // A null event is not consumed.
        if(motionEvent == null)
            return false

        // actionMasked removes the pointer index, so ACTION_POINTER_DOWN matches for any extra
        // finger.
        return when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                logger.debug("pointer 1 down")
                true
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                logger.debug("some pointer down")
                true
            }
            MotionEvent.ACTION_UP -> {

                // Routing the lift through performClick fires the click listeners and the
                // accessibility click event.
                performClick()
                true
            }
            else -> false
        }
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

}
