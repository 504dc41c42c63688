/*
 * Hosts a FollowUsFragment inside ContainerActivity, building it through FollowUsFragmentBuilder
 * and injecting dependencies from ApplicationComponent.
 */
package at.lanrotix.app.ui.parts.followus

import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.ui.parts.ContainerActivity

class FollowUsActivity : ContainerActivity<FollowUsFragment>() {
    override fun buildFragment(): FollowUsFragment = FollowUsFragmentBuilder().build()
    override fun inject(component: ApplicationComponent) { component.inject(this) }
}
