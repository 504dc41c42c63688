/*
 * Runs a loop on a single executor thread that waits for batched sync requests and hands each
 * batch to EventSyncService as one sync. start and stop share one lock, which guards the running
 * flag and the Future of the submitted loop.
 */
package at.lanrotix.app.service.external

import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.util.LoggerFactory

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

class SyncWorker(
    private val eventSyncService: EventSyncService,
    private val syncRequestDispatcher: SyncRequestDispatcher,
    private val analytics: Analytics
) {

    private val logger = LoggerFactory.getLogger(SyncWorker::class.java)

    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()
    private var running = false
    private var syncFuture: Future<*>? = null
    private val lock = ReentrantLock()


    fun start() {
        lock.withLock {
            // A second start without a stop in between throws, so only one loop is submitted at a
            // time.
            if (running) {
                throw IllegalStateException("SyncWorker is already running")
            }
            running = true
            syncFuture = executorService.submit { syncLoop() }
        }
    }

    fun stop() = lock.withLock {
        // Cancelling the loop interrupts the thread running it; the executor stays usable for start.
        syncFuture?.cancel(true)
        syncFuture = null
        running = false
    }

    private fun syncLoop() {
        while (true) {
            try {
                performNextSync()
            } catch (e: InterruptedException) {
                return
            } catch (e: Exception) {
                analytics.logException(e)
            }
        }
    }

    /**
     * Blocks until sync requests are available, then runs a single sync for all of them.
     */
    @Throws(InterruptedException::class)
    private fun performNextSync() {
        val events = syncRequestDispatcher.waitForSyncRequest()
        logger.debug("Received ${events.size} new sync requests")

        // The whole batch shares one sync: fullSync comes from the first request only, and
        // MulticastObserver receives the subject of every request.
        eventSyncService.sync(
            fullSync = events.first().isFullSync,
            observer = MulticastObserver(events.map { it.subject })
        )
    }
}
