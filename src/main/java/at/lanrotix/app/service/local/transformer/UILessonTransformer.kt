/*
 * Builds the UI model for one lesson from the lesson, its class and student statuses, tags,
 * category and course, plus scores derived through ScoringLogic.
 */
package at.lanrotix.app.service.local.transformer

import at.lanrotix.app.entity.category.Category
import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.entity.lesson.Lesson
import at.lanrotix.app.entity.lesson.LessonClassStatus
import at.lanrotix.app.entity.lesson.LessonStudentStatus
import at.lanrotix.app.entity.lesson.LessonTag
import at.lanrotix.app.entity.question.QuestionAttempt
import at.lanrotix.app.entity.ui.UILesson
import at.lanrotix.app.service.local.ScoringLogic
import at.lanrotix.app.util.transformer.Transformer

class UILessonTransformer : Transformer<Lesson, UILesson, UILessonTransformer.Args> {

    data class Args(val lessonClassStatus: LessonClassStatus,
                    val lessonStudentStatus: LessonStudentStatus,
                    val tags: Set<LessonTag>,
                    val category: Category,
                    val course: Course,
                    val lastQuestionAttempts: List<QuestionAttempt>)

    override fun transform(source: Lesson, arg: Args): UILesson {
        /**
         * The attempts are handed over as a lambda, so ScoringLogic can read them lazily. The
         * collected nuts then feed the score, so this step has to come first.
         */
        val collectedNuts = ScoringLogic.calculateCollectedNuts(arg.lessonStudentStatus) { arg.lastQuestionAttempts }
        val score = ScoringLogic.calculateScore(arg.lessonStudentStatus, collectedNuts)
        /**
         * The maximum depends only on the lesson's maximumNuts and not on the student's progress.
         */
        val maxScore = ScoringLogic.calculateMaxScore(source.maximumNuts)

        return UILesson(source, arg.lessonClassStatus, arg.lessonStudentStatus, arg.tags, arg.category,
                arg.course, score, maxScore, collectedNuts)
    }

}
