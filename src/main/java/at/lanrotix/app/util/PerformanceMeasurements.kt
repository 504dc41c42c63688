/*
 * Times a block by wall clock in milliseconds and returns its result paired with a Joda Duration,
 * or prints that duration after a label.
 */
package at.lanrotix.app.util

import java.util.concurrent.atomic.AtomicReference
import org.joda.time.Duration

fun <T: Any> measureTime(block: () -> T?): Pair<T?, Duration> {
    val result = AtomicReference<T?>()
    val start = System.currentTimeMillis()
    result.set(block())
    val time = (System.currentTimeMillis() - start)
    return result.get() to Duration.millis(time)
}

fun <T: Any> measureAndPrintTime(description: String, block: () -> T?): T? {
    val (result, duration) = measureTime(block)
    println("$description $duration")
    return result
}
