/*
 * Saves and restores EvaluationQuestInstanceActivity's evaluationQuestInstanceId in a Bundle,
 * under that field name namespaced by the prefix given to the helper.
 */
package at.lanrotix.app.ui.parts.evaluationquest

import android.os.Bundle

import icepick.Bundler
import icepick.Injector

class `EvaluationQuestInstanceActivity$$Icepick`<T : EvaluationQuestInstanceActivity> : Injector.Object<T>() {
    companion object {
        private val BUNDLERS = mutableMapOf<String, Bundler<*>>()
        private val H = Injector.Helper("at.lanrotix.app.ui.parts.evaluationquest.EvaluationQuestInstanceActivity\$\$Icepick.", BUNDLERS)
    }
    override fun restore(target: T, state: Bundle?) {
        // With no saved state, the field keeps its current value.
        if (state == null) return
        target.evaluationQuestInstanceId = H.getLong(state, "evaluationQuestInstanceId")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        H.putLong(state, "evaluationQuestInstanceId", target.evaluationQuestInstanceId)
    }
}
