package at.lanrotix.app.entity.ui

import at.lanrotix.app.entity.course.FontSize
import at.lanrotix.app.entity.question.Question
import at.lanrotix.app.util.data.Maybe

/**
 * Covariant in QUESTION, so a display of a Question subtype can be passed where one of Question is
 * expected.
 */
interface DisplayableQuestion<out QUESTION : Question> {
    val question: QUESTION
    val fontSize: FontSize
    val color: Maybe<Int>
    val fallbackImage: Maybe<String>
}

fun <QUESTION : Question> DisplayableQuestion<QUESTION>.getImageToDisplay(): Maybe<String> =
    question.image.orElseUse(fallbackImage)
