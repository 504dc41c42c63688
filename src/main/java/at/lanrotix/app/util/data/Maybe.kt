/*
 * Wraps a value that may be null and treats null as "absent", so callers can chain steps without
 * their own null checks. Transforming steps go through `bind` or `ofNullable`, so an absent value
 * skips every later function and a null result turns into absent. Side-effect callbacks use RxJava
 * action types and return the same instance for chaining. Converters move values to and from
 * annimon `Optional` and `Stream`.
 */
package at.lanrotix.app.util.data

import com.annimon.stream.Optional
import com.annimon.stream.Stream
import com.annimon.stream.function.Supplier
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Func0

/**
 * Presence is only `value != null`. The constructor is private, so instances come from the
 * companion factories or from `map`, `bind` and `filter`.
 */
class Maybe<A: Any> private constructor(val value: A?) {

    companion object {

        @JvmStatic
        fun <A: Any> of(value: A): Maybe<A> = Maybe(value)

        @JvmStatic
        fun <A: Any> ofNullable(value: A?): Maybe<A> = Maybe(value)

        @JvmStatic
        fun <A: Any> absent(): Maybe<A> = Maybe<A>(null)

        @JvmStatic
        fun <A: Any> fromOptional(optional: Optional<A>): Maybe<A> {
            // An empty `Optional` unwraps to null here, which gives an absent `Maybe`.
            return ofNullable(optional.orElse(null))
        }

        /**
         * Returns the supplied value, or an absent Maybe if the supplier throws.
         */
        @JvmStatic
        fun <A: Any> fromThrowing(supplier: Supplier<A>): Maybe<A> {
            // Any `Exception` from the supplier is swallowed and leaves `result` null. A supplier
            // that returns null gives absent too, while non-`Exception` throwables still
            // propagate.
            var result: A? = null
            try {
                result = supplier.get()
            } catch (e: Exception) {
            }
            return ofNullable(result)
        }

        @JvmStatic
        fun <A: Any, B: Any> zip(first: Maybe<A>, second: Maybe<B>): Maybe<Pair<A, B>> {
            // Present only if both inputs are present, e.g. `zip(of(1), absent())` is absent and
            // `zip(of(1), of("a"))` holds `Pair(1, "a")`.
            return first.bind { left -> second.map { right -> Pair(left, right) } }
        }

    }

    fun <B: Any> map(func: (A) -> B?): Maybe<B> {
        // If `func` returns null the result is absent, so `map` can also drop a value.
        return ofNullable(value?.let(func))
    }

    fun <B: Any> bind(func: (A) -> Maybe<B>): Maybe<B> {
        if (!isPresent()) return absent()
        return func(get())
    }

    /**
     * Keeps the same value when `pred` holds. On an absent input, `pred` is never called.
     */
    fun filter(pred: (A) -> Boolean) = bind { if (pred(it)) Maybe(it) else absent() }

    /**
     * `next` runs only when this is present, and this value is discarded.
     */
    fun <B: Any> sequence(next: () -> Maybe<B>): Maybe<B> = bind { next() }

    /**
     * If a value is present, performs the given {@code action} with the value,
     * otherwise does nothing.
     */
    fun ifPresent(action: Action1<in A>): Maybe<A> {
        if (isPresent()) {
            action.call(get())
        }
        return this
    }

    fun ifAbsent(action: Action0): Maybe<A> {
        if (!isPresent()) action.call()
        return this
    }

    fun ifPresentOrElse(presentAction: Action1<in A>, elseAction: Action0): Maybe<A> {
        if (isPresent()) presentAction.call(get()) else elseAction.call()
        return this
    }

    fun orElse(other: A): A {
        return value ?: other
    }

    /**
     * The supplier is called only when the value is absent.
     */
    fun orElseCall(supplier: Func0<A>): A {
        return value ?: supplier.call()
    }

    /**
     * The exception is created only when the value is absent.
     */
    fun <X: Throwable> orElseThrow(exceptionSupplier: Supplier<out X>): A {
        return value ?: throw exceptionSupplier.get()
    }

    fun orNull(): A? {
        return value
    }

    fun orElseUse(other: Maybe<A>): Maybe<A> {
        return if (isPresent()) this else other
    }

    fun get(): A {
        return value ?: throw NullPointerException("Contains no value")
    }

    fun isPresent(): Boolean {
        return value != null
    }

    fun isAbsent(): Boolean = !isPresent()

    fun toStream(): Stream<A> {
        // Present gives a one-element stream, absent gives an empty stream.
        return map { Stream.of(it) }.orElseCall { Stream.empty() }
    }

    fun toOptional(): Optional<A> {
        return map { Optional.ofNullable(it) }.orElseCall { Optional.empty() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val maybe = other as Maybe<*>
        // Equality compares only the contained value, so two absent instances are equal.
        return if (value != null) {
            value == maybe.value
        } else {
            maybe.value == null
        }
    }

    override fun hashCode(): Int {
        // Absent hashes to 0, which stays consistent with `equals`.
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Maybe[$value]"
    }
}
