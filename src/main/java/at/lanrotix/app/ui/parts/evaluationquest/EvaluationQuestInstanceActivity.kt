/*
 * Hosts EvaluationQuestInstanceFragment for one evaluation quest instance whose id arrives as an
 * intent extra. beforeFragment stores that id and styles the toolbar from the instance's category
 * color and title. If the instance cannot be found, it finishes the activity instead.
 * buildFragment hands the stored id to the fragment builder, so it depends on that field having
 * been set. The id is an Icepick @State field, saved and restored through the matching Icepick
 * class.
 */
package at.lanrotix.app.ui.parts.evaluationquest

import android.view.MenuItem

import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.service.local.UIEvaluationQuestInstanceService
import at.lanrotix.app.ui.parts.ContainerActivity
import at.lanrotix.app.ui.parts.lesson.LessonUIUtil
import at.lanrotix.app.util.LoggerFactory

import icepick.State

import javax.inject.Inject

import kotlin.jvm.JvmField

class EvaluationQuestInstanceActivity : ContainerActivity<EvaluationQuestInstanceFragment>() {

    companion object {
        val EXTRA_EVALUATION_QUEST_INSTANCE_ID = "evaluation_quest_instance_id"
        private val logger = LoggerFactory.getLogger(EvaluationQuestInstanceActivity::class.java)
    }

    @JvmField
    @State
    var evaluationQuestInstanceId: Long = -1

    @Inject
    lateinit var uiEvaluationQuestInstanceService: UIEvaluationQuestInstanceService

    override fun beforeFragment() {
        super.beforeFragment()

        evaluationQuestInstanceId = intent.getLongExtra(EXTRA_EVALUATION_QUEST_INSTANCE_ID, -1)

        uiEvaluationQuestInstanceService
            .findById(evaluationQuestInstanceId)
            .ifPresentOrElse({
                LessonUIUtil.setToolbarColor(this, it.category.color)
                // supportActionBar!! throws if the activity has no action bar.
                supportActionBar!!.title = it.evaluationQuestInstance.title
            }, {
                logger.error("Evaluation quest instance with id $evaluationQuestInstanceId not found")
                finish()
            })

    }

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    override fun buildFragment(): EvaluationQuestInstanceFragment {
        return EvaluationQuestInstanceFragmentBuilder(evaluationQuestInstanceId).build()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button closes this screen instead of navigating to a parent.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

}
