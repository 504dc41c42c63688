package at.lanrotix.app.util

import at.lanrotix.app.Injector
import at.lanrotix.app.service.analytics.ErrorLogger
import rx.Completable
import rx.Observable
import rx.Single

private fun errorLogger() = Injector.component.errorLogger()

/**
 * A new exception with this one's captured stack trace and [cause], as initCause succeeds only
 * once per exception.
 */
private fun StackTraceException.withCause(cause: Throwable) =
    StackTraceException().also { it.stackTrace = stackTrace; it.initCause(cause) }

@JvmOverloads
fun <T> logObservableErrors(
    errorLogger: ErrorLogger = errorLogger()
): Observable.Transformer<T, T> {
    // Created when the transformer is built, so its stack trace points to the caller that composed
    // it, not to the thread where the error arrives. initCause succeeds only once, so each
    // error is logged with its own exception carrying that captured stack trace.
    val exception = StackTraceException()
    return Observable.Transformer { it.doOnError { throwable -> errorLogger.logError(exception.withCause(throwable)) } }
}

@JvmOverloads
fun <T> logSingleErrors(
    errorLogger: ErrorLogger = errorLogger()
): Single.Transformer<T, T> {
    // Same capture and per-error wrapping as in logObservableErrors.
    val exception = StackTraceException()
    return Single.Transformer { it.doOnError { throwable -> errorLogger.logError(exception.withCause(throwable)) } }
}

@JvmOverloads
fun logCompletableErrors(
    errorLogger: ErrorLogger = errorLogger()
): Completable.Transformer {
    val exception = StackTraceException()
    return Completable.Transformer { it.doOnError { throwable -> errorLogger.logError(exception.withCause(throwable)) } }
}

fun <T> Observable<T>.logErrors(errorLogger: ErrorLogger = errorLogger()) = compose(logObservableErrors(errorLogger))
fun <T> Single<T>.logErrors(errorLogger: ErrorLogger = errorLogger()) = compose(logSingleErrors(errorLogger))
fun Completable.logErrors(errorLogger: ErrorLogger = errorLogger()) = compose(logCompletableErrors(errorLogger))
