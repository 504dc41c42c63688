/*
 * Shows a question's shared header (text blocks, an optional image and optional audio) above a
 * layout that each subclass supplies. Both layouts are inflated into this view and bound with
 * ButterKnife. Each assignment to question renders the header again, and each part is shown or
 * hidden by what the question carries. Font size and color are taken from the current question.
 * Subclasses provide the layout id and the injection step, and lockQuestion stops audio playback.
 */
package at.lanrotix.app.ui.parts.question

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.entity.TextBlock
import at.lanrotix.app.entity.course.FontSize
import at.lanrotix.app.entity.question.Question
import at.lanrotix.app.entity.ui.DisplayableQuestion
import at.lanrotix.app.entity.ui.imageToDisplay
import at.lanrotix.app.ui.util.popups.ImagePopupFragmentBuilder
import at.lanrotix.app.util.DataUriUtil
import at.lanrotix.app.util.LoggerFactory

import butterknife.BindView
import butterknife.ButterKnife

/**
 * Subclasses must supply layout and inject, because init calls both while the view is being
 * constructed.
 */
abstract class BaseQuestionView<QUESTION : Question> : FrameLayout, QuestionView<QUESTION> {

    companion object {

        private val logger = LoggerFactory.getLogger(BaseQuestionView::class.java)
    }

    @BindView(R.id.fragment_question_base_container)
    internal lateinit var questionBaseContainer: ViewGroup

    @BindView(R.id.question_text)
    internal lateinit var questionTextView: TextBlockView

    @BindView(R.id.question_image)
    internal lateinit var questionImageView: ImageView

    @BindView(R.id.question_audio)
    internal lateinit var questionAudioView: QuestionAudioPlayerView

    /**
     * Each assignment renders at once, so the views must already be bound, which the constructors
     * do; renderQuestion and the size and color getters dereference it, so only non-null values
     * should be assigned.
     */
    var question: DisplayableQuestion<out QUESTION>? = null
        set (value) {
            field = value
            renderQuestion()
        }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    /**
     * Turns the question's FontSize into pixels from dimension resources; MEDIUM and LARGE are the
     * only cases, so the when needs no else branch.
     */
    protected val fontSizePx: Float
        get() = when (question!!.fontSize) {
            FontSize.MEDIUM -> resources.getDimensionPixelSize(R.dimen.question_text_size_medium)
            FontSize.LARGE -> resources.getDimensionPixelSize(R.dimen.question_text_size_large)
        }.toFloat()
    protected val color: Int
        get() = QuestionUtil.getColor(context, question)

    /**
     * A view's context can wrap the activity, so this follows baseContext one step at a time until
     * it meets an AppCompatActivity, and throws if the chain ends without one.
     */
    private val activity: AppCompatActivity
        get() {
            var context = context
            while (context is ContextWrapper) {
                if (context is AppCompatActivity) {
                    return context
                }
                context = context.baseContext
            }
            throw IllegalStateException("Could not get activity for :$context")
        }

    /**
     * Layout resource id that init inflates inside the shared question layout.
     */
    protected abstract val layout: Int

    protected open fun renderQuestion() {
        val question = question!!

        val questionText = question.question.text
        val image = question.imageToDisplay.orNull()
        val audioUrl = question.question.audioUrl.orNull()

        // Empty text, no image and no audio hide the whole header and skip the setters; if any one
        // is present, each setter decides whether its own part is visible.
        if (questionText.isEmpty() && image == null && audioUrl == null) {
            questionBaseContainer.visibility = View.GONE
        } else {
            questionBaseContainer.visibility = View.VISIBLE
            setText(questionText)
            setImage(image)
            setAudioUrl(audioUrl)
        }
    }

    /**
     * Stops audio so a locked question no longer plays sound.
     */
    override fun lockQuestion() {
        questionAudioView.stop()
    }

    protected open fun init(context: Context) {
        // Injection runs before inflation, so injected fields are set before any child view is
        // built.
        inject(SquirrelApplication.component)
        // The shared question layout and then the subclass layout are inflated into this view
        // (inflate returns the root it attaches to), and only then does ButterKnife bind, so fields
        // from both layouts resolve.
        val root = View.inflate(context, R.layout.view_question, this) as FrameLayout
        View.inflate(context, layout, root)

        ButterKnife.bind(this)
    }

    protected abstract fun inject(component: ApplicationComponent)

    /**
     * An empty block list hides the text view; otherwise the blocks are laid out at the question's
     * font size.
     */
    private fun setText(text: List<TextBlock>) {
        if (text.isEmpty()) {
            questionTextView.visibility = View.GONE
        } else {
            questionTextView.visibility = View.VISIBLE
            questionTextView.setBlocks(text, fontSizePx)
        }
    }

    private fun setImage(image: String?) {
        // Hidden first, so a missing image or a data URI that fails to decode leaves no picture
        // from an earlier render.
        questionImageView.visibility = View.GONE
        if (image != null) {
            // Screen width and the max image height dimension are passed to the decoder as limits.
            val bitmap = DataUriUtil.bitmapFromDataUri(image, resources.displayMetrics.widthPixels,
                    resources.getDimensionPixelSize(R.dimen.question_image_max_height))
            if (bitmap != null) {
                questionImageView.visibility = View.VISIBLE
                questionImageView.setImageBitmap(bitmap)
                questionImageView.setOnClickListener {
                    val fragment = ImagePopupFragmentBuilder().build()
                    // The popup gets the original data URI, not the scaled bitmap, and the
                    // activity is looked up only when the image is tapped.
                    fragment.setImageUri(image)
                    fragment.show(activity.supportFragmentManager, "fragment_question_popup")
                }

            }
        }
    }

    private fun setAudioUrl(audioUrl: String?) {
        questionAudioView.visibility = View.GONE
        // The controls take the current question's color on every render, whether or not it has
        // audio.
        questionAudioView.color = color
        if (audioUrl != null) {
            questionAudioView.visibility = View.VISIBLE
            questionAudioView.audioUrl = audioUrl
        }
    }
}
