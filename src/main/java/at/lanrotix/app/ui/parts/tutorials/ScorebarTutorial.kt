/*
 * Highlights the course score bar in a single-step overlay, shown once while its upgrade action is
 * ready.
 */
package at.lanrotix.app.ui.parts.tutorials

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import at.lanrotix.app.R
import at.lanrotix.app.service.versioning.UpgradeAction
import at.lanrotix.app.service.versioning.VersionManager
import at.lanrotix.app.ui.util.highlighttutorial.HighlightOverlayTutorial

class ScorebarTutorial : TutorialBase() {

    override fun showIfNecessary(fragmentActivity: FragmentActivity, versionManager: VersionManager) {
        val action = UpgradeAction.SHOW_SCCOREBAR_TUTORIAL
        // The action is consumed before showing, just as in the statistics tutorial.
        if (versionManager.isActionReady(action)) {
            versionManager.setActionDone(action)
            show(fragmentActivity)
        }
    }

    override fun show(fragmentActivity: FragmentActivity) {
        val container = fragmentActivity.findViewById<ViewGroup>(R.id.fragment_course_scorebar)

        // Exactly one item is added, so the overlay has a single step.
        val tutorial = HighlightOverlayTutorial(fragmentActivity.supportFragmentManager)

        val item = HighlightOverlayTutorial.TutorialItem()
        item.view = container
        item.text = fragmentActivity.getString(R.string.statistics_help_lessons_content)
        tutorial.addItem(item)
        tutorial.show()
    }
}
