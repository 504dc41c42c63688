/*
 * Abstract base for evaluation question views that draws a shared header of question text and
 * picture above a subclass's answer layout. Construction injects dependencies, inflates the shared
 * frame and then the subclass layout, and binds the header views. Each assignment to question
 * calls renderQuestion, which overriding subclasses must chain to so the header is drawn.
 * fontSizePx and color read the current question, so they are only usable once it is set.
 */
package at.lanrotix.app.ui.parts.evaluationquestion

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.entity.TextBlock
import at.lanrotix.app.entity.course.FontSize
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionAnswer
import at.lanrotix.app.ui.parts.question.TextBlockView
import at.lanrotix.app.ui.util.popups.ImagePopupFragmentBuilder
import at.lanrotix.app.util.DataUriUtil
import at.lanrotix.app.util.LoggerFactory

import butterknife.BindView
import butterknife.ButterKnife

abstract class BaseEvaluationQuestionView : FrameLayout {
    companion object {
        private val logger = LoggerFactory.getLogger(BaseEvaluationQuestionView::class.java)
    }

    @BindView(R.id.evaluation_question_base_container)
    internal lateinit var questionBaseContainer: ViewGroup
    @BindView(R.id.evaluation_question_image)
    internal lateinit var questionImageView: ImageView
    @BindView(R.id.evaluation_question_text)
    internal lateinit var questionTextView: TextBlockView

    /**
     * Maps the question's FontSize to a pixel dimension resource; it dereferences question with
     * !!, so it must run after question is assigned.
     */
    protected val fontSizePx: Float get() = when (question!!.fontSize) {
        FontSize.MEDIUM -> resources.getDimensionPixelSize(R.dimen.question_text_size_medium)
        FontSize.LARGE -> resources.getDimensionPixelSize(R.dimen.question_text_size_large)
    }.toFloat()

    protected val color: Int get() = question!!.color

    // Walks the context wrappers up to the hosting activity
    private val activity: AppCompatActivity get() {
        var context = context
        while (context is ContextWrapper) {
            if (context is AppCompatActivity) {
                return context
            }
            context = context.baseContext
        }
        // Reached when the wrapper chain ends at a context that is not an AppCompatActivity, so
        // the image popup has no fragment manager to use.
        throw IllegalStateException("Could not get activity for :$context")
    }

    /**
     * Must be assigned a non-null value, because renderQuestion dereferences it; reassigning
     * re-renders the whole header.
     */
    var question: DisplayableEvaluationQuestion? = null
        set(question) {
            field = question
            renderQuestion()
        }

    abstract var result: EvaluationQuestionAnswer?

    @get:LayoutRes
    protected abstract val layout: Int
    protected abstract fun inject(component: ApplicationComponent)

    constructor(context: Context): super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr : Int): super(context, attrs, defStyleAttr) {
        init(context)
    }

    @CallSuper
    protected open fun renderQuestion() {
        val question = this.question!!
        val text = question.question.text
        val picture = question.question.picture

        // The header is hidden only when the text is empty and the picture is absent; otherwise
        // setText and setImage each decide their own visibility.
        if (text.isEmpty() && picture == null) {
            questionBaseContainer.visibility = View.GONE
        } else {
            questionBaseContainer.visibility = View.VISIBLE
            setText(text)
            setImage(picture)
        }
    }

    protected open fun init(context: Context) {
        inject(SquirrelApplication.component)

        // Inflating with a parent attaches to it and returns that parent, so view is this layout
        // itself and the subclass layout is added after the shared frame.
        val view = inflate(context, R.layout.view_question, this) as FrameLayout
        inflate(context, layout, view)
        // Binding must follow both inflations so the annotated fields find their views before any
        // renderQuestion call.
        ButterKnife.bind(this)
    }

    private fun setText(questionText: String) {
        if (questionText.isEmpty()) {
            questionTextView.visibility = View.GONE
        } else {
            questionTextView.visibility = View.VISIBLE
            questionTextView.setBlocks(listOf(TextBlock.fromText(questionText)), fontSizePx)
        }
    }

    private fun setImage(imageUri: String?) {
        // Hidden first so a null uri or a failed decode leaves no stale image from an earlier
        // question.
        this.questionImageView.visibility = View.GONE
        if (imageUri != null) {
            val width = resources.displayMetrics.widthPixels
            val maxHeight = resources.getDimensionPixelSize(R.dimen.question_image_max_height)
            // Decoded to fit the screen width and the max height dimension; a null bitmap keeps
            // the image hidden.
            val image = DataUriUtil.bitmapFromDataUri(imageUri, width, maxHeight)
            if (image != null) {
                this.questionImageView.visibility = View.VISIBLE
                this.questionImageView.setImageBitmap(image)
                this.questionImageView.setOnClickListener {
                    val fragment = ImagePopupFragmentBuilder().build()
                    fragment.imageUri = imageUri
                    // The activity is looked up only at tap time, and the popup gets the original
                    // uri rather than the scaled bitmap.
                    fragment.show(activity.supportFragmentManager, "fragment_question_popup")
                }
            }
        }
    }
}
