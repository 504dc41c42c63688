package at.lanrotix.app.service.external.api.transformer

import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.entity.question.Question
import at.lanrotix.app.entity.quiz.Quiz
import at.lanrotix.app.entity.quiz.QuizInfo
import at.lanrotix.app.entity.quiz.QuizQuestion
import at.lanrotix.app.service.external.api.entity.ApiQuestionId
import at.lanrotix.app.service.external.api.entity.ApiQuiz
import at.lanrotix.app.service.external.api.entity.ApiQuizQuestion
import at.lanrotix.app.util.data.Maybe
import at.lanrotix.app.util.transformer.TransformationException
import at.lanrotix.app.util.transformer.Transformer

/**
 * Transforms an [ApiQuiz] into a [Quiz].
 *
 * @property quizInfoTransformer quiz info transformer.
 *
 * @see Quiz
 * @see QuizInfo
 * @see ApiQuiz
 * @see QuizInfoTransformer
 */
class QuizTransformer(
    private val quizInfoTransformer: QuizInfoTransformer
) : Transformer<ApiQuiz, Quiz, QuizTransformer.Args> {

    /**
     * Transformation params.
     *
     * @property course course to which the quiz refers to.
     * @property questionIdToQuestion a map used to find the corresponding questions of the
     * course when reading the questions' IDs of the API quiz.
     */
    data class Args(val course: Course, val questionIdToQuestion: Map<ApiQuestionId, Question>)

    override fun transform(source: ApiQuiz, arg: Args): Quiz {
        val quizInfo = quizInfoTransformer.transform(source, QuizInfoTransformer.Args(arg.course))

        /**
         * Quiz questions keep the order of source.questions; an empty list gives a quiz without
         * questions.
         */
        val quizQuestions = source.questions.map { apiQuizQuestion ->
            val apiQuestionId = apiQuizQuestion.questionId

            // One unknown question ID aborts the whole quiz. The message names the course remote
            // ID and the chapter, quest and question numbers, so the gap can be found.
            val question = arg.questionIdToQuestion[apiQuizQuestion.questionId]
                ?: throw TransformationException(
                    "Missing question ${arg.course.remoteId}/${apiQuestionId.chapterNumber}/${apiQuestionId.questNumber}" +
                            "/${apiQuestionId.questionNumber}"
                )

            // The font size comes from the course, not the question. A missing quest picture
            // becomes an empty Maybe.
            QuizQuestion(
                apiQuizQuestion.number, question,
                arg.course.fontSize, Maybe.ofNullable(apiQuizQuestion.quest.picture)
            )
        }

        return Quiz(quizInfo, quizQuestions)
    }
}
