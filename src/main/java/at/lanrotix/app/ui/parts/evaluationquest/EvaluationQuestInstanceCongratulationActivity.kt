/*
 * Hosts the congratulation fragment shown after an evaluation quest instance. beforeFragment
 * copies the quest id, the leveled-up instance id and the chapter color from intent extras into
 * Icepick @State fields, then tints the toolbar with that color. buildFragment passes the same
 * three values to the fragment builder.
 */
package at.lanrotix.app.ui.parts.evaluationquest

import android.view.MenuItem

import androidx.core.content.ContextCompat

import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.ui.parts.ContainerActivity
import at.lanrotix.app.ui.parts.lesson.LessonUIUtil

import icepick.State

import kotlin.jvm.JvmField

class EvaluationQuestInstanceCongratulationActivity : ContainerActivity<EvaluationQuestInstanceCongratulationFragment>() {

    companion object {
        val EXTRA_EVALUATION_QUEST_ID = "evaluation_quest_id"
        val EXTRA_EVALUATION_QUEST_INSTANCE_LEVELED_UP_ID = "evaluation_quest_instance_leveled_up_id"
        val EXTRA_CHAPTER_COLOR = "chapter_color"
    }

    @JvmField
    @State
    var evaluationQuestId: Long = -1

    @JvmField
    @State
    var evaluationQuestInstanceLeveledUpId: Long = -1

    @JvmField
    @State
    var chapterColor: Int = -1

    override fun beforeFragment() {
        super.beforeFragment()

        evaluationQuestInstanceLeveledUpId = intent.getLongExtra(EXTRA_EVALUATION_QUEST_INSTANCE_LEVELED_UP_ID, -1)
        evaluationQuestId = intent.getLongExtra(EXTRA_EVALUATION_QUEST_ID, -1)
        // Without a chapter color extra, the app's primary color is used; the two ids default to
        // -1.
        chapterColor = intent.getIntExtra(EXTRA_CHAPTER_COLOR, ContextCompat.getColor(this, R.color.primary))

        LessonUIUtil.setToolbarColor(this, chapterColor)
    }

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    override fun buildFragment(): EvaluationQuestInstanceCongratulationFragment {
        // Arguments are positional: color first, then quest id, then leveled-up instance id.
        return EvaluationQuestInstanceCongratulationFragmentBuilder(
                chapterColor,
                evaluationQuestId,
                evaluationQuestInstanceLeveledUpId
        ).build()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button closes this screen.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
