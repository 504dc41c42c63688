/*
 * Supplies the store page fragment and its host activity at fragment scope; the activity provider
 * needs the fragment to be attached.
 */
package at.lanrotix.app.ui.parts.store

import android.app.Activity

import at.lanrotix.app.ui.FragmentScope

class StorePageModule(private val fragment: StorePageFragment) {
    @FragmentScope
    fun provideFragment(): StorePageFragment {
        return fragment
    }

    @FragmentScope
    fun provideActivity(): Activity {
        return fragment.activity!!
    }
}
