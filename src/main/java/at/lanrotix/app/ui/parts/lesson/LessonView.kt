package at.lanrotix.app.ui.parts.lesson

import at.lanrotix.app.entity.question.LocalQuestion
import at.lanrotix.app.entity.question.Question
import at.lanrotix.app.service.entity.HelpRequest
import at.lanrotix.app.util.data.Maybe

import com.hannesdorfmann.mosby.mvp.MvpView

/**
 * Contract for the lesson screen's view, driven through Mosby's MvpView; every method here is a
 * display or input request on that screen.
 */
interface LessonView : MvpView {

    /**
     * Per-question status; showProgress takes one entry per question of the lesson.
     */
    enum class QuestionState {
        NOT_YET_ANSWERED,
        INCORRECTLY_ANSWERED,
        CORRECTLY_ANSWERED
    }

    /**
     * What the footer button currently offers; passed to showState.
     */
    enum class InteractionState {
        CHECK,
        SHOW_SOLUTION,
        NEXT,
        DONE
    }

    /**
     * Choices offered in the help dialog; each option carries what is needed to act on it when
     * picked, either the current HelpRequest or a url.
     */
    sealed class HelpOption {
        data class ActivateHelpRequest(val current: HelpRequest) : HelpOption()
        data class EditHelpRequest(val current: HelpRequest) : HelpOption()
        data class OpenQuest(val url: String) : HelpOption()
        data class OpenBook(val url: String) : HelpOption()
        data class ShowVideo(val url: String) : HelpOption()
        /**
         * Carries no data, so one shared instance serves every use.
         */
        object SubmitFeedback : HelpOption()
    }

    fun showLoading()

    fun hideLoading()

    /**
     * The help request may be absent, hence Maybe rather than a plain HelpRequest.
     */
    fun setHelpRequest(maybeHelpRequest: Maybe<HelpRequest>)

    fun setColor(color: Int)

    /**
     * The method shall update the displayed progress within the lesson.
     *
     * @param states The states of all the containing questions
     * @param current The index of the current question
     */
    fun showProgress(states: List<QuestionState>, current: Int)

    /**
     * Shows a question to the user.
     *
     * @param question The current question that should be shown to the user.
     * @param achievableNuts The amount of nuts that the user can achieve.
     */
    fun showQuestion(question: LocalQuestion<out Question>, achievableNuts: Float)

    /**
     * Informs the user that no questions have been provided.
     */
    fun showNoQuestions()


    /**
     * Locks the question so that it cannot be edited anymore.
     */
    fun lockQuestion()

    /**
     * Get the result of the currently answered question.
     *
     * @return Maybe.empty if the result is not yet available,
     *  Maybe.just(result) if the result is available
     */
    val currentResult: Maybe<out Question.Result>

    /**
     * The view shall inform the user about the result of the previous question.
     *
     * @param amount The amount of nuts gained for the previous question.
     */
    fun showAchievedNutsForQuestion(amount: Float)

    /**
     * Shows the solution of the current question.
     */
    fun showSolution()

    /**
     * Shows some feedback to the user that he answered correctly.
     */
    fun showCorrectFeedback()

    /**
     * Shows some feedback to the user that he answered incorrectly.
     */
    fun showIncorrectFeedback()


    /**
     * Show a notification for the current nut achievements.
     *
     * @param amount The amount of nuts that the user has achieved within the current serving session.
     */
    fun showTotalAchievedNuts(amount: Float)

    /**
     * Sets the footer to the default view and adapts the button for the next interaction state.
     *
     * @param state The current state describing the interaction afforded by the footer button.
     */
    fun showState(state: InteractionState)

    /**
     * Shows some final congratulations to the user.
     *
     * @param lessonId The id of the finished lesson.
     * @param justLeveledUp Whether the user has just leveled up.
     */
    fun showCongratulations(lessonId: Long, justLeveledUp: Boolean)


    /**
     * Shows a warning pop up when the current question was answered incorrectly
     * and the answers for the question are radio buttons (only one right option)
     */
    fun showIncorrectTutorial()

    /**
     * Shows a warning pop up, that the user ran out of nuts and a recap to the
     * Lesson is provided
     */
    fun showNoNutsTutorial()

    /**
     * Shows a warning popup, that the user got fewer nuts than expected for the
     * current question
     */
    fun showReducedNutsTutorial()

    /**
     * Shows exactly the options passed; a picked option is reported back with its own data, so no
     * lookup is needed afterwards.
     */
    fun showHelpDialog(options: List<HelpOption>)

    /**
     * Request a message for the help request from the user.
     *
     * @param current The current help request.
     */
    fun requestHelpRequestMessage(current: HelpRequest)

    /**
     * Open a pop up that asks the user again for a help request that
     * he / she has previously activated before.
     */
    fun editHelpRequestMessage(current: HelpRequest)

    /**
     * Ask the user for a confirmation of the get help request alert.
     */
    fun requestHelpRequestConfirmation()

    /**
     * Inform the user that the get help request has successfully been
     * set.
     *
     * @param active If the request was activated or deactivated.
     */
    fun showSettingHelpRequestSuccess(active: Boolean)

    /**
     * Inform the user that something went wrong within setting the
     * get help request.
     */
    fun showSettingHelpRequestError()

    /**
     * Open up a video explanation for the lesson.
     */
    fun showVideoTutorial()

    /**
     * Shows a popup informing the user that no acorns are available.
     */
    fun showNoAcornsPopup()

    /**
     * Opens a url in the default browser.
     *
     * @param url The url that should be opened.
     */
    fun openUrl(url: String)

    /**
     * Makes the video button visible
     */
    fun showVideoButton()

    /**
     * Makes the video button invisible
     */
    fun hideVideoButton()

    /**
     * Makes the overlay visible.
     */
    fun showOverlay()

    /**
     * Hides the overlay again.
     */
    fun hideOverlay()

    /**
     * If the audio loaded in a listening question should get played, but
     * loading the broadcast failed, then inform the user about this error.
     */
    fun showAudioLoadingError()

    /**
     * Send a feedback via email.
     *
     * @param addresses The addresses to which the email shall be sent
     * @param details The pre-formatted content for the description
     */
    fun openFeedbackMail(addresses: List<String>, details: String)

    /**
     * Hide the feedback containing the correct solutions.
     */
    fun hideFeedback()
}
