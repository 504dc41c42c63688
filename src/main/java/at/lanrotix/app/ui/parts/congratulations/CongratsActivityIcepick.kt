/*
 * Copies CongratsActivity's lessonId and justLeveledUp into a Bundle and back through an
 * Injector.Helper. The helper is built with this class's qualified name and a shared bundler map.
 * save lets the superclass write first and then adds both fields, and restore reads them before
 * handing on to the superclass.
 */
package at.lanrotix.app.ui.parts.congratulations

import android.os.Bundle
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

/** Saves and restores the @State fields of [CongratsActivity]. */
open class `CongratsActivity$$Icepick`<T : CongratsActivity?> : Injector.Object<T>() {

    companion object {
        private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()
        private val H = Injector.Helper("at.lanrotix.app.ui.parts.congratulations.CongratsActivity\$\$Icepick.", BUNDLERS)
    }

    override fun restore(target: T, state: Bundle?) {
        // A null bundle means there is nothing saved to restore, so the fields keep the values
        // they already have.
        if (state == null) {
            return
        }
        target!!.lessonId = H.getLong(state, "lessonId")
        target.justLeveledUp = H.getBoolean(state, "justLeveledUp")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        H.putLong(state, "lessonId", target!!.lessonId)
        H.putBoolean(state, "justLeveledUp", target.justLeveledUp)
    }
}
