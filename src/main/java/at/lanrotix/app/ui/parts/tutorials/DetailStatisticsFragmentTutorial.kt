/*
 * Walks the user through the statistics screen with a highlight overlay, one view per step.
 * showIfNecessary shows the tutorial only while its upgrade action is ready and consumes that
 * action first. show pairs each string resource with the view at the same index and adds the pairs
 * to the overlay in that order.
 */
package at.lanrotix.app.ui.parts.tutorials

import android.view.View
import androidx.fragment.app.FragmentActivity
import at.lanrotix.app.R
import at.lanrotix.app.service.versioning.UpgradeAction
import at.lanrotix.app.service.versioning.VersionManager
import at.lanrotix.app.ui.util.highlighttutorial.HighlightOverlayTutorial

class DetailStatisticsFragmentTutorial : TutorialBase() {

    override fun showIfNecessary(fragmentActivity: FragmentActivity, versionManager: VersionManager) {
        val action = UpgradeAction.SHOW_STATISTICS_TUTORIAL
        // The action is marked done before the overlay opens, so a failure inside show does not
        // leave it ready to trigger again.
        if (versionManager.isActionReady(action)) {
            versionManager.setActionDone(action)
            show(fragmentActivity)
        }
    }

    override fun show(fragmentActivity: FragmentActivity) {
        // contents and views are parallel arrays: index i of each forms one step, so both must
        // keep the same length and order; for example, index 4 pairs the nuts score text with the
        // nuts container.
        val contents = intArrayOf(
                R.string.statistics_help_lessons_content,
                R.string.statistics_help_course_finished_content,
                R.string.statistics_help_categories_content,
                R.string.statistics_help_nuts_content,
                R.string.statistics_help_nuts_score,
                R.string.statistics_help_score_explanation,
                R.string.statistics_help_deadlines_incomplete_upcoming,
                R.string.statistics_help_deadlines_completed_before_deadline,
                R.string.statistics_help_deadlines_completed_after_deadline,
                R.string.statistics_help_deadlines_incomplete_passed
        )

        // Lookup goes through the activity, so the statistics layout must already be attached when
        // show runs.
        val views: Array<View> = arrayOf(
                fragmentActivity.findViewById(R.id.fragment_statistics_lessons_score_container),
                fragmentActivity.findViewById(R.id.fragment_statistics_header),
                fragmentActivity.findViewById(R.id.fragment_statistics_categories_score_container),
                fragmentActivity.findViewById(R.id.fragment_statistics_nuts_score_container),
                fragmentActivity.findViewById(R.id.fragment_statistics_nuts_container),
                fragmentActivity.findViewById(R.id.fragment_statistics_scorebar_container),
                fragmentActivity.findViewById(R.id.fragment_statistics_deadlines_incomplete_upcoming),
                fragmentActivity.findViewById(R.id.fragment_statistics_deadlines_completed_before_deadline),
                fragmentActivity.findViewById(R.id.fragment_statistics_deadlines_completed_after_deadline),
                fragmentActivity.findViewById(R.id.fragment_statistics_deadlines_incomplete_passed)
        )

        val tutorial = HighlightOverlayTutorial(fragmentActivity.supportFragmentManager)

        // The loop runs over views.indices: extra entries in contents are ignored, and fewer
        // entries than views throws an index error.
        for (i in views.indices) {
            val item = HighlightOverlayTutorial.TutorialItem()
            item.view = views[i]
            item.text = fragmentActivity.getString(contents[i])
            tutorial.addItem(item)
        }
        // Steps appear in the order they were added.
        tutorial.show()
    }
}
