/*
 * Hosts RedeemVoucherFragment and supplies its optional course id. beforeFragment reads the id
 * from the launching intent, and buildFragment then passes it to the fragment builder, so
 * beforeFragment must run first.
 */
package at.lanrotix.app.ui.parts.voucher

import android.view.MenuItem
import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.ui.parts.ContainerActivity
import icepick.State

class RedeemVoucherActivity : ContainerActivity<RedeemVoucherFragment>() {

    @State
    @JvmField
    var courseId: Long? = null

    override fun beforeFragment() {
        super.beforeFragment()

        //noinspection ConstantConditions
        courseId = if (intent.hasExtra(EXTRA_COURSE_ID))
            // The extra is read as a Serializable and cast to Long; when the extra is absent,
            // courseId stays null.
            intent.getSerializableExtra(EXTRA_COURSE_ID) as Long
        else
            null
    }

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    override fun buildFragment(): RedeemVoucherFragment {
        val builder = RedeemVoucherFragmentBuilder()
        // The builder receives courseId only when it is non-null, which matches the fragment's
        // optional argument.
        courseId?.let { builder.courseId(it) }
        return builder.build()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up button just finishes this activity.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {

        const val EXTRA_COURSE_ID = "course_id"
    }
}
