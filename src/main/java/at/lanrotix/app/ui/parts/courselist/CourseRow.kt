/*
 * Shows one course as a list row. The constructor inflates the row layout and binds its child
 * views, and setCourse then copies a UICourse into them. setCourse decodes the picture, fills the
 * texts, and shows the ready, deadline and medal badges from their counts. It also sizes the score
 * bar and picks a ribbon by course type. A final step can hide every progress widget, so it has to
 * run after the badge logic.
 */
package at.lanrotix.app.ui.parts.courselist

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import at.lanrotix.app.R
import at.lanrotix.app.entity.course.CourseType
import at.lanrotix.app.entity.ui.UICourse
import at.lanrotix.app.ui.parts.course.DeadlineIndicator
import at.lanrotix.app.ui.parts.course.DeadlineIndicatorView
import at.lanrotix.app.ui.util.FormatUtil
import at.lanrotix.app.util.DataUriUtil
import at.lanrotix.app.util.data.Maybe

import butterknife.BindView
import butterknife.ButterKnife

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar

class CourseRow @JvmOverloads constructor(
		context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
	: LinearLayout(context, attrs, defStyleAttr) {

	/**
	 * ButterKnife fills these lateinit fields in init, and reading one before binding throws
	 * UninitializedPropertyAccessException.
	 */
	@BindView(R.id.row_course_card_main) internal lateinit var main: ViewGroup
	@BindView(R.id.row_course_title) internal lateinit var title: TextView
	@BindView(R.id.row_course_subtitle) internal lateinit var subtitle: TextView
	@BindView(R.id.row_course_icon) internal lateinit var icon: ImageView
	@BindView(R.id.row_course_ribbon_background) internal lateinit var ribbonBackground: View
	@BindView(R.id.row_course_ribbon_strikethrough) internal lateinit var ribbonStrikethrough: View
	@BindView(R.id.row_course_ribbon) internal lateinit var ribbon: View
	@BindView(R.id.row_course_ribbon_text) internal lateinit var ribbonText: TextView

	@BindView(R.id.row_course_scorebar) internal lateinit var scorebar: RoundCornerProgressBar
	@BindView(R.id.row_course_medal) internal lateinit var medalImage: ImageView

	@BindView(R.id.row_course_ready) internal lateinit var ready: ViewGroup
	@BindView(R.id.row_course_ready_text) internal lateinit var readyText: TextView
	@BindView(R.id.row_course_nuts_text) internal lateinit var nutsText: TextView
	@BindView(R.id.row_course_nuts) internal lateinit var nuts: ViewGroup
	@BindView(R.id.row_course_deadlines_icon) internal lateinit var deadlinesIcon: DeadlineIndicatorView
	@BindView(R.id.row_course_deadlines_text) internal lateinit var deadlinesText: TextView
	@BindView(R.id.row_course_deadlines) internal lateinit var deadlines: ViewGroup

	init {
		init(context)
	}

	fun setCourse(course: UICourse) {
		// bind chains the optional picture string into a decode step, so an absent picture, or one
		// bitmapFromDataUri cannot decode, gives an empty result.
		val bitmap = course.picture.bind { p: String -> Maybe.ofNullable(DataUriUtil.bitmapFromDataUri(p)) }
		if (bitmap.isPresent()) {
			icon.setBackgroundResource(android.R.color.transparent)
			icon.setImageBitmap(bitmap.get())
		} else {
			// Clearing to transparent keeps a reused row from showing the previous course's icon.
			icon.setImageResource(android.R.color.transparent)
		}

		title.text = course.title
		subtitle.text = course.publisher

		val readyToDo = course.readyLessonCount
		val lessonStats = course.courseStatistics.lessonStatistics
		// Passed and upcoming incomplete deadlines are summed, so 2 passed and 1 upcoming shows 3,
		// and the icon uses the upcoming indicator either way.
		val deadlinesCount = lessonStats.incompletePassedDeadlineCount + lessonStats.incompleteUpcomingDeadlineCount

		nutsText.text = FormatUtil.formatNuts(course.collectedNuts) + "/" + FormatUtil.formatNuts(course.maximumNuts)

		if (readyToDo > 0) {
			readyText.text = readyToDo.toString()
			ready.visibility = VISIBLE
		} else {
			ready.visibility = GONE
		}

		if (deadlinesCount > 0) {
			deadlinesText.text = deadlinesCount.toString()
			deadlines.visibility = VISIBLE
			deadlinesIcon.deadlineIndicator = DeadlineIndicator.INCOMPLETE_UPCOMING
		} else {
			deadlines.visibility = GONE
		}

		if (course.isComplete) {
			medalImage.visibility = VISIBLE
		} else {
			medalImage.visibility = GONE
		}

		//bar start
		val score = course.courseStatistics.scoreStatistics.actual.score
		//should be max score
		val scoreMax = course.courseStatistics.scoreStatistics.maximum.score

		scorebar.setMax(scoreMax)
		scorebar.setProgress(score)
		//bar end

		val ribbonContent: Triple<String, Boolean, Int>? = when (course.type) {
			// The Triple holds the ribbon text, whether to show the strikethrough, and the
			// background colour; null means this type gets no ribbon.
			CourseType.PREVIEW -> Triple(context.getString(R.string.ribbon_preview), false, ContextCompat.getColor(context, R.color.ribbon_preview))
			CourseType.LOCAL_DEMO -> null
			CourseType.STORE_DEMO -> Triple(context.getString(R.string.ribbon_demo), false, ContextCompat.getColor(context, R.color.ribbon_demo))
			CourseType.STORE_FREE -> null
			CourseType.STORE_PAID -> null
			// A class course shows its class name, or empty text when none is set, and an inactive
			// class adds the strikethrough and its own colour.
			CourseType.CLASS -> {
				val className = course.className.orElse("")
				if (course.courseStatus.isClassActive) {
					Triple(className, false, ContextCompat.getColor(context, R.color.ribbon_class))
				} else {
					Triple(className, true, ContextCompat.getColor(context, R.color.ribbon_class_not_active))
				}
			}
		}

		ribbonText.text = ribbonContent?.first ?: ""
		ribbonStrikethrough.visibility = if (ribbonContent?.second == true) VISIBLE else GONE
		// With no ribbon the colour falls back to 0, a fully transparent colour int, and the
		// ribbon is hidden just below.
		ribbonBackground.setBackgroundColor(ribbonContent?.third ?: 0)
		ribbon.visibility = when {
			ribbonContent == null -> GONE
			else -> VISIBLE
		}

		// This step overrides the badge checks above. With progress off, every progress widget is
		// hidden. With it on, the ready, deadlines and medal containers keep the visibility their
		// counts chose.
		if (!course.showProgress) {
			nuts.visibility = GONE
			nutsText.visibility = GONE

			ready.visibility = GONE
			readyText.visibility = GONE

			deadlines.visibility = GONE
			deadlinesText.visibility = GONE
			deadlinesIcon.visibility = GONE

			medalImage.visibility = GONE

			scorebar.visibility = GONE
		} else {
			nuts.visibility = VISIBLE
			nutsText.visibility = VISIBLE
			readyText.visibility = VISIBLE
			deadlinesText.visibility = VISIBLE
			deadlinesIcon.visibility = VISIBLE
			scorebar.visibility = VISIBLE
		}

		invalidate()
	}

	/**
	 * Inflates row_course with this view as parent, then binds the annotated fields; it runs from
	 * the init block, so the fields exist before setCourse.
	 */
	private fun init(context: Context) {
		inflate(context, R.layout.row_course, this)
		ButterKnife.bind(this)
	}
}
