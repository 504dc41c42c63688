/*
 * Runs the first-launch intro as a series of slides, each made of a styled title-and-content text,
 * a foreground image, a background image and a background color, all looked up by page number from
 * the companion's id arrays. onCreate injects the services, builds every per-slide array once and
 * then shows page 0. From then on each page change goes through showPage, which picks the
 * transitions, swaps the content, animates the background color and updates the button label and
 * the crash-report form. The fields index and isCurrentlyScrollingFromRight carry state from one
 * showPage call to the next, so both are read before they are overwritten. The next button,
 * horizontal flings and the back key all navigate through showPage, and finishing from the last
 * page marks the intro action as done.
 */
package at.lanrotix.app.ui.parts.intro

import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat

import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.databinding.FragmentIntroBinding
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.local.android.PreferenceService
import at.lanrotix.app.service.tenant.TenantService
import at.lanrotix.app.service.versioning.UpgradeAction
import at.lanrotix.app.service.versioning.VersionManager
import at.lanrotix.app.ui.parts.BaseActivity
import at.lanrotix.app.ui.util.AnimationUtil
import at.lanrotix.app.ui.util.DrawableUtil
import at.lanrotix.app.ui.util.UIColorUtil
import at.lanrotix.app.util.LoggerFactory

import javax.inject.Inject
import kotlin.math.absoluteValue

class IntroActivity : BaseActivity() {

    private lateinit var binding: FragmentIntroBinding

    @Inject
    internal lateinit var analytics: Analytics

    @Inject
    internal lateinit var tenantService: TenantService

    @Inject
    internal lateinit var preferenceService: PreferenceService

    @Inject
    internal lateinit var versionManager: VersionManager

    /**
     * Slide count, replaced in onCreate by the tenant's configured value. That value must not
     * exceed six, the length of every id array in the companion, because each per-slide array is
     * filled by index from them.
     */
    private var introSlides: Int = 6

    private var backgroundAnimator: ValueAnimator? = null
    /**
     * Start color used before any animator exists; only the first color animation reads it.
     */
    private var backgroundColor: Int = 0
    private var texts: Array<SpannableStringBuilder>? = null
    private var foregroundImages: Array<Drawable?>? = null
    private var backgroundImages: Array<Drawable?>? = null
    private var backgroundColors: Array<Int>? = null
    /**
     * Page currently on screen. showPage compares the requested page against it and overwrites it
     * only at the very end.
     */
    private var index: Int = 0
    /**
     * True while the forward set (slide right-to-left, counter-clockwise spin) is installed, so
     * setPageAnimations reinstalls animations only when the direction changes.
     */
    private var isCurrentlyScrollingFromRight = false

    private var gestureDetector: GestureDetectorCompat? = null

    override fun getLayout(): Int {
        return R.layout.fragment_intro
    }

    override fun getBindingRoot(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because the catch below already needs analytics.
        SquirrelApplication.component.inject(this)

        try {
            binding = FragmentIntroBinding.inflate(layoutInflater)
        } catch (e: Resources.NotFoundException) {
            analytics.logException(e)
            finish()
        }

        super.onCreate(savedInstanceState)

        introSlides = tenantService.tenantConfig.introSlides

        // One dot fewer than there are slides; for example, six slides give five dots covering
        // pages 0 to 4.
        binding.tabDots.setDotCount(introSlides - 1)

        binding.parent.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)

        binding.nextButton.setOnClickListener {
            // On the last page the button finishes the intro. Elsewhere index + 1 is below
            // introSlides, so the modulo leaves the value unchanged.
            if (index == introSlides - 1) {
                onDone()
            } else {
                showPage((index + 1) % introSlides)
            }
        }
        // Analytics are switched on each time the intro is created. After that, the listener
        // mirrors every checkbox change into the preferences.
        binding.crashReportsCheckbox.isChecked = true
        preferenceService.analyticsEnabled = true
        binding.crashReportsCheckbox.setOnCheckedChangeListener { _, isChecked -> preferenceService.analyticsEnabled = isChecked }

        val texts: Array<SpannableStringBuilder?> = arrayOfNulls(introSlides)
        for (i in 0 until introSlides) {
            val title: CharSequence = resources.getText(titleIds[i])
            val content: CharSequence = resources.getText(contentIds[i])
            // Title and content are joined with a blank line between them. The title span covers 0
            // until title.length, and the second style covers the separator and the content.
            val sb = SpannableStringBuilder(title.toString() + "\n\n" + content.toString())
            sb.setSpan(TextAppearanceSpan(this, R.style.TextExtraBoldDisplay), 0, title.length, 0)
            sb.setSpan(TextAppearanceSpan(this, R.style.TextH5), title.length, sb.length, 0)
            texts[i] = sb
        }

        // Every slot was filled by the loop above, so this only narrows the element type.
        this.texts = texts.requireNoNulls()

        // Resolves each color resource to a color int once, so showPage animates between ready
        // values.
        backgroundColors = Array(introSlides, ::indexToColor)

        foregroundImages = arrayOfNulls<Drawable?>(introSlides).apply {
            for (i in indices) {
                this[i] = ContextCompat.getDrawable(this@IntroActivity, foregroundImageIds[i])
                if (this[i] != null) {
                    // The brand logo on the first slide gets padded to the intro image size
                    if (i == 0) {
                        this[i] = DrawableUtil.createPaddedDrawable(
                            this@IntroActivity,
                            this[i]!!,
                            resources.getDimension(R.dimen.intro_image_width),
                            resources.getDimension(R.dimen.intro_image_height),
                            resources.getDimension(R.dimen.intro_image_brand_logo_padding),
                            resources.getDimension(R.dimen.intro_image_brand_logo_padding),
                            resources.getDimension(R.dimen.intro_image_brand_logo_padding),
                            resources.getDimension(R.dimen.intro_image_brand_logo_padding)
                        )
                    }
                }
            }
        }
        backgroundImages = arrayOfNulls<Drawable?>(introSlides).apply {
            for (i in indices) {
                // A slot stays null when getDrawable returns null, and showPage then passes that
                // null on to the switcher.
                this[i] = ContextCompat.getDrawable(this@IntroActivity, backgroundImageIds[i])
            }
        }

        val colors = backgroundColors!!
        // index is still 0 here, so the first animation runs from page 0's color to itself.
        backgroundColor = colors[index]

        // With both the new and old page at 0, setPageAnimations installs the forward animations
        // and sets the direction flag.
        showPage(index)

        gestureDetector = GestureDetectorCompat(this, CustomGestureListener().apply {
            onHorizontalFling = object : CustomGestureListener.OnHorizontalFling {
                override fun fling(velocityX: Float) {
                    // A negative velocity means a right-to-left swipe, which moves forward. Flings
                    // stop at both ends instead of wrapping around.
                    if (velocityX < 0 && index < introSlides - 1) {
                        showPage(index + 1)
                    } else if (velocityX > 0 && index > 0) {
                        showPage(index - 1)
                    }
                }
            }
        })
    }

    /**
     * Each animation frame is applied to both the status bar and the layout background.
     */
    private fun setColor(@ColorInt color: Int) {
        UIColorUtil.setStatusBarColor(this, color)
        binding.parent.setBackgroundColor(color)
    }

    @ColorInt
    private fun indexToColor(index: Int): Int {
        return ContextCompat.getColor(this, backgroundColorIds[index])
    }

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    fun showPage(index: Int) {
        // The last page has no dot of its own
        if (index != introSlides - 1) {
            binding.tabDots.setPosition(index)
        }

        setPageAnimations(index)

        texts?.let { binding.text.setText(it[index]) }
        foregroundImages?.let { binding.image.setImageDrawable(it[index]) }
        backgroundImages?.let { binding.backgroundImage.setImageDrawable(it[index]) }

        backgroundColors?.let { colors ->
            // Start from the color currently shown, which may be mid-animation
            ValueAnimator.ofArgb((backgroundAnimator?.animatedValue ?: backgroundColor) as Int, colors[index]).also {
                // Kept so that the next showPage can start from this animator's current value.
                backgroundAnimator = it
                it.interpolator = AnimationUtil.LOG_INTERPOLATOR
                it.addUpdateListener { valueAnimator -> setColor(valueAnimator.animatedValue as Int) }
                it.duration = 500L
                it.start()
            }
        }

        // Show the crash report form when the last page is on screen.
        if ((this.index != introSlides - 1) && (index == introSlides - 1))
            binding.crashReportsForm.visibility = View.VISIBLE
        // Remove it again when we switch to some other page from the last page.
        else if (this.index == introSlides - 1)
            binding.crashReportsForm.visibility = View.GONE

        // Page 0 is tested first, so an intro with a single slide would show the start label.
        if (index == 0) {
            binding.nextButton.setText(R.string.intro_continuebutton_start)
        } else if (index == introSlides - 1) {
            binding.nextButton.setText(R.string.intro_continuebutton_end)
        } else {
            binding.nextButton.setText(R.string.intro_continuebutton_middle)
        }

        // Stored last because setPageAnimations and the form check above both need the previous
        // page.
        this.index = index
    }

    /**
     * Picks the in/out animations from the old and new page. Example: at page 0 with the flag
     * false, showPage(0) installs the forward set and sets the flag. Moving from page 1 to page 2
     * then matches no branch, so the forward set stays in place. Going back to page 1 matches the
     * third branch, which installs the backward set and clears the flag.
     */
    private fun setPageAnimations(index: Int) {
        // Entering or leaving the last page fades instead of sliding
        if (index == introSlides - 1 || this.index == introSlides - 1) {
            binding.text.clearAnimation()
            binding.image.clearAnimation()

            binding.text.setInAnimation(this, R.anim.fade_in_500)
            binding.text.setOutAnimation(this, R.anim.fade_out_500)
            binding.image.setInAnimation(this, R.anim.fade_in_500)
            binding.image.setOutAnimation(this, R.anim.fade_out_500)
            binding.backgroundImage.setInAnimation(this, R.anim.fade_in_500)
            binding.backgroundImage.setOutAnimation(this, R.anim.fade_out_500)
        } else if (index >= this.index && !isCurrentlyScrollingFromRight) {
            binding.text.clearAnimation()
            binding.image.clearAnimation()
            binding.backgroundImage.clearAnimation()

            binding.text.setInAnimation(this, R.anim.slide_in_right_500)
            binding.text.setOutAnimation(this, R.anim.slide_out_left_500)
            binding.image.setInAnimation(this, R.anim.slide_in_right_500)
            binding.image.setOutAnimation(this, R.anim.slide_out_left_500)
            binding.backgroundImage.setInAnimation(this, R.anim.spin_in_ccw_500)
            binding.backgroundImage.setOutAnimation(this, R.anim.spin_out_ccw_500)
            isCurrentlyScrollingFromRight = true
        } else if (index <= this.index && isCurrentlyScrollingFromRight) {
            binding.text.clearAnimation()
            binding.image.clearAnimation()
            binding.backgroundImage.clearAnimation()

            binding.text.setInAnimation(this, R.anim.slide_in_left_500)
            binding.text.setOutAnimation(this, R.anim.slide_out_right_500)
            binding.image.setInAnimation(this, R.anim.slide_in_left_500)
            binding.image.setOutAnimation(this, R.anim.slide_out_right_500)
            binding.backgroundImage.setInAnimation(this, R.anim.spin_in_cw_500)
            binding.backgroundImage.setOutAnimation(this, R.anim.spin_out_cw_500)
            isCurrentlyScrollingFromRight = false
        }
    }

    private fun onDone() {
        // Only the last page's button records the action as done.
        versionManager.setActionDone(UpgradeAction.SHOW_INTRO)
        finish()
    }

    override fun onBackPressed() {
        // At page 0 the key does nothing, because super is not called.
        if (index > 0) {
            showPage(index - 1)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector's result is ignored, and the return value comes from the default handling.
        // Flings still change pages through the listener.
        gestureDetector?.onTouchEvent(event)

        return super.onTouchEvent(event)
    }

    companion object {
        /**
         * Every id array is indexed by page number and holds six entries.
         */
        @ColorRes
        private val backgroundColorIds: Array<Int> = arrayOf(R.color.intro_1_background, R.color.intro_2_background, R.color.intro_3_background, R.color.intro_4_background, R.color.intro_5_background, R.color.intro_6_background)

        @StringRes
        private val titleIds: Array<Int> = arrayOf(R.string.intro_1_title, R.string.intro_2_title, R.string.intro_3_title, R.string.intro_4_title, R.string.intro_5_title, R.string.intro_6_title)

        @StringRes
        private val contentIds: Array<Int> = arrayOf(R.string.intro_1_content, R.string.intro_2_content, R.string.intro_3_content, R.string.intro_4_content, R.string.intro_5_content, R.string.intro_6_content)

        @DrawableRes
        private val foregroundImageIds: Array<Int> = arrayOf(R.drawable.brand_logo_white, R.drawable.intro_2_foreground, R.drawable.intro_3_foreground, R.drawable.intro_4_foreground, R.drawable.intro_5_foreground, R.drawable.intro_6_foreground)

        /**
         * The first and last slides use a transparent color instead of a background image.
         */
        @DrawableRes
        private val backgroundImageIds: Array<Int> = arrayOf(android.R.color.transparent, R.drawable.intro_2_background, R.drawable.intro_3_background, R.drawable.intro_4_background, R.drawable.intro_5_background, android.R.color.transparent)

        private val logger = LoggerFactory.getLogger(IntroActivity::class.java)
    }

    /**
     * Reports only flings that are mostly horizontal, passing their x velocity to the registered
     * callback.
     */
    private class CustomGestureListener : GestureDetector.SimpleOnGestureListener() {
        var onHorizontalFling: OnHorizontalFling? = null

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            logger.debug("onFling: $e1 $e2")
            // Only flings more horizontal than vertical count. For example, velocityX -800 with
            // velocityY 300 is passed on, but the reverse is not.
            if (velocityX.absoluteValue > velocityY.absoluteValue) {
                // If no callback is registered, the fling is reported as unhandled.
                onHorizontalFling?.let {
                    it.fling(velocityX)
                    return true
                }
            }
            return false
        }

        interface OnHorizontalFling {
            fun fling(velocityX: Float)
        }
    }
}
