/*
 * Runs an upsync, and for a full sync also a downsync, and reports the result as a stream of
 * Either values, with events on the left and one SyncError on the right. Both public methods use
 * defer, so the auth header is read only at subscription time. The work then goes through
 * inSyncLock, which holds syncManager's lock, refuses the sync and wipes local data for an
 * unauthenticated account, and prunes lesson attempts afterwards. Any exception is mapped to a
 * SyncError value instead of ending the stream with an error.
 */
package at.lanrotix.app.service.external

import at.lanrotix.app.persistence.CourseDAO
import at.lanrotix.app.persistence.TransactionManager
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.entity.SyncError
import at.lanrotix.app.service.entity.SyncEvent
import at.lanrotix.app.service.entity.UpsyncEvent
import at.lanrotix.app.service.external.exception.NotLoggedInException
import at.lanrotix.app.service.local.AccountService
import at.lanrotix.app.service.local.LessonAttemptService
import at.lanrotix.app.service.local.LessonService
import at.lanrotix.app.util.AllOpen
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.data.Either
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.format.PeriodFormat
import retrofit2.HttpException
import rx.Observable
import rx.functions.Action0
import java.io.IOException

@AllOpen
class SyncService(
        private val courseDAO: CourseDAO,
        private val lessonService: LessonService,
        private val lessonAttemptService: LessonAttemptService,
        private val transactionManager: TransactionManager,
        private val headers: ApiHeaderService,
        private val syncManager: SyncManager,
        private val downsyncService: DownsyncService,
        private val upsyncService: UpsyncService,
        private val accountService: AccountService,
        private val analytics: Analytics
) {
    companion object {

        private val logger = LoggerFactory.getLogger(SyncService::class.java)
    }

    /**
     * concat subscribes to downsync only after upsync completes, so upsync events always come
     * first. A missing header throws NotLoggedInException, which surfaces as
     * SyncError.NOT_LOGGED_IN.
     */
    fun fullSync(): Observable<Either<SyncEvent, SyncError>> =
            Observable.defer {
                headers.header.orNull()?.let { authToken ->
                    val upsync = upsyncService.upsync(authToken)
                    val downsync = downsyncService.downsync(authToken)
                    return@defer Observable.concat(
                            upsync.map { SyncEvent.Upsync(it) },
                            downsync.map { SyncEvent.Downsync(it) }
                    )
                } ?: throw NotLoggedInException()
            }
                    .compose(inSyncLock<SyncEvent>(before = SyncUtil.noopAction(), after = pruneAttemptsAction()))
                    .map { Either.left<SyncEvent, SyncError>(it) }
                    .onErrorReturn(exceptionToSyncError())

    fun upsync(): Observable<Either<SyncEvent.Upsync, SyncError>> =
            Observable.defer {
                headers.header.orNull()?.let { authToken ->
                    return@defer upsyncService.upsync(authToken)
                } ?: throw NotLoggedInException()
            }
                    .compose(inSyncLock<UpsyncEvent>(before = SyncUtil.noopAction(), after = pruneAttemptsAction()))
                    .map { Either.left<SyncEvent.Upsync, SyncError>(SyncEvent.Upsync(it)) }
                    .onErrorReturn(exceptionToSyncError())

    /**
     * The returned function is used by onErrorReturn, so a failure ends the stream with one
     * Right(SyncError) instead of an error notification. The checks run in order: not logged in,
     * then HTTP status (authorization codes map to UNAUTHORIZED), then an IOException set as the
     * cause, then everything else. A bare IOException that is not set as the cause falls through
     * to the last branch. Analytics logs a failed sync end for every branch except not logged in.
     */
    private fun <T : Any> exceptionToSyncError(): (Throwable) -> Either<T, SyncError> {
        return { ex ->
            ex.printStackTrace()

            val syncError =
                    when {
                        ex is NotLoggedInException -> {
                            logger.debug("Sync failed - not logged in")
                            SyncError.NOT_LOGGED_IN
                        }

                        ex is HttpException -> {
                            val code = ex.code()
                            logger.debug("Sync failed", ex)
                            analytics.logSyncEnd(false)
                            if (HttpErrors.isAuthorizationError(code))
                                SyncError.UNAUTHORIZED
                            else SyncError.OTHER
                        }

                        ex.cause is IOException -> {
                            logger.debug("Sync failed due to network", ex)
                            analytics.logSyncEnd(false)
                            SyncError.NETWORK_ERROR
                        }

                        else -> {
                            logger.error("Sync failed unexpectedly", ex)
                            analytics.logException(ex)
                            analytics.logSyncEnd(false)
                            SyncError.OTHER
                        }
                    }

            Either.right<T, SyncError>(syncError)
        }
    }

    /**
     * The try-finally always ends the transaction. If pruning throws, setSuccessful is skipped.
     */
    private fun pruneAttemptsInTx() {
        transactionManager.begin()
        try {
            pruneLessonAttempts()
            transactionManager.setSuccessful()
        } finally {
            transactionManager.end()
        }
    }

    /**
     * For each lesson, deletes every attempt that is not among the student's significant attempts,
     * provided the attempt is synced or belongs to the local demo course.
     */
    private fun pruneLessonAttempts() {
        for (lesson in lessonService.all()) {
            val lessonId = lesson.id!!
            val allAttempts = ArrayList(lessonAttemptService.findByParentId(lessonId))
            val significantAttemptsStatus = lessonAttemptService.getStudentStatus(lessonId)
            val significantAttempts = significantAttemptsStatus.significantAttempts
            // removeAll matches by equals, so significant attempts must compare equal to the
            // fetched ones to be kept.
            allAttempts.removeAll(significantAttempts)

            // Don't prune unsynced attempts, except those from the demo course.
            val attemptsToPrune = allAttempts.filterIndexed { _, attempt ->
                val courseId = attempt.key.lessonKey.categoryKey.courseKey.id!!
                // This looks up the course once per attempt, and get() requires the course to be
                // present.
                val isDemoCourse = courseDAO.findById(courseId).get().isLocalDemo
                attempt.isSynced || isDemoCourse
            }

            lessonAttemptService.delete(attemptsToPrune)
        }
    }

    /**
     * Runs the upstream to completion on the subscribing thread while syncManager's lock is held.
     * before runs only after the authentication check passes. after runs only if the upstream
     * finished without error. Any exception, including one thrown by before or after, is delivered
     * as onError unless the subscriber has unsubscribed.
     */
    private fun <T> inSyncLock(before: Action0, after: Action0): Observable.Transformer<T, T> {
        return Observable.Transformer { tObservable ->
            Observable.unsafeCreate<T> { subscriber ->
                val startTime = DateTime.now()
                syncManager.lock()
                try {
                    try {
                        if (!accountService.isAuthenticated) {
                            logger.info("User is not authenticated, refusing sync & wiping data")
                            // Local data is wiped while the lock is still held, before the refusal
                            // error is raised.
                            downsyncService.wipe()
                            throw NotLoggedInException("User is not authenticated, refusing sync")
                        }

                        before.call()

                        tObservable
                                .toBlocking()
                                .forEach { if (!subscriber.isUnsubscribed) subscriber.onNext(it) }

                        after.call()

                        if (!subscriber.isUnsubscribed) {
                            subscriber.onCompleted()
                        }
                    } catch (ex: Exception) {
                        if (!subscriber.isUnsubscribed) {
                            subscriber.onError(ex)
                        }
                    }

                } finally {
                    // Unlocking in finally means neither a failure nor an unsubscription leaves
                    // the lock held. The elapsed time is logged for both full syncs and
                    // upsync-only runs.
                    syncManager.unlock()

                    val now = DateTime.now()
                    val period = Period(startTime, now)
                    logger.debug("Full sync finished in " + period.toString(PeriodFormat.getDefault()))
                }
            }
        }
    }

    private fun pruneAttemptsAction(): Action0 {
        // Wrapping pruning as an Action0 lets inSyncLock run it after a stream that completed
        // successfully.
        return Action0 { this.pruneAttemptsInTx() }
    }
}
