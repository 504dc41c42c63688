/*
 * Pairs a question with its font size, color and fallback image, and the imageToDisplay extension
 * derives the image to show from them.
 */
package at.lanrotix.app.entity.ui

import at.lanrotix.app.entity.course.FontSize
import at.lanrotix.app.entity.question.Question
import at.lanrotix.app.util.data.Maybe

interface DisplayableQuestion<out QUESTION : Question> {
    val question: QUESTION
    val fontSize: FontSize
    val color: Maybe<Int>
    val fallbackImage: Maybe<String>
}

/**
 * Result comes from question.image combined with fallbackImage through orElseUse, so the fallback
 * only matters via that call.
 */
val <QUESTION : Question> DisplayableQuestion<QUESTION>.imageToDisplay: Maybe<String>
    get() = question.image.orElseUse(fallbackImage)
