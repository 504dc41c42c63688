/*
 * Shows a three-page swipeable tutorial with one button that moves to the next page and, on the
 * last page, reports completion. The pages are not created by the adapter; they are views that
 * already exist in the inflated layout and are looked up by id. Both swipes and button taps
 * refresh the button label, so it reads "done" only on the last page. Callers register the
 * completion callback with setOnDone.
 */
package at.lanrotix.app.ui.parts.lesson

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import at.lanrotix.app.R
import at.lanrotix.app.util.UnexpectedDataException

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

class RepeatTutorialView(context: Context) : LinearLayout(context) {

    companion object {
        private const val PAGES = 3
    }

    @BindView(R.id.view_tutorial_repeat_pager)
    internal lateinit var viewPager: ViewPager

    @BindView(R.id.view_tutorial_repeat_next)
    internal lateinit var nextButton: Button

    private var onDone: (() -> Unit)? = null

    init {
        init(context)
    }

    private fun init(context: Context) {
        View.inflate(context, R.layout.view_tutorial_repeat, this)
        ButterKnife.bind(this)

        val tutorialPagerAdapter: PagerAdapter = TutorialPagerAdapter()
        // A limit of PAGES keeps every page inside the offscreen range, so all three pages are
        // instantiated and kept.
        viewPager.offscreenPageLimit = PAGES
        viewPager.adapter = tutorialPagerAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Swiping changes the page without going through onNext, so the button label is
                // refreshed here as well.
                updateButtonStatus()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    fun setOnDone(onDone: (() -> Unit)?) {
        this.onDone = onDone
    }

    @OnClick(R.id.view_tutorial_repeat_next)
    internal fun onNext() {
        val currentPage = viewPager.currentItem

        // if the user is on the last page, then an onDone event gets fired
        if (currentPage == PAGES - 1) {
            // On page 2, which is PAGES - 1, the tap fires the callback and the page stays put; a
            // null callback makes the tap do nothing.
            onDone?.invoke()
        }
        // otherwise switch to the next page
        else {
            viewPager.setCurrentItem(currentPage + 1, true)
        }

        updateButtonStatus()
    }

    /**
     * Checks if the user is on the last page and updates the button status accordingly.
     */
    private fun updateButtonStatus() {
        nextButton.setText(
                if (viewPager.currentItem == PAGES - 1) {
                    R.string.tutorial_circle_done
                } else {
                    R.string.tutorial_circle_next
                })
    }

    /**
     * This pager adapter handles the different pages displayed
     * within the view pager.
     */
    private inner class TutorialPagerAdapter : PagerAdapter() {

        /**
         * instantiateItem returns the page view itself as its key, so identity comparison matches
         * each page to its view.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(collection: ViewGroup, position: Int): Any {

            // get the view for the current page within the viewpager
            val pageViewId: Int
            when (position) {
                0 -> pageViewId = R.id.view_tutorial_repeat_page_one
                1 -> pageViewId = R.id.view_tutorial_repeat_page_two
                2 -> pageViewId = R.id.view_tutorial_repeat_page_three
                else -> throw UnexpectedDataException("Unmapped page number: $position")
            }

            // Returns a view that already exists in this layout, found by id, instead of inflating
            // a new one or adding it to collection.
            return findViewById(pageViewId)
        }

        override fun getCount(): Int = PAGES
    }

}
