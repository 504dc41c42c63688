/*
 * Shows a full-screen transparent dialog that steps through a queue of tutorial items. For each
 * item it highlights a view or rectangle on an Overlay and places a text card above or below that
 * highlight. onCreateDialog wires up the views and shows the first item, and every tap on the
 * overlay calls showNext again, which takes the next item or dismisses the dialog once the queue
 * is empty. After the overlay draws, it calls drawFinished, and only then is the card's top margin
 * computed from the highlight edges and the card faded in.
 */
package at.lanrotix.app.ui.util.highlighttutorial

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.fragment.app.DialogFragment
import at.lanrotix.app.R
import at.lanrotix.app.ui.util.DisplayUtil
import at.lanrotix.app.util.LoggerFactory
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

class HighlightDialogFragment : DialogFragment(), Overlay.OnDrawFinishedListener {

    private var overlay: Overlay? = null
    private var contentView: ViewGroup? = null
    private var textView: MaterialTextView? = null
    private var textViewCard: MaterialCardView? = null
    private var currentItem: HighlightOverlayTutorial.TutorialItem? = null
    private var shortAnimationDuration: Int = 0

    private val TEXT_VIEW_MARGIN_DP = 8F
    private val SCROLL_MARGINS = 8F
    /**
     * Queue that showNext consumes from the front. Items must be added before the dialog is
     * created, because onCreateDialog shows the first one straight away.
     */
    private val items = ArrayList<HighlightOverlayTutorial.TutorialItem>()


    fun setHighlightItem(item: HighlightOverlayTutorial.TutorialItem) {
        items.add(item)
    }

    fun setHighlightItems(items: List<HighlightOverlayTutorial.TutorialItem>) {
        this.items.addAll(items)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The no-title theme, transparent background and cleared dimming leave only the layout's
        // own views drawn over the activity.
        val dialog = Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.setContentView(R.layout.tutorial_overlay_highlight)
        contentView = dialog.findViewById<View>(R.id.overlay_highlight_parent) as ViewGroup
        overlay = dialog.findViewById<View>(R.id.overlay_highlight) as Overlay
        // The listener is registered before the first showNext, so the overlay can report back
        // through drawFinished for the first item too.
        overlay!!.onDrawFinishedListener = this

        overlay!!.setOnClickListener {
            showNext()
        }

        textViewCard = dialog.findViewById<View>(R.id.overlay_highlight_text_card) as MaterialCardView
        // The card stays invisible until drawFinished has computed its position.
        textViewCard!!.visibility = View.INVISIBLE

        textView = dialog.findViewById<View>(R.id.overlay_highlight_text) as MaterialTextView

        shortAnimationDuration = resources.getInteger(android.R.integer.config_shortAnimTime)

        showNext()
        fade(contentView!!, true) // Fade-in contentview

        return dialog
    }

    fun showNext() {
        if (items.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        // Each item is removed as it is shown, so it appears once, and tapping past the last item
        // dismisses the dialog.
        currentItem = items.removeFirst()

        // Hide text until it is repositioned
        textViewCard!!.visibility = View.INVISIBLE

        // With null text, the view keeps the previous item's text, but updateTextPosition then
        // skips the fade-in, so the card stays hidden.
        if (currentItem!!.text != null) {
            textView!!.setText(currentItem!!.text)
        }
        else {
            logger.info("No text to show")
        }

        if (currentItem!!.view != null) {
            val view = currentItem!!.view!!
            // The highlight is assigned inside the callback, so the overlay reads the view after
            // the posted scroll has run. hasScrolled is ignored, and the highlight is set whether
            // or not a ScrollView was found.
            scrollToView(view) { hasScrolled ->
                overlay!!.highlightView = view
            }
        }
        else {
            currentItem!!.rectF?.let { overlay!!.highlightRect = it }
        }
    }

    /**
     * Walks up from the view, adding each view's top offset, until it reaches a ScrollView or the
     * root. The sum is the view's y within the ScrollView's content. Example: a view at top 40
     * inside a layout at top 300 gives 340, and with an 8dp margin of 16px the scroll goes to 324.
     */
    private fun scrollToView(view: View, callback: (Boolean) -> Unit) {
        // Find first scroll view in hierarchy
        val rootView: View = view.rootView
        var parent = view
        var top = 0
        while (parent !is ScrollView && parent != rootView) {
            top += parent.top
            parent = parent.parent as View
        }
        if (parent is ScrollView) {
            // post defers the scroll until queued layout work has run. Without a ScrollView, the
            // callback runs at once with false.
            parent.post {
                logger.debug("top " + top)
                parent.scrollTo(0, top - DisplayUtil.dpToPx(SCROLL_MARGINS).toInt())
                callback(true)
            }
        } else {
            callback(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back button and outside taps cannot dismiss the dialog; it closes only when the
        // items run out.
        isCancelable = false
        setHasOptionsMenu(false)
    }

    /**
     * Builds fresh LayoutParams that copy size, gravity and horizontal margins. A computed value
     * is applied only if it is positive, so a top of zero or less leaves topMargin at 0.
     * margins[0] is never set, so the left margin always comes from the old params.
     */
    private fun updateTextPosition(textViewCard: View, overlay: Overlay) {
        val margins = calculateTextMargins(textViewCard, overlay)

        val layoutParams = textViewCard.layoutParams as FrameLayout.LayoutParams
        val newLp = FrameLayout.LayoutParams(layoutParams.width, layoutParams.height, layoutParams.gravity)
        newLp.leftMargin = layoutParams.leftMargin
        newLp.rightMargin = layoutParams.rightMargin
        if (margins[0] > 0) {
            newLp.leftMargin = margins[0]
        }
        if (margins[1] > 0) {
            newLp.topMargin = margins[1]
        }
        textViewCard.layoutParams = newLp

        if (currentItem!!.text != null) {
            fade(textViewCard, true)
        }
    }

    /**
     * Puts the card on the roomier side of the highlight. If the highlight's bottom edge is below
     * mid-screen, the card goes above it; otherwise it goes below. Example: screen 2000px, margin
     * 16px, card 300px tall. A highlight spanning 1200–1400 gives a top of 1200−16−300 = 884, and
     * one spanning 200–400 gives 416.
     */
    private fun calculateTextMargins(textViewCard: View, overlay: Overlay): IntArray {
        val margins = IntArray(2)

        val bottomEdge = overlay.getHighlightBottomEdge().toInt()
        val topEdge = overlay.getHighlightTopEdge().toInt()
        val middle = getScreenHeight() / 2
        val textViewMarginPx = DisplayUtil.dpToPx(TEXT_VIEW_MARGIN_DP).toInt()

        overlay.getInnerRectFHeight()
        val textViewRect = Rect()
        textViewCard.getDrawingRect(textViewRect)
        // The drawing rect's bottom serves as the card's height from its last layout.
        val textViewHeight = textViewRect.bottom

        logger.debug("textViewHeight: ${textViewHeight}")

        if (bottomEdge > middle) {
            margins[1] = (topEdge - textViewMarginPx - textViewHeight)
            logger.debug("Setting TextView Position with:   topEdge: ${topEdge}, textViewMarginPx: ${textViewMarginPx}, textViewHeight: ${textViewHeight}")
        }
        else {
            margins[1] = (bottomEdge + textViewMarginPx)
            logger.debug("Setting TextView Position with:    bottomEdge: ${bottomEdge}, textViewMarginPx: ${textViewMarginPx}")
        }

        return margins
    }

    /**
     * Full display height in pixels; only half of it is used, as the dividing line in
     * calculateTextMargins.
     */
    private fun getScreenHeight(): Int {
        val wm = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Runs each time the overlay reports a finished draw, repositioning the card for the current
     * item.
     */
    override fun drawFinished() {
        updateTextPosition(textViewCard!!, overlay!!)
    }

    /**
     * Sets the start alpha and makes the view visible before animating. A fade-out ends with GONE,
     * so the view no longer takes space or touches.
     */
    private fun fade(view: View, fadeIn: Boolean) {
        view.alpha = if (fadeIn) 0f else 1f
        view.visibility = View.VISIBLE

        view.animate()
            .alpha(if (fadeIn) 1f else 0f)
            .setDuration(shortAnimationDuration.toLong())
            .setListener(null)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (!fadeIn) {
                        view.visibility = View.GONE
                    }
                }
            })
    }


    companion object {
        @JvmStatic
        private val logger = LoggerFactory.getLogger(HighlightDialogFragment::class.java)
    }
}
