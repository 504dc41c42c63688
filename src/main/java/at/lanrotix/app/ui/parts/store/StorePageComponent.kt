/*
 * Fragment-scoped injector whose inject fills a StorePageFragment's dependencies.
 */
package at.lanrotix.app.ui.parts.store

import at.lanrotix.app.ui.FragmentScope

@FragmentScope
interface StorePageComponent {
    fun inject(target: StorePageFragment)
}
