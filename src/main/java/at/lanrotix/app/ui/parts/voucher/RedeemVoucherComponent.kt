/*
 * Dagger subcomponent, scoped to one fragment, that injects RedeemVoucherFragment using
 * RedeemVoucherModule.
 */
package at.lanrotix.app.ui.parts.voucher

import at.lanrotix.app.ui.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent(modules = [(RedeemVoucherModule::class)])
interface RedeemVoucherComponent {
    fun inject(redeemVoucherFragment: RedeemVoucherFragment)
}
