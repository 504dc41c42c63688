package at.lanrotix.app.ui.parts.registration

import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import at.lanrotix.app.R
import at.lanrotix.app.util.LoggerFactory

/**
 * Utility class that sets appropriate click listeners for the back buttons in
 * fragments inflated for the registration and when they're resumed
 * from the back stack.
 */
class FragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    companion object {
        private val logger = LoggerFactory.getLogger(FragmentCallbacks::class.java)
    }

    /**
     * Does nothing when the fragment has no view or its layout has no back_button view.
     */
    private fun applyBackListener(f: Fragment) {
        val root = f.view
        val backButton: ImageView? = root?.findViewById(R.id.back_button)
        backButton?.setOnClickListener {
            logger.debug("BACK PRESSED")
            f.requireActivity().onBackPressed()
        }
    }

    /**
     * Runs on every resume, so a fragment returning from the back stack gets its back listener set
     * again on its current view.
     */
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        super.onFragmentResumed(fm, f)
        applyBackListener(f)
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        super.onFragmentViewDestroyed(fm, f)
        applyBackListener(f)
    }
}
