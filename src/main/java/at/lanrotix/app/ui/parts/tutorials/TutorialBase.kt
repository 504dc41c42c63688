/*
 * Shared contract for tutorials: a conditional entry point that checks the version manager, and an
 * unconditional show.
 */
package at.lanrotix.app.ui.parts.tutorials

import androidx.fragment.app.FragmentActivity
import at.lanrotix.app.service.versioning.VersionManager

abstract class TutorialBase {

    abstract fun showIfNecessary(fragmentActivity: FragmentActivity, versionManager: VersionManager)

    abstract fun show(fragmentActivity: FragmentActivity)
}
