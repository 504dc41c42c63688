/*
 * Collects tutorial items and launches them in a HighlightDialogFragment. show replaces any dialog
 * already added under the same tag within one transaction and hands over a copy of the list.
 * Because of that copy, the dialog's consumption of items leaves this list intact and show can run
 * again.
 */
package at.lanrotix.app.ui.util.highlighttutorial

import android.graphics.RectF
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import at.lanrotix.app.util.LoggerFactory

class HighlightOverlayTutorial(private val fragmentManager: FragmentManager) {

    private val TAG_FRAGMENT = "HIGHLIGHT_FRAG"

    /**
     * Declared as a read-only List but backed by an ArrayList, which addItem casts to so it can
     * append.
     */
    private val items: List<TutorialItem> = ArrayList<TutorialItem>()

    init {
        logger.debug("init")
    }

    constructor(activity: FragmentActivity) : this(activity.supportFragmentManager) {
    }

    fun show() {
        logger.debug("showNext")

        if (items.isEmpty()) {
            return
        }
        val fragment = fragmentManager.findFragmentByTag(TAG_FRAGMENT) as HighlightDialogFragment?
        val fragmentTransaction = fragmentManager.beginTransaction()

        // Removing the old fragment in the same transaction as the add leaves only the new dialog
        // under this tag after the commit.
        fragment?.let { fragmentTransaction.remove(it) }

        val newFragment = HighlightDialogFragment()
        newFragment.setHighlightItems(items.toMutableList())

        fragmentTransaction.add(newFragment, TAG_FRAGMENT)
        fragmentTransaction.commit()


    }

    fun addItem(item: TutorialItem) {
        (items as ArrayList<TutorialItem>).add(item)
    }

    /**
     * showNext uses view in preference to rectF, and text is optional for either.
     */
    class TutorialItem(
            var view: View? = null,
            var rectF: RectF? = null,
            var text: String? = null
    )

    companion object {
        @JvmStatic
        private val logger = LoggerFactory.getLogger(HighlightOverlayTutorial::class.java)
    }
}
