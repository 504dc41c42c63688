/*
 * Dagger module giving fragment-scoped bindings for the fragment, its activity and its lifecycle
 * provider, all taken from one BaseFragment.
 */
package at.lanrotix.app.ui.parts.voucher

import android.app.Activity
import androidx.fragment.app.Fragment
import at.lanrotix.app.ui.FragmentScope
import at.lanrotix.app.ui.parts.BaseFragment
import com.trello.rxlifecycle.LifecycleProvider
import com.trello.rxlifecycle.android.FragmentEvent
import dagger.Module
import dagger.Provides

@Module
class RedeemVoucherModule(private val fragment: BaseFragment) {

    @FragmentScope
    @Provides
    fun provideFragment(): Fragment {
        return fragment
    }

    @FragmentScope
    @Provides
    fun provideActivity(): Activity {
        // The !! throws if the fragment is not attached to an activity when this is provided.
        return fragment.activity!!
    }

    @FragmentScope
    @Provides
    fun provideLifecycleProvider(): LifecycleProvider<FragmentEvent> {
        // The fragment itself is returned, so BaseFragment must implement
        // LifecycleProvider<FragmentEvent>.
        return fragment
    }
}
