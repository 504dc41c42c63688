/*
 * Hosts a ProfileFragment in a container activity and injects itself from the application
 * component. The toolbar home item finishes the activity, and any other menu item is passed to the
 * superclass.
 */
package at.lanrotix.app.ui.parts.profile

import android.view.MenuItem
import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.ui.parts.ContainerActivity

class ProfileActivity : ContainerActivity<ProfileFragment>() {
    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    override fun buildFragment(): ProfileFragment = ProfileFragmentBuilder().build()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
