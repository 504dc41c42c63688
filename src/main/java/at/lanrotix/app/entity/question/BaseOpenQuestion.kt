/*
 * Base for open questions, whose result is free text that may be null.
 */
package at.lanrotix.app.entity.question

abstract class BaseOpenQuestion : Question() {

    abstract val correctAnswers: Set<Answer>

    abstract class BaseOpenResult : Question.Result {

        abstract val answer: String?

    }

}
