/*
 * Builds sync state events stamped with the current time, posts each one sticky on the given
 * EventBus and returns it to the caller. Running, Failed and Succeeded are separate classes, and
 * EventBus keeps one sticky event per class, so a later Failed or Succeeded does not displace an
 * earlier Running. For that reason clearSyncState removes all three, while clearSyncRequest drops
 * only a sticky SyncRequestedEvent.
 */
package at.lanrotix.app.service.event

import at.lanrotix.app.service.entity.SyncError
import at.lanrotix.app.service.entity.SyncEvent
import at.lanrotix.app.service.event.entity.SyncRequestedEvent
import at.lanrotix.app.service.event.entity.SyncStateEvent
import at.lanrotix.app.service.event.entity.SyncStateEvent.Failed
import at.lanrotix.app.service.event.entity.SyncStateEvent.Running
import at.lanrotix.app.service.event.entity.SyncStateEvent.Succeeded
import at.lanrotix.app.util.AllOpen
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

/** Manages synchronization progress bookkeeping */
@AllOpen
class SyncProgressReporting(
        private val syncBus: EventBus
) {

    fun postFullSyncProgress(event: SyncEvent?) : SyncStateEvent {
        val now = DateTime.now()

        // A null event throws here because of the non-null assertion, whereas the upsync variant
        // passes a null event on into Running.
        val progress = Running.createWipeAndSyncEvent(now, event!!)
        syncBus.postSticky(progress)

        return progress
    }

    fun postUpsyncRunning(event: SyncEvent.Upsync?) : SyncStateEvent {
        val now = DateTime.now()

        val progress = Running.createUpsyncEvent(now, event)
        syncBus.postSticky(progress)

        return progress
    }

    fun postSyncError(error: SyncError, isFullSync: Boolean) : SyncStateEvent {
        val now = DateTime.now()

        val failed = Failed(error, now, isFullSync)
        syncBus.postSticky(failed)

        return failed
    }

    /**
     * Returns the concrete Succeeded type, unlike the other post methods, which return
     * SyncStateEvent.
     */
    fun postSyncSuccess(isFullSync: Boolean) : Succeeded {
        val now = DateTime.now()

        val success = Succeeded(now, isFullSync)
        syncBus.postSticky(success)

        return success
    }

    /** Clears the sticky sync state events if there are any present */
    fun clearSyncState() {
        syncBus.removeStickyEvent(Running::class.java)
        syncBus.removeStickyEvent(Succeeded::class.java)
        syncBus.removeStickyEvent(Failed::class.java)
    }

    fun clearSyncRequest() {
        syncBus.removeStickyEvent(SyncRequestedEvent::class.java)
    }
}
