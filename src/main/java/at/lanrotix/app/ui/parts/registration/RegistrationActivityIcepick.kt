/*
 * Writes returnType into an activity state bundle and reads it back through Injector.Helper under
 * the key returnType.
 */
package at.lanrotix.app.ui.parts.registration

import android.os.Bundle

import icepick.Bundler
import icepick.Injector

import java.util.HashMap

// Icepick state injector for RegistrationActivity; saves and restores returnType
open class `RegistrationActivity$$Icepick`<T : RegistrationActivity>: Injector.Object<T>() {
    private companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val H = Injector.Helper("at.lanrotix.app.ui.parts.registration.RegistrationActivity\$\$Icepick.", BUNDLERS)
    }

    /**
     * A null bundle, as on a fresh start, leaves returnType unchanged; otherwise the saved value
     * is written back before the superclass restores its own state.
     */
    override fun restore(activity: T, bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        activity.returnType = H.getSerializable(bundle, "returnType") as RegistrationReturnType
        super.restore(activity, bundle)
    }

    override fun save(activity: T, bundle: Bundle) {
        super.save(activity, bundle)
        H.putSerializable(bundle, "returnType", activity.returnType)
    }
}
