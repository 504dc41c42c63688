/*
 * Sets out the calls the quiz list presenter makes on its view: load, content and error states
 * over the section map, plus single-quiz navigation and notices.
 */
package at.lanrotix.app.ui.parts.quizlist

import at.lanrotix.app.entity.quiz.QuizInfo
import at.lanrotix.app.entity.quiz.QuizResult

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView

interface QuizListView : MvpLceView<LinkedHashMap<QuizState, List<QuizInfo>>>{
    fun openQuiz(quiz: QuizInfo)
    fun showQuizHasNotStarted(quiz: QuizInfo)
    fun showQuizHasEnded(quiz: QuizInfo)
    fun showQuizResult(quiz: QuizInfo, quizResult: QuizResult)
    fun showNotLoggedIn()
}
