/*
 * Base for multiple-choice questions: a set of answer options, plus a correct result expressed as
 * the keys of the selected answers.
 */
package at.lanrotix.app.entity.question

abstract class BaseMCQuestion : Question() {

    abstract val possibleAnswers: Set<Answer>

    abstract val correctResult: BaseMCResult

    abstract class BaseMCResult : Question.Result {

        abstract val selectedAnswers: Set<Answer.Key>

    }

}
