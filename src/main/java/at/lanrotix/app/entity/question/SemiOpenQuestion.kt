/*
 * Models a question answered by free text, holding its text, optional media, nut cap, shuffle
 * flag, accepted answers and an extra Block.
 */
package at.lanrotix.app.entity.question

import at.lanrotix.app.entity.TextBlock
import at.lanrotix.app.util.data.Maybe
import kotlinx.android.parcel.Parcelize

data class SemiOpenQuestion(
        override val key: Question.Key,
        override val text: List<TextBlock>,
        override val image: Maybe<String>,
        override val audioUrl: Maybe<String>,
        override val videoUrl: Maybe<String>,
        override val maximumNuts: Int,
        override val shuffleInQuest: Boolean,
        override val correctAnswers: Set<Answer>,
        val answerBeginningBlock: Block
) : BaseOpenQuestion() {

    /**
     * Read from key, so the id can never disagree with the key.
     */
    override val remoteId: Long
        get() = key.remoteId

    @Parcelize
    data class SemiOpenResult(
            override val answer: String
    ) : BaseOpenQuestion.BaseOpenResult()

}
