/*
 * Hosts a StorePageFragment for one class course. The course id arrives as an intent extra, is
 * read in beforeFragment, is kept across state saves through the Icepick field and is handed to
 * the fragment builder. Activity results are passed on to the fragment.
 */
package at.lanrotix.app.ui.parts.store

import android.content.Intent

import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.ui.parts.ContainerActivity
import at.lanrotix.app.util.Logger
import at.lanrotix.app.util.LoggerFactory

import icepick.State

class StorePageActivity : ContainerActivity<StorePageFragment>() {
    companion object {
        private val logger: Logger = LoggerFactory.getLogger(
            StorePageActivity::class.java
        )
        const val EXTRA_CLASS_COURSE_ID = "class_course_id"
    }

    @State
    @JvmField
    var classCourseId: Long? = null

    override fun beforeFragment() {
        super.beforeFragment()

        val intent = intent
        // buildFragment asserts that this id is non-null, so the extra has to be present.
        classCourseId = if (intent.hasExtra(EXTRA_CLASS_COURSE_ID)) {
            intent.getSerializableExtra(EXTRA_CLASS_COURSE_ID) as Long
        } else {
            null
        }
    }

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun buildFragment(): StorePageFragment {
        return StorePageFragmentBuilder(classCourseId!!).build()
    }
}
