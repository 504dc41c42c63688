/*
 * Describes a plain multiple-choice question whose correct result is a set of answer keys, with
 * remoteId read from its key. Unlike EliminationQuestion, the key is a var, so it can be
 * reassigned after construction.
 */
package at.lanrotix.app.entity.question

import android.os.Parcelable
import at.lanrotix.app.entity.TextBlock
import at.lanrotix.app.util.data.Maybe
import kotlinx.parcelize.Parcelize

data class MCQuestion(
    override var key: Question.Key,
    override val text: List<TextBlock>,
    override val image: Maybe<String>,
    override val audioUrl: Maybe<String>,
    override val videoUrl: Maybe<String>,
    override val maximumNuts: Int,
    override val shuffleInQuest: Boolean,
    override val possibleAnswers: Set<Answer>,
    override val correctResult: MCResult
) : BaseMCQuestion() {
    override val remoteId: Long
        get() = key.remoteId

    @Parcelize
    data class MCResult(
        override val selectedAnswers: Set<Answer.Key>
    ) : BaseMCQuestion.BaseMCResult(), Parcelable
}
