/*
 * Slides a bottom drawer up over a fading overlay and lets the user drag it down to dismiss.
 * initBottomDrawer runs first: it parks the drawer below its position, attaches the drag listener
 * and wires the close buttons, and the listener and the buttons both call the caller's onClose.
 * The Activity overload of showBottomDrawer also tints the status bar and keeps what
 * animateStatusBarTint returns in the shared statusbarColor. The Activity overload of
 * closeBottomDrawer restores that color by default before hiding both views.
 */
package at.lanrotix.app.ui.util

import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import at.lanrotix.app.R
import at.lanrotix.app.util.LoggerFactory
import kotlin.math.sqrt

@SuppressLint("ClickableViewAccessibility")
object BottomDrawerUtil {
    private val logger = LoggerFactory.getLogger(BottomDrawerUtil::class.java)
    /**
     * One value shared by every drawer. It stays null until the Activity overload of
     * showBottomDrawer runs, and while it is null, closing with the default leaves the status bar
     * alone.
     */
    private var statusbarColor: Int? = null

    fun initBottomDrawer(bottomDrawer: ViewGroup, closeButtons: List<View>, onClose: () -> Unit) {
        bottomDrawer.apply {
            // The offset equals the drawer's own height, which puts it fully below its laid-out
            // position. Before layout the height is 0, so the offset is 0 too.
            translationY = bottomDrawer.height.toFloat()
            setOnTouchListener(BottomDrawerTouchListener(object : BottomDrawerTouchListener.OnCloseCallback {
                override fun onClose() {
                    onClose()
                }
            }))
        }
        for (closeButton in closeButtons) {
            closeButton.setOnClickListener {
                onClose()
            }
        }
    }

    /**
     * The default argument is evaluated on each call, so it reads whatever statusbarColor holds at
     * that moment.
     */
    fun closeBottomDrawer(bottomDrawer: ViewGroup, overlay: View, activity: Activity, defaultStatusBarColor: Int? = BottomDrawerUtil.statusbarColor, icons: Int = UIColorUtil.ICONS_DARK): Boolean {
        defaultStatusBarColor?.let {
            UIColorUtil.animateStatusBarTint(activity, it, icons)
        }
        return closeBottomDrawer(bottomDrawer, overlay)
    }

    fun closeBottomDrawer(bottomDrawer: ViewGroup, overlay: View): Boolean {
        overlay.visibility = View.GONE
        bottomDrawer.apply {
            translationY = bottomDrawer.height.toFloat()
            visibility = View.INVISIBLE
        }
        // Returns false where showBottomDrawer returns true, so the result reads as whether the
        // drawer is open.
        return false
    }

    fun showBottomDrawer(bottomDrawer: ViewGroup, overlay: View, activity: Activity, icons: Int = UIColorUtil.ICONS_DARK): Boolean {
        statusbarColor = UIColorUtil.animateStatusBarTint(
                activity,
                ColorUtils.blendARGB(
                        ContextCompat.getColor(activity, R.color.ovelay_background_tint),
                        UIColorUtil.getStatusBarColor(activity),
                        0.5f
                ),
                icons
        )
        return showBottomDrawer(bottomDrawer, overlay)
    }

    fun showBottomDrawer(bottomDrawer: ViewGroup, overlay: View): Boolean {
        overlay.apply {
            visibility = View.VISIBLE
            // Resetting alpha before the fade means each show starts again from fully transparent.
            alpha = 0f
            animate().alpha(1f).setDuration(500).setInterpolator { sqrt(it) }
        }
        bottomDrawer.apply {
            visibility = View.VISIBLE
            translationY = bottomDrawer.height.toFloat()
            // The drawer uses the same square-root easing as the overlay but half its duration, so
            // it arrives while the overlay is still fading in.
            animate().translationY(0f).setDuration(250).setInterpolator { sqrt(it) }
        }
        return true
    }

    class BottomDrawerTouchListener(val callback: OnCloseCallback): View.OnTouchListener {
        companion object {
            private const val MAX_OVERSHOOT = 0.1f
            private const val CLOSING_THRESHOLD = 0.5f
        }
        /**
         * Null means no drag is in progress, and MOVE and UP events are then ignored.
         */
        var pointerIndex: Int? = null
        var startPos: Float = 0f
        var startPointerPos: Float = 0f

        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            when(motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    pointerIndex = motionEvent.actionIndex
                    startPos = view.translationY
                    startPointerPos = motionEvent.rawY
                    logger.debug("Pointer $pointerIndex down @ $startPointerPos")
                }
                MotionEvent.ACTION_MOVE -> {
                    val actionIndex = motionEvent.actionIndex
                    if (pointerIndex != null && actionIndex == pointerIndex) {
                        // New offset = offset at touch-down plus pointer travel. Example: start 0,
                        // down at rawY 800, now at 900 gives d = 100.
                        val d = startPos + motionEvent.rawY - startPointerPos
                        view.translationY = d.coerceAtLeast(0f)
                        // dragged above the start position: stretch slightly instead of moving up freely
                        if (d < 0) {
                            // Above the start, the drawer stretches and drifts up by half the
                            // drag, both capped at 10% of its height. Example: height 1000 and d =
                            // -50 give scaleY 1.05 and translationY -25. With d = -300 the cap
                            // applies, giving scaleY 1.1 and translationY -50.
                            view.scaleY = 1 + (-d).coerceAtMost(view.height * MAX_OVERSHOOT) / view.height
                            view.translationY = d.coerceAtLeast(-view.height * MAX_OVERSHOOT) / 2
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    val actionIndex = motionEvent.actionIndex
                    if (pointerIndex != null && actionIndex == pointerIndex) {
                        pointerIndex = null
                        // The drawer closes only when released lower than half its height, for
                        // example past 500 for a height of 1000. Otherwise it snaps back at once,
                        // without animating.
                        if (view.translationY > CLOSING_THRESHOLD * view.height) {
                            callback.onClose()
                        } else {
                            view.apply {
                                translationY = 0f
                                scaleY = 1f
                            }
                        }
                    }
                }
            }
            // Consuming every event, DOWN included, is what makes the view go on receiving the
            // MOVE and UP events of the gesture.
            return true
        }

        interface OnCloseCallback {
            fun onClose()
        }
    }

}
