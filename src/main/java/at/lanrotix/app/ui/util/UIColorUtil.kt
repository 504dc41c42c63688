package at.lanrotix.app.ui.util

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.annotation.ColorInt

import at.lanrotix.app.ui.util.AnimationUtil.LOG_INTERPOLATOR
import at.lanrotix.app.util.LoggerFactory

object UIColorUtil {

    private val logger = LoggerFactory.getLogger(UIColorUtil::class.java)
    /**
     * Values for icon_flag. Any value other than ICONS_LIGHT is treated as dark icons.
     */
    const val ICONS_LIGHT = 0
    const val ICONS_DARK = 1

    /**
     * Sets the status bar of the activity passed as [activity] to the color [color].
     * This function takes care of all API levels:
     * - It enables changing the status bar color by forcing drawing the system decoration
     *   mandatory
     * - It switches the icon color between white and black icons
     *
     * @param activity The activity for which the status bar shall be changed
     * @param color The desired color
     * @param icon_flag Can be [ICONS_LIGHT] or [ICONS_DARK] to change the icon color
     */
    @JvmStatic
    @JvmOverloads
    fun setStatusBarColor(activity: Activity, color:Int, icon_flag: Int = ICONS_LIGHT) {
        val w: Window = activity.window
        setStatusBarColor(w, color, icon_flag)
    }

    /**
     * Sets the status bar of the window passed as [window] to the color [color].
     * This function takes care of all API levels:
     * - It enables changing the status bar color by forcing drawing the system decoration
     *   mandatory
     * - It switches the icon color between white and black icons
     *
     * @param window The window for which the status bar shall be changed
     * @param color The desired color
     * @param icon_flag Can be [ICONS_LIGHT] or [ICONS_DARK] to change the icon color
     */
    @JvmStatic
    @JvmOverloads
    fun setStatusBarColor(window: Window, color:Int, icon_flag: Int =
        ICONS_LIGHT
    ) {
        // Bar background drawing must be on and translucency off, otherwise the statusBarColor
        // assignment is not shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = color
        // The light-status-bar flag exists from API 23. Both branches overwrite all
        // systemUiVisibility flags, dropping fullscreen layout or light navigation bar bits set
        // earlier.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (icon_flag == ICONS_LIGHT) {
                window.decorView.systemUiVisibility = 0
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    @JvmStatic
    fun setStatusBarColor(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    @JvmStatic
    @JvmOverloads
    fun setNavbarColor(activity: Activity, color: Int, icon_flag: Int = ICONS_LIGHT) {
        val w: Window = activity.window
        setNavbarColor(w, color, icon_flag)
    }

    @JvmStatic
    @JvmOverloads
    fun setNavbarColor(window: Window, color:Int, icon_flag: Int = ICONS_LIGHT) {
        window.navigationBarColor = color
        // Light navigation bar icons need API 26. Only that one bit is toggled, and other
        // visibility flags are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (icon_flag == ICONS_LIGHT) {
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            } else {
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
    }

    @JvmStatic
    fun setWhiteNavigationBar(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            // The screen height read here becomes the top inset of the white layer.
            val dm = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(dm)

            val shadowDrawable = GradientDrawable()

            val background = GradientDrawable()
            background.shape = GradientDrawable.RECTANGLE
            background.setColor(Color.WHITE)
            // Layer 0 has no color set, so it paints nothing. Only layer 1 is white.
            val drawables = arrayOf<Drawable>(shadowDrawable, background)
            val layerDrawable = LayerDrawable(drawables)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The white layer starts one screen height below the window top. Below API 23 no
                // inset is applied and the white layer covers the whole window.
                layerDrawable.setLayerInsetTop(1, dm.heightPixels)
            }
            window.setBackgroundDrawable(layerDrawable)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun setStatusBarTransparent(activity: Activity, icon_flag: Int = ICONS_LIGHT) {
        val w: Window = activity.window
        setStatusBarTransparent(w, icon_flag)
    }

    @JvmStatic
    @JvmOverloads
    fun setStatusBarTransparent(window: Window, icon_flag: Int = ICONS_LIGHT) {
        val darkIcons = icon_flag != ICONS_LIGHT
        // Dark icons are only possible from API 23. Earlier levels take the else branch and keep
        // light icons. Both branches only add flags, so an existing light-status-bar bit is never
        // cleared here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && darkIcons) {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content extend behind the
                    // transparent status bar.
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or // Requires API 23
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * One reference for the whole app, so only one tint animation runs at a time. Each tick calls
     * setStatusBarColor, which rewrites systemUiVisibility on every frame.
     */
    private var statusBarAnimator: ValueAnimator? = null  // The reference for the currently running animation

    /**
     * Animates the status bar of activity [activity] to color [targetColor] within
     * [animationTime] milliseconds.
     *
     * This function takes care of all API levels:
     *  - It enables changing the status bar color by forcing drawing the system decoration
     *    mandatory
     *  - It switches the icon color between white and black icons
     *
     * @param activity The activity for whom the status bar color change shall be performed
     * @param targetColor The target color for the status bar tint animation
     * @param icons Can be [ICONS_LIGHT] or [ICONS_DARK] to change the icon color
     * @param animationTime The duration of the animation in milliseconds. If this parameter is not
     *                      given, the system standard animation time for long animations is used.
     */
    @JvmStatic
    @JvmOverloads
    fun animateStatusBarTint(
        activity: Activity,
        targetColor: Int,
        icons: Int = ICONS_LIGHT,
        animationTime: Long? = null
    ): Int {

        // Get the window
        val window = activity.window

        // Read the default animation time from the system integer
        val actualAnimationTime = animationTime ?: activity.resources.getInteger(
            android.R.integer.config_longAnimTime
        ).toLong()

        // Use either default color (current color of the status bar) if no animation is currently
        // running or the current animation value of any currently running animation
        val defaultColor = statusBarAnimator?.takeIf { it.isRunning }?.animatedValue as Int? ?: window.statusBarColor

        // Stop and "override" the currently running animation
        cancelStatusBarTintAnimation()

        // Start a new value animation...
        statusBarAnimator = ValueAnimator.ofArgb(defaultColor, targetColor).apply {
            // ... with logarithmic interpolation...
            interpolator = LOG_INTERPOLATOR
            // ... with an update listener which sets the statusBarColor as soon as the animation
            // ticks up...
            addUpdateListener { setStatusBarColor(window, it.animatedValue as Int, icons) }
            // ... with our desired animation time ...
            duration = actualAnimationTime
            // ... and start the animation now!
            start()
        }

        // This may be a mid-animation value rather than the window's color. For example, the
        // previous tint may have been cancelled halfway between red and blue.
        return defaultColor
    }

    @JvmStatic
    fun cancelStatusBarTintAnimation() {
        // cancel stops at the current value without jumping to the target. Clearing the field
        // makes the next animation start from window.statusBarColor.
        statusBarAnimator?.let {
            it.cancel()
            statusBarAnimator = null
        }
    }

    @JvmStatic
    fun getStatusBarColor(activity: Activity): Int {
        val window = activity.window
        return getStatusBarColor(window)
    }

    @JvmStatic
    fun getStatusBarColor(window: Window): Int {
        return window.statusBarColor
    }

    /**
     * Creates a color state list which colors in a given [color] when the TextInputEditText is
     * focused and when it is not focused.
     *
     * @param color The color to be colored in when the corresponding element is colored
     *
     * @return The color state list describing these changes
     */
    @Deprecated("Moved to TextFieldUtil.kt", replaceWith = ReplaceWith("TextFieldUtil.createTextInputColorStateList(color)"))
    @JvmStatic
    fun createTextInputColorStateList(@ColorInt color: Int): ColorStateList {
        // Same list as TextFieldUtil.createTextInputColorStateList: focused and unfocused both map
        // to one color.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(-android.R.attr.state_focused)
        )
        val colors = intArrayOf(
            // If focused color TO color, else
            color,
            // If not focused color TO color
            color
        )
        return ColorStateList(states, colors)
    }
}
