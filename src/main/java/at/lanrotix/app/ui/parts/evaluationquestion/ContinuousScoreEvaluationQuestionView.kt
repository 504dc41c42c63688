/*
 * Lets the user pick a score from 0 to 1 with a seek bar whose progress runs from 0 to 100.
 * Setting result or selectedScore moves the seek bar, and releasing the thumb turns its progress
 * back into a score with two decimals. With no score the thumb sits at the midpoint, but result
 * stays null until the user releases the thumb. Thumb and track are tinted with the question color
 * on each render.
 */
package at.lanrotix.app.ui.parts.evaluationquestion

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

import androidx.core.graphics.BlendModeCompat

import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionAnswer
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionAnswer.ContinuousScoreAnswer
import at.lanrotix.app.service.local.EvaluationQuestionService
import at.lanrotix.app.ui.util.DrawableUtil

import java.math.BigDecimal
import java.math.RoundingMode

class ContinuousScoreEvaluationQuestionView : BaseEvaluationQuestionView {
    lateinit var evaluationQuestionService: EvaluationQuestionService

    override val layout: Int get() = R.layout.evaluation_question_continuous_score

    /**
     * Null means unanswered; the setter moves the seek bar to match.
     */
    private var selectedScore: BigDecimal? = null
        set(score) {
            field = score
            applySelectedScore()
        }

    override var result: EvaluationQuestionAnswer?
        get() = selectedScore?.let { ContinuousScoreAnswer(it) }
        set(result) {
            val score = if (result == null) {
                null
            } else {
                // Any answer type other than ContinuousScoreAnswer is rejected; null clears the
                // selection.
                if (result !is ContinuousScoreAnswer) throw IllegalStateException("Check failed.")
                result.score
            }
            this.selectedScore = score
            applySelectedScore()
        }

    /**
     * Context and attrs are force-unwrapped, so passing null throws a NullPointerException.
     */
    constructor(context: Context?): super(context!!)
    constructor(context: Context?, attrs: AttributeSet?): super(context!!, attrs!!)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr : Int): super(context!!, attrs!!, defStyleAttr)

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    private fun applySelectedScore() {
        // Built from a string so the default is exactly 0.5; 0.5 times 100 gives progress 50, and
        // toInt truncates, so 0.257 would give 25.
        val score = selectedScore ?: BigDecimal(0.5.toString())
        val percent = score.multiply(BigDecimal.valueOf(100))

        findViewById<SeekBar>(R.id.evaluation_question_continuous_score_score).progress = percent.toInt()
    }

    override fun renderQuestion() {
        super.renderQuestion()
        // Max is set before applySelectedScore runs, so the progress derived from a score of 0 to
        // 1 stays within 0 to 100.
        findViewById<SeekBar>(R.id.evaluation_question_continuous_score_score).max = 100
        DrawableUtil.setColorFilterX(findViewById<SeekBar>(R.id.evaluation_question_continuous_score_score).thumb, color, BlendModeCompat.SRC_IN)
        DrawableUtil.setColorFilterX(findViewById<SeekBar>(R.id.evaluation_question_continuous_score_score).progressDrawable, color, BlendModeCompat.SRC_IN)

        this.findViewById<SeekBar>(R.id.evaluation_question_continuous_score_score).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                //noop
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // noop
            }

            // Only a finished drag records a score; progress 37 becomes 0.37 and 100 becomes 1.00,
            // with a scale of 2 rounded down.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                this@ContinuousScoreEvaluationQuestionView.selectedScore =
                    seekBar.progress.toBigDecimal().divide(BigDecimal.valueOf(100), 2, RoundingMode.FLOOR)
            }
        })

        // Reapplies the current score after max and listener are set, so a score set before this
        // render shows correctly.
        applySelectedScore()
    }
}
