/*
 * Saves and restores the activity's classCourseId in a Bundle as a boxed Long under the key
 * "classCourseId", through a helper scoped to this class's name prefix.
 */
package at.lanrotix.app.ui.parts.store

import android.os.Bundle

import icepick.Bundler
import icepick.Injector

import java.util.HashMap

// Icepick finds this class by name, so it must stay "StorePageActivity$$Icepick".
open class `StorePageActivity$$Icepick`<T : StorePageActivity> : Injector.Object<T>() {
    companion object {
        private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap<String, Bundler<*>>()
        private val H: Injector.Helper = Injector.Helper("at.lanrotix.app.ui.parts.store.StorePageActivity\$\$Icepick.", BUNDLERS)
    }

    override fun restore(target: T, state: Bundle?) {
        // A null bundle means there is no saved state, so the current field value is kept.
        if (state == null) {
            return
        }

        target.classCourseId = H.getBoxedLong(state, "classCourseId")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        H.putBoxedLong(state, "classCourseId", target.classCourseId)
    }
}
