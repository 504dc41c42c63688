/*
 * Base for pairing questions. It re-declares the inherited Question properties as abstract and
 * adds cloze blocks, answer options and a correct result. That result maps block keys to answer
 * keys in a BiMap.
 */
package at.lanrotix.app.entity.question

import at.lanrotix.app.entity.TextBlock
import at.lanrotix.app.util.data.BiMap
import at.lanrotix.app.util.data.Maybe

abstract class BasePairingQuestion : Question() {

    abstract override val key: Question.Key

    abstract override val text: List<TextBlock>

    abstract override val image: Maybe<String>

    abstract override val audioUrl: Maybe<String>

    abstract override val videoUrl: Maybe<String>

    abstract override val maximumNuts: Int

    abstract override val shuffleInQuest: Boolean

    abstract val cloze: List<Block>

    abstract val answers: Set<Answer>

    abstract val correctResult: BasePairingResult

    abstract class BasePairingResult : Question.Result {

        abstract val pairing: BiMap<Block.Key, Answer.Key>

    }

}
