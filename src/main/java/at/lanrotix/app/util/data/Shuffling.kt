/*
 * Reorders only the elements that `isShuffleable` accepts. All other elements stay at their
 * original indices.
 */
package at.lanrotix.app.util.data

import kotlin.random.Random

fun <T> Iterable<T>.shuffleSubset(
    isShuffleable: (T) -> Boolean,
    random: Random
): List<T> {
    val list = this.toList()
    val (shuffleableIndices, fixedIndices) = list
        .indices.partition { idx -> isShuffleable(list[idx]) }
    val shuffledIndices = shuffleableIndices.shuffled(random)

    val result = MutableList<T?>(list.size) { null }
    fixedIndices.forEach { idx ->
        result[idx] = list[idx]
    }
    // Each shuffleable slot takes an element from another shuffleable slot. For example, [a, X, b]
    // with X fixed gives either [a, X, b] or [b, X, a].
    shuffleableIndices.zip(shuffledIndices).forEach { (idx, replacementIdx) ->
        result[idx] = list[replacementIdx]
    }
    return result.map { it!! }
}
