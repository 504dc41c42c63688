/*
 * Maps an API quiz summary and its course into a QuizInfo. transform parses the start text as a
 * Joda DateTime and treats duration numbers as minutes. It takes the title and picture from the
 * course and hands the optional result to mapResult. mapResult yields a result only when both the
 * score and the actual duration are present.
 */
package at.lanrotix.app.service.external.api.transformer

import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.entity.quiz.QuizInfo
import at.lanrotix.app.entity.quiz.QuizResult
import at.lanrotix.app.service.external.api.entity.ApiQuizInfo
import at.lanrotix.app.service.external.api.entity.ApiQuizResult
import at.lanrotix.app.util.data.Maybe
import at.lanrotix.app.util.transformer.Transformer

import org.joda.time.DateTime
import org.joda.time.Duration

class QuizInfoTransformer : Transformer<ApiQuizInfo, QuizInfo, QuizInfoTransformer.Args> {

    override fun transform(source: ApiQuizInfo, arg: Args): QuizInfo {
        return QuizInfo(
                key = QuizInfo.Key(source.id),
                title = source.name,
                courseTitle = arg.course.title,
                startTime = DateTime.parse(source.start),
                duration = Duration.standardMinutes(source.duration.toLong()),
                image = arg.course.picture,
                result = mapResult(Maybe.ofNullable(source.result), Maybe.ofNullable(source.actualDuration))
        )
    }

    private fun mapResult(maybeApiQuizResult: Maybe<ApiQuizResult>, maybeActualDuration: Maybe<Int>): Maybe<QuizResult> {
        // A missing actual duration or a missing score gives an empty Maybe. With both present,
        // for example 3 of 5 stars in 12 minutes, the QuizResult holds 3.0 of 5.0 nuts and a
        // 12-minute duration.
        return maybeActualDuration.bind { actualDuration ->
            maybeApiQuizResult.map {
                QuizResult(
                    collectedNuts = it.achievedStars.toFloat(),
                    maximumNuts = it.maxStars.toFloat(),
                    correctQuestionCount = it.correctlyAnsweredQuestions,
                    questionCount = it.totalQuestions,
                    duration = Duration.standardMinutes(actualDuration.toLong())
                )
            }
        }
    }

    data class Args(
            val course: Course
    )

}
