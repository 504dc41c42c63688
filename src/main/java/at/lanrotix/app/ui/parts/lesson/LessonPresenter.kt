/*
 * Runs one lesson session. It loads a lesson and its questions, puts them in a seeded order,
 * prefetches their audio, and then steps through them with an interaction state machine driven by
 * onNext (CHECK, then SHOW_SOLUTION or NEXT, finally DONE). Progress for each question is kept in
 * a map from local question id to TransientQuestionState. The seed, lesson id, map, index and
 * interaction state can be read from `state` as a Parcelable LessonState and passed back to
 * restoreState, which rebuilds the same session. Help requests, the help dialog and the feedback
 * mail run alongside, using the current question. restoreState must succeed before the other
 * handlers run, because they dereference the fields it sets with `!!`.
 */
package at.lanrotix.app.ui.parts.lesson

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import at.lanrotix.app.entity.question.LocalQuestion
import at.lanrotix.app.entity.question.Question
import at.lanrotix.app.entity.ui.UILesson
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.entity.HelpRequest
import at.lanrotix.app.service.entity.TransientQuestionState
import at.lanrotix.app.service.event.EventFacade
import at.lanrotix.app.service.external.ApiHeaderService
import at.lanrotix.app.service.external.api.ApiCourseService
import at.lanrotix.app.service.local.AudioStorageService
import at.lanrotix.app.service.local.LessonAttemptService
import at.lanrotix.app.service.local.LocalQuestionService
import at.lanrotix.app.service.local.PortalService
import at.lanrotix.app.service.local.QuestionService
import at.lanrotix.app.service.local.UILessonService
import at.lanrotix.app.service.local.UIQuestionService
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.service.tenant.TenantService
import at.lanrotix.app.service.versioning.UpgradeAction
import at.lanrotix.app.service.versioning.VersionManager
import at.lanrotix.app.ui.mosby.BasePresenter
import at.lanrotix.app.ui.mosby.PresenterEvent
import at.lanrotix.app.ui.util.MissingEntityException
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.exhaustive
import at.lanrotix.app.util.logErrors
import at.lanrotix.app.util.data.Maybe
import at.lanrotix.app.util.data.shuffleSubset
import kotlin.random.Random
import rx.Subscription

/**
 * All session fields below stay unset until the audio fetch started by restoreState succeeds, and
 * are then assigned together.
 */
class LessonPresenter(
    private val uiLessonService: UILessonService,
    private val uiQuestionService: UIQuestionService,
    private val lessonAttemptService: LessonAttemptService,
    private val localQuestionService: LocalQuestionService,
    private val questionService: QuestionService,
    private val audioStorageService: AudioStorageService,
    private val eventFacade: EventFacade,
    private val versionManager: VersionManager,
    private val analytics: Analytics,
    private val schedulers: Schedulers,
    private val random: Random,
    private val portalService: PortalService,
    private val tenantService: TenantService,
    private val headers: ApiHeaderService,
    private val apiCourseService: ApiCourseService
) : BasePresenter<LessonView>() {

    companion object {
        private val logger = LoggerFactory.getLogger(LessonPresenter::class.java)
    }

    /**
     * Questions in the order they are presented; currentIndex always indexes into this list.
     */
    private var questions: List<LocalQuestion<out Question>>? = null

    /**
     * After loading, restoreState has added an entry for every question in `questions`, so the
     * `!!` lookups by question id in the getters and handlers hold.
     */
    private var questionIdToState: MutableMap<Long, TransientQuestionState>? = null
    private var interactionState: LessonView.InteractionState? = null
    /**
     * Seeds the Random passed to shuffleSubset, so a restored session gives the shuffle the same
     * random sequence as the original run.
     */
    private var seed: Long = 0
    private var lessonId: Long = 0
    private var currentIndex: Int = 0
    var lesson: UILesson? = null
        private set

    private var loadingSubscription: Subscription? = null

    /**
     * Each field holds at most one in-flight request; a new request unsubscribes the previous one,
     * so a late result from an older question cannot overwrite a newer one.
     */
    private var maybeHelpSubscription = Maybe.absent<Subscription>()
    private var maybeSetHelpSubscription = Maybe.absent<Subscription>()

    /**
     * Returns null before the first successful load. The live map instance is passed into
     * LessonState, and restoreState later copies it with toMutableMap.
     */
    val state: LessonState?
        get() {
            val filledQuestionMap = questionIdToState ?: return null
            val state = interactionState ?: return null

            return LessonState(seed, lessonId, filledQuestionMap, currentIndex, state)
        }

    /**
     * Maps each question, in presentation order, to a progress marker. For example, tries 0 gives
     * NOT_YET_ANSWERED, tries 2 with a wrong last answer gives INCORRECTLY_ANSWERED, and tries 1
     * answered correctly gives CORRECTLY_ANSWERED.
     */
    private val questionStates: List<LessonView.QuestionState>
        get() {
            return questions!!
                .map { q ->
                    questionIdToState!![q.id]!!
                }
                .map { questionState: TransientQuestionState ->
                    if (questionState.tries > 0) {
                        if (questionState.answeredCorrectly) {
                            LessonView.QuestionState.CORRECTLY_ANSWERED
                        } else {
                            LessonView.QuestionState.INCORRECTLY_ANSWERED
                        }
                    } else {
                        LessonView.QuestionState.NOT_YET_ANSWERED
                    }
                }
        }

    /**
     * Sums the achievable nuts over correctly answered questions only, using each question's try
     * count; unanswered and failed questions add nothing.
     */
    private val achievedNuts: Float
        get() {
            var nuts = 0f
            for (q in questions!!) {
                val questionState = questionIdToState!![q.id]!!
                if (questionState.answeredCorrectly) {
                    nuts += questionService.getAchievableNutsForAttempt(q.question, questionState.tries)
                }
            }
            return nuts
        }

    /**
     * Cancels the help and audio requests so their callbacks do not reach a detached view; the
     * author-email request is bound to the DETACH event instead.
     */
    override fun detachView(retainInstance: Boolean) {
        maybeHelpSubscription.ifPresent { it.unsubscribe() }
        maybeSetHelpSubscription.ifPresent { it.unsubscribe() }

        loadingSubscription?.unsubscribe()

        super.detachView(retainInstance)
    }

    /**
     * Starts a fresh session with a new random seed, an empty progress map, index 0 and CHECK.
     * logStart is true only here, so analytics records a lesson start for new sessions and not for
     * restores.
     */
    fun loadLesson(lessonId: Long) {
        val lessonState = LessonState(random.nextLong(), lessonId, HashMap(), 0, LessonView.InteractionState.CHECK)
        restoreState(lessonState, true)
    }

    /**
     * Clears the shown help request first so the previous question's request is not displayed
     * while this one loads. The callback wraps `view` in Maybe.ofNullable because the view may be
     * gone by then.
     */
    fun loadHelpRequest(question: LocalQuestion<out Question>) {
        maybeHelpSubscription.ifPresent { it.unsubscribe() }

        view.setHelpRequest(Maybe.absent())

        maybeHelpSubscription = Maybe.of(
            uiQuestionService
                .getHelpRequestForQuestion(question)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .logErrors()
                .subscribe(
                    { helpRequest: HelpRequest ->
                        logger.debug("Got help request result")
                        Maybe.ofNullable(view).ifPresent {
                            it.setHelpRequest(Maybe.of(helpRequest))
                        }
                    },
                    { e: Throwable ->
                        logger.debug("Got help request error", e)
                    }
                )
        )
    }

    /**
     * Builds the dialog options in a fixed order. An edit or activate entry comes first, only for
     * class or preview courses and only when a help request is already known. Then a lesson quest
     * or course book link, then a video link if present. SubmitFeedback is always offered last.
     */
    fun onHelp(currentHelpRequest: Maybe<HelpRequest>) {
        val options = mutableListOf<LessonView.HelpOption>()

        if (lesson!!.course.isClassOrPreview()) {
            currentHelpRequest.orNull()?.let { helpRequest ->
                if (helpRequest.active) {
                    options.add(LessonView.HelpOption.EditHelpRequest(helpRequest))
                } else {
                    options.add(LessonView.HelpOption.ActivateHelpRequest(helpRequest))
                }
            }
        }

        // options.add returns true, so once the lesson has a book URL the `let` result is non-null
        // and the course book branch after `?:` is skipped. The course book is offered only when
        // the lesson has none.
        lesson!!.lesson.bookUrl.orNull()?.let { bookUrl ->
            options.add(LessonView.HelpOption.OpenQuest(bookUrl))
        } ?: lesson!!.course.bookUrl.orNull()?.let { bookUrl ->
            options.add(LessonView.HelpOption.OpenBook(bookUrl))
        }

        questions!![currentIndex].question.videoUrl.orNull()?.let { videoUrl ->
            options.add(LessonView.HelpOption.ShowVideo(videoUrl))
        }

        options.add(LessonView.HelpOption.SubmitFeedback)

        view.showHelpDialog(options)
    }

    /**
     * Subject and body are built before branching because only SubmitFeedback uses them. Example:
     * course id 7, category 3, lesson 12, question 40 gives subject "7/3/12/40" and a body of the
     * course title followed by "(<course remoteId> - 7/3/12/40)".
     */
    fun onHelpOptionSelected(option: LessonView.HelpOption) {
        // Prepare feedback info just in case
        val subject = "${lesson!!.course.metaCourseData.courseId}/${lesson!!.category.remoteId}" +
            "/${lesson!!.lesson.remoteId}/${questions!![currentIndex].remoteId}"
        val body = "${lesson!!.course.title} (${lesson!!.course.remoteId} - $subject)"

        // `exhaustive` makes the compiler require a branch for every HelpOption subtype.
        return when (option) {
            is LessonView.HelpOption.ActivateHelpRequest -> onToggleHelpRequest(option.current)
            is LessonView.HelpOption.EditHelpRequest -> onToggleHelpRequest(option.current)
            is LessonView.HelpOption.OpenQuest -> {
                view.openUrl(option.url)
            }
            is LessonView.HelpOption.OpenBook -> {
                view.openUrl(option.url)
            }
            is LessonView.HelpOption.ShowVideo -> {
                view.openUrl(option.url)
            }
            LessonView.HelpOption.SubmitFeedback -> {
                // With an auth header on a class or preview course, the mail is opened from the
                // async callback, carrying the author emails on success or an empty list on error.
                // In every other case it opens immediately with no recipients.
                var hadValidAuth = false
                val emails = ArrayList<String>()
                if (lesson!!.course.isClassOrPreview()) {
                    val auth = headers.header.orNull()
                    if (auth != null) {
                        hadValidAuth = true
                        println("DEBUG_0 Launching observable")
                        // Bound until DETACH so the callback cannot open the mail after the view
                        // has been detached.
                        apiCourseService.getAuthorEmail(auth, lesson!!.course.remoteId)
                            .compose(bindUntilEvent(PresenterEvent.DETACH))
                            .subscribeOn(schedulers.io())
                            .observeOn(schedulers.mainThread())
                            .logErrors()
                            .subscribe(
                                { authorEmails ->
                                    println("DEBUG_0 Got emails: ${authorEmails.joinToString(", ")}")
                                    emails.addAll(authorEmails)
                                    view.openFeedbackMail(emails, body)
                                },
                                { err: Throwable ->
                                    println("DEBUG_0 Error")
                                    view.openFeedbackMail(emails, body)
                                }
                            )
                    } else {
                        println("DEBUG_0 Auth was null")
                    }
                }

                if (!hadValidAuth) {
                    view.openFeedbackMail(emails, body)
                } else {}
            }
        }.exhaustive
    }

    /**
     * The first time the explanation action is ready, only the confirmation is shown and the
     * action is marked done, so this call opens no message dialog. Later calls open the edit or
     * the request dialog depending on whether the request is active.
     */
    fun onToggleHelpRequest(helpRequest: HelpRequest) {
        if (versionManager.isActionReady(UpgradeAction.SHOW_HELP_REQUEST_EXPLANATION)) {
            view.requestHelpRequestConfirmation()
            versionManager.setActionDone(UpgradeAction.SHOW_HELP_REQUEST_EXPLANATION)
        } else {
            if (helpRequest.active) {
                view.editHelpRequestMessage(helpRequest)
            } else {
                view.requestHelpRequestMessage(helpRequest)
            }
        }
    }

    /**
     * An activated request always carries the user's message.
     */
    fun onSetHelpRequest(current: HelpRequest, message: String) {
        setHelpRequest(current, HelpRequest(true, Maybe.of(message)))
    }

    /**
     * Clearing sends an inactive request with no message.
     */
    fun onClearHelpRequest(current: HelpRequest) {
        setHelpRequest(current, HelpRequest(false, Maybe.absent()))
    }

    /**
     * The view shows no request while the update is in flight. On success it shows the server's
     * result; on error it restores `current`, so the UI returns to its previous state.
     */
    private fun setHelpRequest(current: HelpRequest, helpRequest: HelpRequest) {
        maybeSetHelpSubscription.ifPresent { it.unsubscribe() }

        view.setHelpRequest(Maybe.absent())

        maybeSetHelpSubscription = Maybe.of(
            uiQuestionService
                .setHelpRequest(questions!![currentIndex], helpRequest)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .logErrors()
                .subscribe(
                    { result: HelpRequest ->
                        logger.debug("Got help request set result")
                        Maybe.ofNullable(view).ifPresent {
                            it.setHelpRequest(Maybe.of(result))
                            it.showSettingHelpRequestSuccess(result.active)
                        }
                    },
                    { e: Throwable ->
                        logger.debug("Got help request set error", e)

                        Maybe.ofNullable(view).ifPresent {
                            it.setHelpRequest(Maybe.of(current))
                            it.showSettingHelpRequestError()
                        }
                    }
                )
        )
    }

    /**
     * Lesson lookup and question ordering run synchronously. A missing lesson throws
     * MissingEntityException, which is caught below and shown as "no questions" without changing
     * any field.
     */
    fun restoreState(state: LessonState, logStart: Boolean = false) {
        view.showLoading()

        try {
            val seed = state.seed
            val lessonId = state.lessonId
            val lesson = uiLessonService.findById(lessonId).orElseThrow { MissingEntityException("Missing local lesson") }
            val lessonLocalId = lesson.lesson.id!!
            val questions = localQuestionService.findByParentId(lessonLocalId)
            // Questions are sorted by remoteId before shuffling, so the input to shuffleSubset
            // does not depend on storage order. Together with the saved seed, this keeps the order
            // stable across restores.
            val shuffledQuestions = questions.sortedBy { it.remoteId }.shuffleSubset(
                { q -> q.question.shuffleInQuest },
                Random(seed)
            )

            if (logStart) {
                analytics.logLessonStart(lesson.lesson)
            }

            val currentIndex = state.currentIndex
            val interactionState = state.interactionState
            // Works on a copy of the saved map and adds a fresh TransientQuestionState for every
            // question without an entry. For a new lesson with an empty map, every question gets
            // one.
            val questionIdToState = state.questionIdToState.toMutableMap()
            shuffledQuestions
                .filter { !questionIdToState.containsKey(it.id) }
                .forEach { q -> questionIdToState[q.id!!] = TransientQuestionState() }

            // Only questions that have an audio URL contribute one.
            val audioUrls = shuffledQuestions
                .map { it.question.audioUrl.orNull() }
                .filterNotNull()
                .toMutableList()

            // Clear previous audio fetch request
            loadingSubscription?.unsubscribe()
            // The fields are committed only in the success callback. A failed audio fetch leaves
            // the previous session untouched and shows the audio error instead.
            loadingSubscription = audioStorageService.fetchAudioUrls(audioUrls)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .logErrors()
                .subscribe(
                    {
                        logger.info("Audio fetching successful")

                        this.seed = seed
                        this.lessonId = lessonId
                        this.lesson = lesson
                        this.questions = shuffledQuestions
                        this.currentIndex = currentIndex
                        this.interactionState = interactionState
                        this.questionIdToState = questionIdToState

                        // Show view
                        view.hideLoading()
                        view.setColor(lesson.category.color)
                        // The saved index is used directly on the shuffled list, so it assumes the
                        // same number of questions as when the state was saved.
                        if (shuffledQuestions.isNotEmpty()) {
                            val currentQuestion = shuffledQuestions[currentIndex]
                            showQuestion(currentQuestion)
                            view.showProgress(questionStates, currentIndex)
                            view.showState(interactionState)

                            // A session saved mid-transition is advanced once. The local
                            // `interactionState` does not change when onNext updates the field, so
                            // at most one of these two calls runs.
                            if (interactionState == LessonView.InteractionState.SHOW_SOLUTION) {
                                onNext()
                            }

                            if (interactionState == LessonView.InteractionState.NEXT) {
                                onNext()
                            }
                        } else {
                            view.showNoQuestions()
                        }
                    },
                    { e: Throwable ->
                        logger.error("Error loading quest", e)
                        view.showAudioLoadingError()
                    }
                )
        } catch (e: MissingEntityException) {
            logger.error("Missing entity", e)

            analytics.logException(e)
            view.showNoQuestions()
        }
    }

    /**
     * True when every question has at least two tries and none is correct, or when the list is
     * empty; false before loading. Example: three questions each failed twice gives true, but one
     * correct answer gives false.
     */
    private fun shouldShowNoAcornsPopup(): Boolean {
        val questions = questions ?: return false
        if (questions.isEmpty()) {
            return true
        }
        return questions
            .all { question ->
                val state = questionIdToState!![question.id]
                val isCorrect = state?.answeredCorrectly ?: false
                val hasFailed = state != null && state.tries >= 2

                !isCorrect && hasFailed
            }
    }

    /**
     * Drives the state machine one step, then redraws progress and state. The no-acorns check runs
     * before this step's check(), so it reflects the tries recorded before this call.
     */
    fun onNext() {
        view.hideFeedback()

        if (shouldShowNoAcornsPopup()) {
            view.showNoAcornsPopup()
        }

        when (interactionState!!) {
            LessonView.InteractionState.CHECK -> {
                // check() records the attempt, so `state.tries` below already counts this answer.
                val correct = check()
                val state = questionIdToState!![questions!![currentIndex].id]!!

                showQuestionIncorrectTutorialIfRequired(correct, state.tries)

                // After a correct answer, or an incorrect first try, the state becomes NEXT and
                // the question returns later through wrap-around. An incorrect second try (tries
                // 2) becomes SHOW_SOLUTION.
                if (correct || state.tries >= 2) { // show solution on >= 2 failed tries
                    val showSolution = !correct && (state.tries >= 2)
                    interactionState = when {
                        showSolution -> LessonView.InteractionState.SHOW_SOLUTION
                        else -> LessonView.InteractionState.NEXT
                    }
                } else {
                    interactionState = LessonView.InteractionState.NEXT
                }
            }
            LessonView.InteractionState.SHOW_SOLUTION -> {
                view.showSolution()
                interactionState = LessonView.InteractionState.NEXT
            }
            // next() moves to the next unfinished question. When none remain, an attempt is
            // stored, and newState records whether the attempt's state differs from the student's
            // previous state for the lesson. A sync is then triggered and the session ends in
            // DONE.
            LessonView.InteractionState.NEXT -> {
                val remaining = next()
                interactionState = if (!remaining) {
                    val attempt = lessonAttemptService.createAttempt(lesson!!.lesson, questionIdToState!!)
                    val newState = lesson!!.studentStatus.state != attempt.state
                    triggerSync()
                    view.showCongratulations(lesson!!.lesson.id!!, newState)
                    LessonView.InteractionState.DONE
                } else {
                    // The new question's try count picks the reduced-nuts tutorial (tries 1) or
                    // the no-nuts tutorial (tries 2).
                    val state = questionIdToState!![questions!![currentIndex].id]!!
                    showReducedNutsTutorialIfRequired(state.tries)

                    LessonView.InteractionState.CHECK
                }
            }
            // DONE has no transition; further taps are only logged and reported.
            LessonView.InteractionState.DONE -> {
                analytics.logException(IllegalStateException("Ignoring interaction because quest is already in DONE"))
                logger.error("Ignoring interaction because quest is already DONE")
            }
        }

        view.showProgress(questionStates, currentIndex)
        view.showState(interactionState!!)
    }

    /**
     * The video button is shown only for questions with a video URL, so a call without one is
     * reported rather than ignored silently.
     */
    fun onShowVideo() {
        val videoUrl = questions!![currentIndex].question.videoUrl.orNull()
        if (videoUrl != null) {
            view.openUrl(videoUrl)
        } else {
            analytics.logException(IllegalStateException("onShowVideo called with no video url"))
        }
    }

    private fun triggerSync() {
        eventFacade.triggerUpsync()
    }

    /**
     * Returns false when everything is finished. Otherwise it advances currentIndex, wrapping to 0
     * past the end; for example, index 3 of 4 questions becomes 0. Correctly answered questions
     * are skipped by recursing, and the first remaining question is shown.
     */
    private operator fun next(): Boolean {
        if (allFinished()) {
            return false
        }

        currentIndex++

        if (currentIndex >= questions!!.size) {
            // Wrap around in case of remaining questions
            currentIndex = 0
        }

        val q = questions!![currentIndex]
        val state = questionIdToState!![q.id]!!

        // If the question is answered don't show it again
        if (state.answeredCorrectly) {
            return next()
        }

        showQuestion(q)
        return true
    }

    /**
     * The nuts shown are for the upcoming attempt (tries + 1); a question with no tries yet shows
     * the nuts for attempt 1.
     */
    private fun showQuestion(q: LocalQuestion<out Question>) {
        val state = questionIdToState!![q.id]!!

        view.hideOverlay()

        view.showQuestion(q, questionService.getAchievableNutsForAttempt(q.question, state.tries + 1))

        if (q.question.videoUrl.orNull() != null) {
            showVideoTutorialIfRequired()
        }

        // Help requests exist only for class or preview courses, so they are fetched only there.
        if (lesson!!.course.isClassOrPreview()) {
            loadHelpRequest(q)
        }
    }

    /**
     * Locks the question before reading the result so the answer cannot change after evaluation.
     * The video button appears only when the question has a video.
     */
    private fun check(): Boolean {
        view.lockQuestion()
        view.showOverlay()

        val result = view.currentResult
        val currentQuestion = questions!![currentIndex]
        val currentState = questionIdToState!![currentQuestion.id]!!

        if (currentQuestion.question.videoUrl.orNull() != null) {
            view.showVideoButton()
        } else {
            view.hideVideoButton()
        }

        // An absent result counts as an incorrect answer.
        if (result.isPresent() && questionService.checkResult(currentQuestion.question, result.get())) {
            val newState = currentState.addCorrectAnswer()
            // Stored before achievedNuts is read, so the total shown on the next lines already
            // includes this question.
            questionIdToState!![currentQuestion.id!!] = newState

            view.showCorrectFeedback()
            view.showTotalAchievedNuts(achievedNuts)
            view.showAchievedNutsForQuestion(
                questionService.getAchievableNutsForAttempt(currentQuestion.question, newState.tries)
            )

            return true
        } else {
            val newState = currentState.addIncorrectAnswer()
            questionIdToState!![currentQuestion.id!!] = newState

            view.showIncorrectFeedback()

            return false
        }
    }

    /**
     * A session is finished only when every entry is either correct or has more than two tries.
     */
    private fun allFinished(): Boolean {
        for (e in questionIdToState!!.values) {
            if (!e.answeredCorrectly && e.tries <= 2) { // if not finished and not all failed
                return false
            }
        }

        return true
    }

    private fun showQuestionIncorrectTutorialIfRequired(correct: Boolean, tries: Int) {
        // The incorrect tutorial is considered only after the first wrong try.
        if (!correct && tries == 1) {
            versionManager.doIfReady(UpgradeAction.SHOW_QUESTION_INCORRECT_TUTORIAL) {
                view.showIncorrectTutorial()
            }
        }
    }

    private fun showReducedNutsTutorialIfRequired(tries: Int) {
        // Any other try count shows no tutorial.
        when (tries) {
            1 -> versionManager.doIfReady(UpgradeAction.SHOW_QUESTION_INCORRECT_REDUCED_NUTS_TUTORIAL) {
                view.showReducedNutsTutorial()
            }
            2 -> versionManager.doIfReady(UpgradeAction.SHOW_QUESTION_INCORRECT_NO_NUTS_TUTORIAL) {
                view.showNoNutsTutorial()
            }
        }
    }

    /**
     * doIfReady gates the video tutorial behind its upgrade action.
     */
    private fun showVideoTutorialIfRequired() {
        versionManager.doIfReady(UpgradeAction.SHOW_QUESTION_VIDEO_TUTORIAL) {
            view.showVideoTutorial()
        }
    }

    /**
     * Parcel layout: seed, lesson id, entry count, then one (question id, TransientQuestionState)
     * pair per entry, then the index and the enum name. createFromParcel must read the fields in
     * exactly this order.
     */
    @SuppressLint("ParcelCreator")
    data class LessonState(
        val seed: Long,
        val lessonId: Long,
        val questionIdToState: MutableMap<Long, TransientQuestionState>,
        val currentIndex: Int,
        val interactionState: LessonView.InteractionState
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(seed)
            parcel.writeLong(lessonId)
            parcel.writeInt(questionIdToState.size)
            for ((questionId, questionState) in questionIdToState) {
                parcel.writeLong(questionId)
                questionState.writeToParcel(parcel, flags)
            }
            parcel.writeInt(currentIndex)
            parcel.writeString(interactionState.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LessonState> {
                override fun createFromParcel(parcel: Parcel): LessonState {
                    val seed = parcel.readLong()
                    val lessonId = parcel.readLong()
                    val questionIdToState = mutableMapOf<Long, TransientQuestionState>()
                    // The range `0 until parcel.readInt()` is built once, so the count is read
                    // before any entry.
                    for (i in 0 until parcel.readInt()) {
                        questionIdToState[parcel.readLong()] = TransientQuestionState.CREATOR.createFromParcel(parcel)
                    }
                    val currentIndex = parcel.readInt()
                    // The state is stored by constant name, so renaming an InteractionState
                    // constant makes valueOf throw when restoring a state saved under the old
                    // name.
                    val interactionState = LessonView.InteractionState.valueOf(parcel.readString()!!)
                    return LessonState(seed, lessonId, questionIdToState, currentIndex, interactionState)
                }

                override fun newArray(size: Int): Array<LessonState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
