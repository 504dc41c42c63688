/*
 * Sync triggers create a serialized ReplaySubject, wrap it in a SyncRequestedEvent for the
 * dispatcher and return it as the caller's observable. Version-check requests and update notices
 * go on the update EventBus instead.
 */
package at.lanrotix.app.service.event.impl

import at.lanrotix.app.entity.UpdateInfo
import at.lanrotix.app.service.event.EventFacade
import at.lanrotix.app.service.event.entity.SyncRequestedEvent
import at.lanrotix.app.service.event.entity.SyncStateEvent
import at.lanrotix.app.service.event.entity.UpdateAvailableEvent
import at.lanrotix.app.service.event.entity.UpdateCheckFailedEvent
import at.lanrotix.app.service.event.entity.UpdateCheckRequestedEvent
import at.lanrotix.app.service.external.SyncRequestDispatcher
import org.greenrobot.eventbus.EventBus
import rx.Observable
import rx.subjects.ReplaySubject

class EventFacadeImpl(
		private val updateBus: EventBus,
        private val syncRequestDispatcher: SyncRequestDispatcher
) : EventFacade {
	override fun triggerFullSync(): Observable<SyncStateEvent> {
		// ReplaySubject replays every emitted state to late subscribers, so states sent before the
		// caller subscribes are not lost; toSerialized serializes onNext calls that come from
		// several threads.
		val subject = ReplaySubject.create<SyncStateEvent>().toSerialized()

        syncRequestDispatcher.requestSync(SyncRequestedEvent.createFullSyncRequest(subject))
		return subject
	}

    override fun triggerUpsync(): Observable<SyncStateEvent> {
        val subject = ReplaySubject.create<SyncStateEvent>().toSerialized()

        syncRequestDispatcher.requestSync(SyncRequestedEvent.createUpsyncRequest(subject))
        return subject
    }

	override fun triggerVersionCheck() {
		updateBus.post(UpdateCheckRequestedEvent())
	}

	override fun postUpdateAvailable(updateInfo: UpdateInfo) {
		// Only the update-available notice is sticky, so it stays on the bus for subscribers that
		// register later; the request and failure events are plain posts.
		updateBus.postSticky(UpdateAvailableEvent(updateInfo))
	}

	override fun postUpdateCheckFailed() {
		updateBus.post(UpdateCheckFailedEvent())
	}
}
