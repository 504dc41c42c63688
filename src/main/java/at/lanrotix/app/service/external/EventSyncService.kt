/*
 * Runs a blocking sync with the server under the sync manager's lock and reports the outcome to a
 * caller-supplied observer as SyncStateEvent values. Progress states from the sync stream go
 * through SyncProgressReporting, and errors are held until the stream ends. After that, either the
 * held error or a success event is reported. Unlocking, clearing the sync request and completing
 * the observer happen in finally, so they run after both success and an exception.
 */
package at.lanrotix.app.service.external

import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.entity.SyncError
import at.lanrotix.app.service.event.SyncProgressReporting
import at.lanrotix.app.service.event.entity.SyncStateEvent
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.data.Maybe
import java.util.concurrent.atomic.AtomicReference
import rx.Observer

class EventSyncService(
    private val syncService: SyncService,
    private val syncManager: SyncManager,
    val syncProgressReporting: SyncProgressReporting,
    private val analytics: Analytics
) {

    companion object {
        private val logger = LoggerFactory.getLogger(EventSyncService::class.java)
    }

    /**
     *  Part 1: Sync with server and publish progress events
     *
     *  Part 2: Report the sync result to the observer and complete it
     */
    fun sync(fullSync: Boolean, observer: Observer<SyncStateEvent>) {
        logger.info("Syncing")

        // The lock is taken before try, so the unlock in finally runs only once lock() has
        // returned.
        syncManager.lock()
        try {
            // Part 1: Sync and remember the last sync error, if any
            removeAllSyncStateEvents()

            // This holder keeps the error that is read after the stream ends; each new error
            // overwrites the previous one, so only the last reported error survives.
            val error: AtomicReference<Maybe<SyncError>> = AtomicReference(Maybe.absent())

            if (fullSync) {
                syncService.fullSync().toBlocking().forEach {
                    it.on({ syncStateEvent ->
                        observer.onNext(syncProgressReporting.postFullSyncProgress(syncStateEvent))
                    }) {
                        error.set(Maybe.of(it))
                    }
                }
            } else {
                // For an upsync the observer gets one running event up front; the states from the
                // upsync stream below are posted to the reporting and not passed to the observer.
                observer.onNext(syncProgressReporting.postUpsyncRunning(null))
                syncService.upsync().toBlocking().forEach {
                    it.on({ upSyncState ->
                        syncProgressReporting.postUpsyncRunning(upSyncState)
                    }) {
                        error.set(Maybe.of(it))
                    }
                }
            }
            removeAllSyncStateEvents()

            // Part 2: Report the sync error or the success
            if (error.get().isPresent()) {
                observer.onNext(syncProgressReporting.postSyncError(error.get().get(), fullSync))
            } else {
                analytics.logSyncEnd(true)
                logger.debug("Sync succeeded")
                observer.onNext(syncProgressReporting.postSyncSuccess(fullSync))
            }
        } catch (e: Throwable) {
            // Any exception from the stream or the reporting becomes a generic OTHER error event,
            // so the observer never gets onError; completion still follows in finally.
            observer.onNext(syncProgressReporting.postSyncError(SyncError.OTHER, fullSync))
            analytics.logException(e)
            logger.error("Unexpected sync exception", e)
        } finally {
            syncManager.unlock()
            logger.debug("Sync done")
            syncProgressReporting.clearSyncRequest()
            observer.onCompleted()
        }
    }

    private fun removeAllSyncStateEvents() {
        syncProgressReporting.clearSyncState()
    }
}
