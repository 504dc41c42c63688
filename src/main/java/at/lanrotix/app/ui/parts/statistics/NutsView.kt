/*
 * Shows a nut icon, an optional formatted nuts score and an optional multiplier badge with a glow
 * behind it. Each constructor inflates the layout, binds the child views and resets the view to a
 * grey icon with no score and no badge. setNutsScore updates the badge, tints the icon through
 * setColor and then shows or hides the score text. Multiplier turns a lesson state into the badge
 * label.
 */
package at.lanrotix.app.ui.parts.statistics

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.graphics.BlendModeCompat
import at.lanrotix.app.R
import at.lanrotix.app.entity.lesson.LessonStudentStatus
import at.lanrotix.app.service.entity.CourseStatistics
import at.lanrotix.app.ui.util.DrawableUtil
import at.lanrotix.app.ui.util.FormatUtil
import at.lanrotix.app.util.UnexpectedDataException
import butterknife.BindView
import butterknife.ButterKnife

class NutsView: LinearLayout {

    constructor(context: Context) : super(context) {
        // init must run in every constructor, because the lateinit views stay unset until
        // ButterKnife.bind has run.
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    @BindView(R.id.nuts_container)
    lateinit var container: ViewGroup

    @BindView(R.id.nuts_image)
    lateinit var image: ImageView

    @BindView(R.id.nuts_text)
    lateinit var nutsText: TextView

    @BindView(R.id.nuts_multiplier_text)
    lateinit var multiplierText: TextView

    @BindView(R.id.nuts_multiplier_glow)
    lateinit var multiplierGlow: View

    /**
     * The default SRC_IN keeps the drawable's shape and paints it in the given colour.
     */
    fun setColor(@ColorInt color: Int, blendMode: BlendModeCompat = BlendModeCompat.SRC_IN) {
        val drawable = image.drawable
        DrawableUtil.setColorFilterX(drawable, color, blendMode)
    }

    fun setNutsScore(nuts: Float?, @ColorInt color: Int, multiplier: Multiplier) {
        val multiplierString = multiplier.toString()
        this.multiplierText.text = multiplierString
        // Only NONE gives an empty string, so NONE hides the badge, while X2, for example, shows
        // "×2".
        this.multiplierText.visibility = if (multiplierString.isBlank()) View.GONE else View.VISIBLE
        // The glow copies the badge visibility that was just set, so the two always appear
        // together.
        this.multiplierGlow.visibility = multiplierText.visibility
        setColor(color)

        // A null score hides the text instead of showing zero.
        if (nuts != null) {
            val string = context.getString(R.string.statistics_single_nuts_score)
            // The string resource is used as a format pattern with a single argument, the
            // formatted nuts value.
            nutsText.text = String.format(string, FormatUtil.formatNuts(nuts))
            nutsText.visibility = View.VISIBLE
        }
        else nutsText.visibility = View.GONE
    }

    /**
     * Passes the statistic's nuts value on, so a null value there also hides the score.
     */
    fun setNutsScore(statistic: CourseStatistics.ScoreStatistic, @ColorInt color: Int, multiplier: Multiplier) {
        setNutsScore(statistic.nuts, color, multiplier)
    }

    enum class Multiplier {
        NONE, X1, X2, X3, X4;

        override fun toString(): String {
            return when (this) {
                X1 -> "×1"
                X2 -> "×2"
                X3 -> "×3"
                X4 -> "×4"
                NONE -> ""
            }
        }

        companion object {
            @JvmStatic
            fun fromState(state: LessonStudentStatus.State): Multiplier {
                return when (state) {
                    LessonStudentStatus.State.NONE -> NONE
                    LessonStudentStatus.State.BRONZE -> X1
                    LessonStudentStatus.State.SILVER -> X2
                    LessonStudentStatus.State.GOLD -> X3
                    LessonStudentStatus.State.DONE -> X4
                    else -> throw UnexpectedDataException("Unknown state: $state")
                }
            }
        }
    }

    private fun init(context: Context) {
        inflate(context, R.layout.view_nuts, this)
        ButterKnife.bind(this)
        // The starting look is a grey icon with no score and no badge.
        setNutsScore(null, DrawableUtil.getColor(context, R.color.nut_grey), Multiplier.NONE)
    }

}
