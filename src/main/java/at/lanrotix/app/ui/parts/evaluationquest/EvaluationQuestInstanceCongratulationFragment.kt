/*
 * Builds the results screen for an evaluation quest. It draws a radar chart whose axes are the
 * quest's distinct, non-empty evaluation domains in alphabetical order, with one filled dataset
 * per instance holding its latest attempt scores, oldest first. The domain list is shared by the
 * datasets and the chart marker, so an axis index maps to its domain name. When the local course
 * has a usable self-assessment picture, the picture is shown with speech-bubble text built from
 * the last one or two attempts. A missing quest is logged and reported to analytics, and the
 * activity finishes.
 */
package at.lanrotix.app.ui.parts.evaluationquest

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.databinding.EvaluationQuestInstanceCongratulationsBinding
import at.lanrotix.app.entity.evaluationquest.EvaluationQuest
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.local.CourseService
import at.lanrotix.app.service.local.EvaluationQuestService
import at.lanrotix.app.service.local.EvaluationQuestionService
import at.lanrotix.app.service.local.FullEvaluationQuestInstanceAttempt
import at.lanrotix.app.service.local.UIEvaluationQuestInstanceService
import at.lanrotix.app.ui.parts.BaseFragment
import at.lanrotix.app.ui.parts.course.CourseActivity
import at.lanrotix.app.ui.util.ColorUtil
import at.lanrotix.app.ui.util.MissingEntityException
import at.lanrotix.app.ui.util.TimeFormatUtil
import at.lanrotix.app.ui.util.formatEvaluationScore
import at.lanrotix.app.util.DataUriUtil
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.data.Maybe
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.math.max

/**
 * Drops domains equal to the empty string; names made only of spaces are kept.
 */
private fun filterEvaluationDomainsForDisplay(domains: Set<String>): Set<String> {
    return domains.filter { it != "" }.toSet()
}

/**
 * Adds one entry per domain, in the order of domains, so entry i lines up with the axis whose
 * label the marker takes from domains[i]. scores.getValue throws NoSuchElementException when a
 * domain has no score in the map.
 */
private fun makeDataset(context: Context,
                domains: List<String>,
                color: Int,
                scores: Map<String, BigDecimal>,
                attempt: FullEvaluationQuestInstanceAttempt): RadarDataSet {
    val entries = mutableListOf<RadarEntry>()
    for (evaluationDomain in domains)
        entries.add(RadarEntry(scores.getValue(evaluationDomain).toFloat()))

    // a radar chart needs at least three axes
    while (entries.size < 3) {
        entries.add(RadarEntry(0f))
    }

    val dataSet = RadarDataSet(entries, null)
    dataSet.color = color
    dataSet.fillColor = color
    dataSet.setDrawFilled(true)
    // Point values are drawn as empty text; scores appear only through the y-axis labels.
    dataSet.setValueFormatter(object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return ""
        }
    })

    // The legend entry for this dataset is the attempt's timestamp in the coarse date-time format.
    dataSet.label = TimeFormatUtil.coarseDateTimeFormatter(context).print(attempt.evaluationQuestInstanceAttempt.timestamp)

    return dataSet
}

@FragmentWithArgs
class EvaluationQuestInstanceCongratulationFragment : BaseFragment() {
    private var _binding: EvaluationQuestInstanceCongratulationsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it after _binding is cleared
     * throws.
     */
    private val binding get() = _binding!!

    @Inject internal lateinit var courseService: CourseService
    @Inject internal lateinit var analytics: Analytics
    @Inject internal lateinit var evaluationQuestionService: EvaluationQuestionService
    @Inject internal lateinit var evaluationQuestService: EvaluationQuestService
    @Inject internal lateinit var uiEvaluationQuestInstanceService: UIEvaluationQuestInstanceService

    /**
     * Set through the FragmentArgs builder. exitToCourse treats a negative
     * evaluationQuestInstanceLeveledUpId as no level-up.
     */
    @Arg
    var evaluationQuestId: Long = -1
    @Arg
    var evaluationQuestInstanceLeveledUpId: Long = -1
    @Arg
    var chapterColor: Int = -1

    private lateinit var evaluationQuest: EvaluationQuest
    /**
     * Each latest attempt paired with its domain-to-score map, sorted by attempt timestamp so the
     * last element is the newest.
     */
    private lateinit var attempts: List<Pair<FullEvaluationQuestInstanceAttempt, Map<String, BigDecimal>>>
    private var domains: List<String> = listOf()

    override fun getLayout() = R.layout.evaluation_quest_instance_congratulations

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EvaluationQuestInstanceCongratulationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun afterCreateView(v: View) {
        try {
            evaluationQuest = evaluationQuestService.findById(evaluationQuestId)
                .orElseThrow { MissingEntityException("Missing local evaluation quest") }
            // Duplicates collapse in the Set before empty names are removed and the rest are
            // sorted.
            domains = evaluationQuestionService.findByEvaluationQuestId(evaluationQuest.id!!).map{ it.evaluationDomain }.toSet().let(::filterEvaluationDomainsForDisplay).sortedBy { it }

            // Instances without a latest attempt are skipped. An instance with an attempt must
            // have evaluationDomainToScore, because !! throws otherwise.
            attempts = uiEvaluationQuestInstanceService.findByEvaluationQuestId(evaluationQuest.id!!)
                .mapNotNull { inst -> inst.latestAttempt?.let { Pair(
                    it,
                    inst.evaluationDomainToScore!!
                ) } }
                .sortedBy { it.first.evaluationQuestInstanceAttempt.timestamp }

            // Hue shifts are index / attempts.size: with three attempts they are 0, 1/3 and 2/3,
            // so the oldest gets shift 0.
            val primaryColor = ContextCompat.getColor(requireContext(), R.color.primary)
            // Each attempt gets its own hue, spread evenly from the primary color
            val dataSets = attempts.mapIndexed{ index, attempt ->
                    makeDataset(
                        requireContext(),
                        domains,
                        ColorUtil.shiftHue(
                            primaryColor,
                            index.toFloat() / attempts.size
                        ),
                        attempt.second,
                        attempt.first
                    )
                }

            val chart = binding.evaluationQuestInstanceCongratulationsChart
            chart.data = RadarData((dataSets)).also{ set -> set.setValueTextSize(14f) }
            chart.setDrawMarkers(true)
            // The marker ignores the entry value and draws only the domain name of the highlighted
            // axis, at the touch point with no offset.
            chart.marker = object : IMarker{
                private lateinit var highlight: Highlight
                private lateinit var entry: Entry


                override fun getOffset(): MPPointF = MPPointF.getInstance(0f, 0f)

                override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float) =
                    getOffset()


                override fun refreshContent(e: Entry, highlight: Highlight) {
                    entry = e
                    this.highlight = highlight
                }

                override fun draw(canvas: Canvas, posX: Float, posY: Float) {
                    // The axis index comes from highlight.x. Padded axes beyond the real domains
                    // have no name, so nothing is drawn for them.
                    val label: String = domains.getOrNull(highlight.x.toInt()) ?: return
                    val paint = Paint().also{
                        it.flags = Paint.ANTI_ALIAS_FLAG
                        it.style = Paint.Style.FILL
                        it.color = Color.BLACK
                        it.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, chart.resources.displayMetrics)
                        // Integer thirds of the canvas width pick the alignment. With width 900,
                        // posX 650 gives RIGHT, 400 gives CENTER and 100 gives LEFT, so labels
                        // near an edge extend toward the middle.
                        it.textAlign = if (posX >= 2 * canvas.width / 3) Paint.Align.RIGHT else if (posX >= 1 * canvas.width / 3) Paint.Align.CENTER else Paint.Align.LEFT
                    }
                    canvas.drawText(label, posX, posY, paint)
                }
            }
            chart.isHighlightPerTapEnabled = true
            // The radial axis is fixed to 0..1 with five labels formatted by
            // formatEvaluationScore.
            chart.yAxis.also {
                it.setLabelCount(5)
                it.axisMinimum = 0f
                it.axisMaximum = 1f
                it.valueFormatter = object: ValueFormatter() {
                    override fun getFormattedValue(value: Float): String = formatEvaluationScore(value)
                }
            }
            // Axis labels are blank; domain names appear only through the marker.
            chart.xAxis.also {
                it.textSize = 14f
                it.valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float) = ""

                }
                it.xOffset = 10f
                it.yOffset = 10f
            }
            chart.isRotationEnabled = false
            chart.legend.isEnabled = true
            chart.description = null
        } catch (e: MissingEntityException) {
            // Only MissingEntityException is caught here. Returning leaves the back button and
            // mascot unset.
            logger.error("Missing entity", e)
            analytics.logException(e)
            requireActivity().finish()
            return
        }

        // The click handler uses evaluationQuest, which is set only when the try block succeeded.
        binding.evaluationQuestInstanceCongratulationsBack.setOnClickListener { exitToCourse() }

        binding.mascotSpeechBubbleTitle.setTextColor(chapterColor)
        binding.evaluationQuestInstanceCongratulationsBack.background.setTint(chapterColor)

        // Looked up by the quest's course remote id; without a local course, the bottom section is
        // hidden.
        val course =
            courseService.findByRemoteId(evaluationQuest.courseKey.remoteId)
        if (course != null) {
            binding.bottomSection.visibility = View.VISIBLE

            // A picture that is absent, or that DataUriUtil cannot turn into a bitmap, gives an
            // empty Maybe.
            val icon: Maybe<Bitmap> = course.selfAssessmentPicture.bind { dataUri: String ->
                Maybe.ofNullable(
                    DataUriUtil.bitmapFromDataUri(
                        dataUri
                    )
                )
            }

            if (!icon.isPresent()) {
                binding.mascot.visibility = View.GONE
            } else {
                binding.mascot.setBackgroundResource(android.R.color.transparent)
                binding.mascot.setImageBitmap(icon.get())

                // The speech bubble is filled only when the picture is shown.
                setSpeechBubble()
            }
        } else {
            binding.bottomSection.visibility = View.GONE
        }
    }

    /**
     * Writes the mascot text from the newest one or two attempts. Each attempt's scores are
     * reduced to positive domains, sorted by score descending and, through the stable sorts, by
     * name within equal scores. Example: {a:0.5, b:0.8, c:0.5, d:0} gives b, a, c.
     */
    private fun setSpeechBubble() {
        // Positive domain scores of the last two attempts, best first
        val lastAttempts = attempts.subList(max(0, attempts.size - 2), attempts.size).map { att -> att.second.toList().filter{it.second > BigDecimal.ZERO}.sortedBy { it.first }.sortedByDescending { it.second } }

        // lastAttempts above is empty in this case too, so the early return comes before any
        // last() call.
        if (attempts.isEmpty()) return
        // The title and course name come from the newest attempt's instance and the local course.
        // The .get() and !! calls assume both exist, and the caller has already checked for the
        // course.
        val evalInstanceId = attempts.subList(max(0, attempts.size - 2), attempts.size).last().first.evaluationQuestInstanceAttempt.evaluationQuestInstanceKey.id!!
        val evaluationQuestName = uiEvaluationQuestInstanceService.findById(evalInstanceId).get().evaluationQuestInstance.title
        val evaluationQuestCourseName = courseService.findByRemoteId(evaluationQuest.courseKey.remoteId)!!.title

        // With a single attempt, the text names its two best domains, or uses the no-competences
        // text when fewer than two are positive.
        if (attempts.size <= 1) {
            if(lastAttempts.last().size < 2){
                binding.mascotSpeechBubbleContent.text = String.format(
                    getString(R.string.evaluationquest_congrats_speechbubble_content_beforenocompetences),
                    evaluationQuestName,
                    evaluationQuestCourseName
                )
            } else{
                binding.mascotSpeechBubbleContent.text = String.format(
                    getString(R.string.evaluationquest_congrats_speechbubble_content_before),
                    lastAttempts.last()[0].first,
                    lastAttempts.last()[1].first,
                    evaluationQuestName,
                    evaluationQuestCourseName
                )
            }
        } else {
            // For each positive domain of the newest attempt, subtracts the previous attempt's
            // score (0 when that score was not positive) and keeps only gains; only the top gain
            // is named. Example: previous {a:0.4, b:0.6} and newest {a:0.7, b:0.6, c:0.2} give a
            // +0.3 and c +0.2, so the bubble names a.
            val lastToFirst = lastAttempts.last().map { Pair(it.first, it.second.subtract(lastAttempts.first().find { t -> t.first == it.first }?.second ?: BigDecimal.ZERO)) }.filter{it.second > BigDecimal.ZERO}.sortedBy { it.first }.sortedByDescending { it.second }
            if(lastToFirst.isEmpty()) {
                // No competence got better
                binding.mascotSpeechBubbleContent.text = String.format(
                    getString(R.string.evaluationquest_congrats_speechbubble_content_afternoimprovement),
                    evaluationQuestName,
                    evaluationQuestCourseName
                )
            } else{
                binding.mascotSpeechBubbleContent.text = String.format(
                    getString(R.string.evaluationquest_congrats_speechbubble_content_after),
                    lastToFirst.first().first,
                    evaluationQuestName,
                    evaluationQuestCourseName
                )
            }
        }
    }

    /**
     * Starts CourseActivity with FLAG_ACTIVITY_CLEAR_TOP and the course's local id, not the remote
     * id used for the lookups above, then finishes this activity.
     */
    private fun exitToCourse() {
        val intent = Intent(activity, CourseActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra(CourseActivity.EXTRA_COURSE_ID, evaluationQuest.courseKey.id)
        // The default -1 adds nothing; 0 and above are passed on.
        if(evaluationQuestInstanceLeveledUpId >= 0){
            // Add leveled up id to intent when leveled up
            intent.putExtra("evaluation_quest_instance_leveledUp_id", evaluationQuestInstanceLeveledUpId)
        }
        startActivity(intent)
        requireActivity().finish()
    }

    companion object {private val logger = LoggerFactory.getLogger(EvaluationQuestInstanceCongratulationFragment::class.java)}
}
