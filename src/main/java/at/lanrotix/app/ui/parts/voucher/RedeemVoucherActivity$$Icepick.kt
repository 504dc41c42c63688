/*
 * Saves and restores RedeemVoucherActivity's courseId through an Android Bundle; save and restore
 * chain to the superclass injector so inherited state is handled too.
 */
package at.lanrotix.app.ui.parts.voucher

import android.os.Bundle
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

// Icepick locates this class by name, so it must stay "<Activity>$$Icepick".
open class `RedeemVoucherActivity$$Icepick`<T : RedeemVoucherActivity> : Injector.Object<T>() {

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val H = Injector.Helper("at.lanrotix.app.ui.parts.voucher.RedeemVoucherActivity\$\$Icepick.", BUNDLERS)
    }

    override fun restore(target: T, state: Bundle?) {
        // A null state means there is nothing to restore, so courseId keeps its current value.
        if (state == null) {
            return
        }
        target.courseId = H.getBoxedLong(state, "courseId")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        // The boxed variant is used because courseId is nullable.
        H.putBoxedLong(state, "courseId", target.courseId)
    }

}
