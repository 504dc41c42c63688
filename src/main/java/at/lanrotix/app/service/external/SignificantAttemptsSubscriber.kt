/*
 * RxJava subscriber that adds incoming lesson attempt lists to a shared results list. It counts
 * down a CountDownLatch once the stream ends, by either completion or error. Errors go into a
 * shared exception list, except HTTP not-found and forbidden, which are swallowed.
 */
package at.lanrotix.app.service.external

import at.lanrotix.app.service.external.api.entity.ApiLessonAttemptWrapper

import java.util.concurrent.CountDownLatch

import retrofit2.HttpException

import rx.Subscriber

class SignificantAttemptsSubscriber(private val latch: CountDownLatch,
                                    private val exceptions: MutableList<Throwable>,
                                    private val results: MutableList<ApiLessonAttemptWrapper>) : Subscriber<List<ApiLessonAttemptWrapper>>() {
    override fun onCompleted() {
        latch.countDown()
    }

    override fun onError(e: Throwable) {
        when {
            e is HttpException && ((e.code() == HttpErrors.NOT_FOUND) || (e.code() == HttpErrors.FORBIDDEN)) -> {
                // Do nothing
            }
            else -> {
                DownsyncService.logger.error("Unexpected attempt sync error", e)
                exceptions += e
            }
        }
        // The latch is also counted down on error, so a thread waiting on it is not left blocked.
        latch.countDown()
    }

    override fun onNext(attempts: List<ApiLessonAttemptWrapper>) {
        results += attempts
    }
}
