/*
 * Pairs a full-sync or upsync flag with the subject that carries that request's state events back
 * to the requester; the private constructor leaves only the two factories.
 */
package at.lanrotix.app.service.event.entity

import rx.subjects.Subject

class SyncRequestedEvent private constructor(
		val isFullSync: Boolean,
		val subject: Subject<SyncStateEvent, SyncStateEvent>
) {
	companion object {
		@JvmStatic
		fun createFullSyncRequest(subject: Subject<SyncStateEvent, SyncStateEvent>) = SyncRequestedEvent(true, subject)
		@JvmStatic
		fun createUpsyncRequest(subject: Subject<SyncStateEvent, SyncStateEvent>) = SyncRequestedEvent(false, subject)
	}
}
