/*
 * Runs a paged evaluation questionnaire. restoreState loads the instance and its questions, then
 * keeps the answers keyed by question id, the set of seen question ids, the current index and a
 * once-only can-submit flag. load starts a fresh run through the same restore path, and getState
 * snapshots these fields into a parcelable state. onNext stores the view's current answer, moves
 * forward cyclically and refreshes progress, while onShowQuestion jumps to a chosen question.
 * Submitting creates an attempt and triggers an upsync. Every other public method dereferences
 * these fields and the view with !!, so restoreState must have completed with a view attached
 * first.
 */
package at.lanrotix.app.ui.parts.evaluationquest

import android.annotation.SuppressLint
import android.os.Parcelable

import at.lanrotix.app.entity.course.FontSize
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestion
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionAnswer
import at.lanrotix.app.entity.ui.UIEvaluationQuestInstance
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.event.EventFacade
import at.lanrotix.app.service.local.EvaluationQuestInstanceAttemptService
import at.lanrotix.app.service.local.EvaluationQuestionService
import at.lanrotix.app.service.local.UIEvaluationQuestInstanceService
import at.lanrotix.app.ui.mosby.BasePresenter
import at.lanrotix.app.ui.parts.evaluationquestion.DisplayableEvaluationQuestion
import at.lanrotix.app.ui.util.MissingEntityException
import at.lanrotix.app.util.LoggerFactory
import kotlinx.parcelize.Parcelize

class EvaluationQuestInstancePresenter(
    private val uiEvaluationQuestInstanceService: UIEvaluationQuestInstanceService,
    private val evaluationQuestionService: EvaluationQuestionService,
    private val evaluationQuestInstanceAttemptService: EvaluationQuestInstanceAttemptService,
    private val eventFacade: EventFacade,
    private val analytics: Analytics
) : BasePresenter<EvaluationQuestInstanceView>() {
    private var instanceId: Long = 0L
    internal var instance: UIEvaluationQuestInstance? = null
    private var questions: List<EvaluationQuestion>? = null

    /**
     * Answers keyed by question id; null until restoreState runs.
     */
    private var evaluationQuestionIdToAnswer: MutableMap<Long, EvaluationQuestionAnswer>? = null
    private var seenEvaluationQuestionIds: MutableSet<Long>? = null
    private var currentIndex = 0
    /**
     * Saved with the state so that a restored screen does not show the can-submit notice again.
     */
    private var didShowCanSubmit = false

    /**
     * The elvis returns inside the arguments make this return null before any restore has filled
     * the map and set.
     */
    fun getState(): EvaluationQuestInstanceState? {
        return EvaluationQuestInstanceState(
            evaluationQuestInstanceId = instanceId,
            evaluationQuestionIdToAnswer = evaluationQuestionIdToAnswer ?: return null,
            seenEvaluationQuestionIds = seenEvaluationQuestionIds ?: return null,
            currentIndex = currentIndex,
            canSubmitShown = didShowCanSubmit
        )
    }

    /**
     * A fresh run is just a restore of an empty state, so both paths share one setup.
     */
    fun load(evaluationQuestInstanceId: Long) {
        restoreState(
            EvaluationQuestInstanceState(
                evaluationQuestInstanceId,
                HashMap(),
                LinkedHashSet(),
                currentIndex = 0,
                canSubmitShown = false
            )
        )
    }

    fun restoreState(state: EvaluationQuestInstanceState) {
        try {
            instanceId = state.evaluationQuestInstanceId
            // If the instance is missing, the catch below logs and reports the exception and the
            // view is never updated.
            instance = uiEvaluationQuestInstanceService.findById(instanceId)
                .orElseThrow { MissingEntityException("Missing local evaluation quest instance") }
            // Orders questions by orderRank, with remoteId breaking ties.
            questions = evaluationQuestionService.findByEvaluationQuestId(instance?.evaluationQuest?.id!!)
                .sortedWith(compareBy({ it.orderRank }, { it.remoteId }))

            currentIndex = state.currentIndex
            evaluationQuestionIdToAnswer = state.evaluationQuestionIdToAnswer.toMutableMap()
            seenEvaluationQuestionIds = state.seenEvaluationQuestionIds.toMutableSet()
            didShowCanSubmit = state.canSubmitShown

            view!!.setColor(instance!!.category.color)
            // With no questions nothing is shown, so nothing indexes into an empty list.
            if (questions!!.isNotEmpty()) {
                // A previous index of -1 tells the view there was no earlier question.
                showQuestion(currentIndex, -1)
                updateProgress()
            }
        } catch (e: MissingEntityException) {
            logger.error("Missing entity", e)
            analytics.logException(e)
        }
    }

    fun onNext() {
        val view = view!!
        val currentResult = view.currentResult

        val question = questions!![currentIndex]
        if (currentResult != null) {
            // A null result removes any stored answer, so clearing an input un-answers that
            // question.
            evaluationQuestionIdToAnswer!![question.id!!] = currentResult
        } else {
            evaluationQuestionIdToAnswer!!.remove(question.id)
        }

        showNextQuestion()
        updateProgress()
    }

    fun onRequestSubmit() {
        // The confirm dialog is told whether every question has an answer; incomplete submits are
        // still allowed through performSubmit.
        val isAllAnswered = allQuestionsAnswered()
        view!!.showConfirmSubmit(isAllAnswered)
    }

    fun performSubmit() {
        evaluationQuestInstanceAttemptService.createAttempt(
            instance!!.evaluationQuestInstance,
            evaluationQuestionIdToAnswer!!
        )
        triggerSync()
        view!!.showCongratulations(instance!!.evaluationQuest.id!!, instance!!.evaluationQuestInstance.id!!)
    }

    private fun triggerSync() {
        eventFacade.triggerUpsync()
    }

    private fun updateProgress() {
        // Builds one state per question, in sorted order; an answer outranks having been seen.
        val progress = questions!!.map {
            val answer = evaluationQuestionIdToAnswer!![it.id]
            val seen = seenEvaluationQuestionIds!!.contains(it.id)
            when {
                answer != null -> EvaluationQuestInstanceView.EvaluationQuestionState.ANSWERED
                seen -> EvaluationQuestInstanceView.EvaluationQuestionState.SEEN_NOT_ANSWERED
                else -> EvaluationQuestInstanceView.EvaluationQuestionState.NOT_SEEN
            }
        }

        view!!.showProgress(progress, currentIndex)
    }

    private fun showNextQuestion() {
        val prevQuestionIndex = currentIndex
        // Wraps around: with 5 questions, index 4 becomes (4+1)%5 = 0.
        currentIndex = (currentIndex + 1) % questions!!.size

        showQuestion(currentIndex, prevQuestionIndex)
    }

    private fun showQuestion(questionIndex: Int, previousQuestionIndex: Int) {
        // Reads currentIndex, not questionIndex; every caller sets currentIndex first, and the
        // parameter is only forwarded to the view.
        val question = questions!![currentIndex]
        val questResult = evaluationQuestionIdToAnswer!![question.id]
        // The question is marked seen here, before updateProgress runs, so it never shows as
        // NOT_SEEN afterwards.
        seenEvaluationQuestionIds!!.add(question.id!!)

        // The getters read instance on each access rather than copying its values.
        view!!.showQuestion(object : DisplayableEvaluationQuestion {
            override val question: EvaluationQuestion get() {
                return question
            }

            override val fontSize: FontSize get() {
                return instance!!.course.fontSize
            }

            override val color: Int get() {
                return instance!!.category.color
            }
        }, questResult, questionIndex, previousQuestionIndex)

        // The didShowCanSubmit flag ensures showCanSubmit fires at most once per state, at the
        // first display after all questions are answered.
        if (allQuestionsAnswered() && !didShowCanSubmit) {
            didShowCanSubmit = true
            view!!.showCanSubmit()
        }
    }

    fun onShowQuestion(index: Int) {
        val prevQuestionIndex = currentIndex
        // The index is not range-checked here, and the view is expected to pass a valid position.
        currentIndex = index

        showQuestion(index, prevQuestionIndex)
        updateProgress()
    }

    private fun allQuestionsAnswered(): Boolean {
        val answeredQuestions = evaluationQuestionIdToAnswer!!.keys
        val questionIds = questions!!.map { it.id }.toSet()
        // Compares the two sets of ids. Answers are stored only under ids of listed questions, so
        // equality means each one is answered; for example, 3 questions with 2 answers gives
        // false.
        return answeredQuestions == questionIds
    }

    companion object {
        private val logger = LoggerFactory.getLogger(EvaluationQuestInstancePresenter::class.java)
    }

    /**
     * Parcelable so that a presenter can be restored with restoreState after recreation.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    data class EvaluationQuestInstanceState(
        val evaluationQuestInstanceId: Long,
        val evaluationQuestionIdToAnswer: Map<Long, EvaluationQuestionAnswer>,
        val seenEvaluationQuestionIds: Set<Long>,
        val currentIndex: Int,
        val canSubmitShown: Boolean
    ) : Parcelable
}
