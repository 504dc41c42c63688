package at.lanrotix.app

import android.widget.ViewAnimator
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * The host's part (robolectric.properties names it): Robolectric's own ViewAnimator shadow keeps the displayed
 * child in a field of its own, while the framework's ViewSwitcher.getNextView reads ViewAnimator's, so a
 * TextSwitcher or ImageSwitcher puts each new text or image into the child that it then hides. This shadow takes
 * its place and implements nothing, so the framework's ViewAnimator runs as it does on a device.
 */
@Implements(ViewAnimator::class)
class FrameworkViewAnimator : ShadowViewGroup()
