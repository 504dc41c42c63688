/*
 * Holds a quiz together with its answered and total question counts and its maximum score, for
 * display.
 */
package at.lanrotix.app.ui.parts.quiz

import at.lanrotix.app.entity.quiz.QuizInfo

data class ActiveQuizInfo(val quizInfo: QuizInfo,
                          val answeredQuestions: Int,
                          val totalQuestions: Int,
                          val maxScore: Float)
