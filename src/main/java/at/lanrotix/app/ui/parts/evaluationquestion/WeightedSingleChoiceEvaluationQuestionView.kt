package at.lanrotix.app.ui.parts.evaluationquestion

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.widget.CompoundButtonCompat
import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.entity.TextBlock
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionAnswer
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionContent
import at.lanrotix.app.service.local.EvaluationQuestionService
import at.lanrotix.app.ui.parts.question.TextBlockView
import butterknife.BindView

class WeightedSingleChoiceEvaluationQuestionView : BaseEvaluationQuestionView {

    @BindView(R.id.evaluation_question_weighted_single_choice_root)
    lateinit var root: ViewGroup

    @BindView(R.id.evaluation_question_weighted_single_choice_answers)
    lateinit var answerContainer: LinearLayout

    lateinit var evaluationQuestionService: EvaluationQuestionService

    /**
     * Every assignment re-syncs all checkboxes, so the view state always follows this value.
     */
    private var selectedChoice: String? = null
        set(value) {
            field = value
            applySelectedChoice()
        }

    private var choiceToCheckbox: MutableMap<String, CheckBox>? = null

    override val layout: Int get() = R.layout.evaluation_question_weighted_single_choice

    /* constructors */

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs!!)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context!!, attrs!!, defStyleAttr)

    override var result: EvaluationQuestionAnswer?
    get() {
        // Null while nothing is selected, so an untouched or cleared question reports no answer.
        return selectedChoice?.let {EvaluationQuestionAnswer.WeightedSingleChoiceAnswer(it) }
    }

    set(result) {
        // Any other answer type throws IllegalStateException; null clears the selection.
        check(result == null || result is EvaluationQuestionAnswer.WeightedSingleChoiceAnswer)
        val weightedResult = result as EvaluationQuestionAnswer.WeightedSingleChoiceAnswer?

        selectedChoice = weightedResult?.choice
        applySelectedChoice()
    }

    private fun applySelectedChoice() {
        // choiceToCheckbox is null until renderQuestion runs, so selecting or restoring a result
        // before rendering throws.
        for ((choiceId, checkbox) in choiceToCheckbox!!) {
            checkbox.isChecked = choiceId == selectedChoice
        }
    }

    override fun renderQuestion() {
        super.renderQuestion()

        // The map is rebuilt on each render and filled by addAnswerViews.
        choiceToCheckbox = mutableMapOf()

        val choices = (question!!.question.content as EvaluationQuestionContent.WeightedSingleChoice).choices

        // Sorting by orderRank with id breaking ties keeps the order stable, e.g.
        // (2,a),(1,b),(1,a) becomes (1,a),(1,b),(2,a).
        choices.sortedWith(compareBy({ it.orderRank }, { it.id })).let { addAnswerViews(it) }
        // Checks the box of a selection restored before this render, now that the checkboxes
        // exist.
        applySelectedChoice()
    }

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    /**
     * Dynamically adds a checkbox view to the UI for each of the supplied choices.
     *
     * @param[choices] Sorted list of [Choice] items to add.
     */
    private fun addAnswerViews(choices: List<EvaluationQuestionContent.WeightedSingleChoice.Choice>) {
        for ((index, choice) in choices.withIndex()) {
            // Create composite view that stores the layout for the answer row.
            LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // Create and add the checkbox itself.
                val checkbox = AppCompatCheckBox(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also { it.gravity = Gravity.CENTER_VERTICAL }

                    tintCheckbox(this)
                    // fontSizePx is already in pixels, so COMPLEX_UNIT_PX keeps it from being
                    // scaled again.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizePx)
                }
                addView(checkbox)
                // The click goes through selectedChoice rather than the checkbox's own toggle, so
                // the setter then overwrites every box and only one stays checked.
                checkbox.setOnClickListener { toggleChoice(choice) }

                // Create and add the label next to the checkbox.
                val textBlockView = TextBlockView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also { it.gravity = Gravity.CENTER_VERTICAL }

                    setBlocks(listOf(TextBlock.fromText(choice.text)), fontSizePx)
                    // The label reacts only while the checkbox is clickable, so disabling the
                    // checkbox disables its label too.
                    setOnClickListener { if (checkbox.isClickable) toggleChoice(choice) }
                }
                addView(textBlockView)

                // Add composite layout to the multiple choice answer container of this view.
                answerContainer.addView(this)

                // Bookkeeping for the view entry.
                choiceToCheckbox!![choice.id] = checkbox
            }

            // Dividers go only between rows, e.g. three choices get two dividers.
            if (index < choices.lastIndex) {
                addDivider(answerContainer)
            }
        }
    }

    /**
     * Toggles the supplied [choice].
     * Deactivates all other choices so that only one is selected.
     *
     * @param[choice] Choice to toggle.
     */
    private fun toggleChoice(choice: EvaluationQuestionContent.WeightedSingleChoice.Choice) {
        // Clicking the selected choice again clears it, so getResult then returns null.
        selectedChoice = if (selectedChoice != choice.id) {
            choice.id
        } else {
            null
        }
    }

    /**
     * Adds a horizontal divider line to the supplied [root] layout.
     *
     * @param[root] Layout to add the divider to.
     */
    private fun addDivider(root: LinearLayout) {
        // With a non-null root, inflate attaches the divider to that root directly.
        LayoutInflater.from(context).inflate(R.layout.mc_divider, root)
    }

    /**
     * Tints the checkbox box to the [color].
     *
     * @param[cb] The checkbox to apply the tint to.
     */
    private fun tintCheckbox(cb: CheckBox, color: Int = this.color) {
        // valueOf gives one color for every state, so checked and unchecked boxes share the tint.
        val stateList = ColorStateList.valueOf(color)
        CompoundButtonCompat.setButtonTintList(cb, stateList)
    }
}
