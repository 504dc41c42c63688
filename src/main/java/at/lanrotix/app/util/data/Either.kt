/*
 * Holds exactly one of two values, left or right, as a sealed pair of data classes. It lets
 * callers test, transform, branch on or force out the held side. Checks go through the Maybe
 * views, transforms build a new Either through the factory functions, and the callback forms all
 * route through mapBoth, so each call runs exactly one handler.
 */
package at.lanrotix.app.util.data

import com.annimon.stream.function.Consumer

sealed class Either<A : Any, B : Any> {
    companion object {
        @JvmStatic
        fun <A : Any, B : Any> left(left: A): Either<A, B> {
            return Left(left)
        }

        @JvmStatic
        fun <A : Any, B : Any> right(right: B): Either<A, B> {
            return Right(right)
        }
    }

    data class Left<A : Any, B : Any>(val left: A) : Either<A, B>()
    data class Right<A : Any, B : Any>(val right: B) : Either<A, B>()

    val maybeLeft: Maybe<A>
        get() = when (this) {
            is Left -> Maybe.of(left)
            is Right -> Maybe.absent()
        }

    val maybeRight: Maybe<B>
        get() = when (this) {
            is Left -> Maybe.absent()
            is Right -> Maybe.of(right)
        }

    val isLeft: Boolean
        get() = maybeLeft.isPresent()

    /**
     * Negation suffices because Left and Right are the only subclasses.
     */
    val isRight: Boolean
        get() = !isLeft

    @Throws(Throwable::class)
    fun <X : Throwable> leftOrThrow(supplier: (B) -> X): A {
        return when (this) {
            is Left -> left
            is Right -> throw supplier(right)
        }
    }

    /**
     * The untouched side is rewrapped so its type parameter can change.
     */
    fun <C : Any> mapLeft(func: (A) -> C): Either<C, B> {
        return when (this) {
            is Left -> left(func(left))
            is Right -> right(right)
        }
    }

    fun <C : Any> mapRight(func: (B) -> C): Either<A, C> {
        return when (this) {
            is Left -> left(left)
            is Right -> right(func(right))
        }
    }

    fun <T> mapBoth(mapLeft: (A) -> T, mapRight: (B) -> T): T {
        return when (this) {
            is Left -> mapLeft(left)
            is Right -> mapRight(right)
        }
    }

    fun on(onLeft: (A) -> Unit, onRight: (B) -> Unit) {
        mapBoth(onLeft, onRight)
    }

    fun onConsumer(onLeft: Consumer<in A>, onRight: Consumer<in B>) {
        on({ onLeft.accept(it) }, { onRight.accept(it) })
    }

    fun on(callback: EitherCallback<in A, in B>) {
        on({ callback.onLeft(it) }, { callback.onRight(it) })
    }

    fun forceLeft(): A = maybeLeft.orNull()!!

    fun forceRight(): B = maybeRight.orNull()!!

    interface EitherCallback<A, B> {
        fun onLeft(left: A)

        fun onRight(right: B)
    }
}
