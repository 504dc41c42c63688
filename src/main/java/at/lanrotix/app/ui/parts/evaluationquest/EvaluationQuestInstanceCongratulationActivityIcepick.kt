/*
 * Writes the three @State fields of EvaluationQuestInstanceCongratulationActivity into a Bundle on
 * save and reads them back on restore. The two ids are stored as Long and the color as Int, each
 * under its field name with the helper's prefix.
 */
package at.lanrotix.app.ui.parts.evaluationquest

import android.os.Bundle

import icepick.Bundler
import icepick.Injector

class `EvaluationQuestInstanceCongratulationActivity$$Icepick`<T : EvaluationQuestInstanceCongratulationActivity> : Injector.Object<T>() {
    companion object {
        private val BUNDLERS = mutableMapOf<String, Bundler<*>>()
        private val H = Injector.Helper("at.lanrotix.app.ui.parts.evaluationquest.EvaluationQuestInstanceCongratulationActivity\$\$Icepick.", BUNDLERS)
    }
    override fun restore(target: T, state: Bundle?) {
        // Nothing is restored without saved state, so the fields keep their current values.
        if (state == null) return
        target.evaluationQuestId = H.getLong(state, "evaluationQuestId")
        target.evaluationQuestInstanceLeveledUpId = H.getLong(state, "evaluationQuestInstanceLeveledUpId")
        target.chapterColor = H.getInt(state, "chapterColor")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        H.putLong(state, "evaluationQuestId", target.evaluationQuestId)
        H.putLong(state, "evaluationQuestInstanceLeveledUpId", target.evaluationQuestInstanceLeveledUpId)
        H.putInt(state, "chapterColor", target.chapterColor)
    }
}
