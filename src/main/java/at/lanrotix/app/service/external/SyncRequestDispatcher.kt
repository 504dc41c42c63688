/*
 * Collects sync requests from any thread and hands them out in batches to a consumer that blocks
 * in waitForSyncRequest. One ReentrantLock guards the shared list for both methods. requestSync
 * appends a request and wakes all waiters. Each wait returns every pending request whose
 * isFullSync matches the oldest request, and leaves the rest queued in their original order.
 */
package at.lanrotix.app.service.external

import at.lanrotix.app.service.event.entity.SyncRequestedEvent
import at.lanrotix.app.util.LoggerFactory
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class SyncRequestDispatcher {

    private val logger = LoggerFactory.getLogger(SyncRequestDispatcher::class.java)

    private val lock = ReentrantLock()
    private val syncRequestsNotEmptyCondition: Condition = lock.newCondition()

    private var syncRequests: MutableList<SyncRequestedEvent> = mutableListOf()

    fun requestSync(request: SyncRequestedEvent) {
        lock.withLock {
            syncRequests.add(request)
            syncRequestsNotEmptyCondition.signalAll()
        }
    }

    @Throws(InterruptedException::class)
    fun waitForSyncRequest(): List<SyncRequestedEvent> {
        lock.withLock {
            // The loop re-checks after every wakeup, which covers spurious wakeups and another
            // waiter having drained the list first.
            while (syncRequests.isEmpty()) {
                syncRequestsNotEmptyCondition.await()
            }
            val event = syncRequests.first()
            // Example: a queue of [full A, partial B, full C] returns [A, C] and leaves [B].
            val (sameTypeEvents, otherTypeEvents) = syncRequests.partition { it.isFullSync == event.isFullSync }
            syncRequests = otherTypeEvents.toMutableList()
            return sameTypeEvents
        }
    }

}
