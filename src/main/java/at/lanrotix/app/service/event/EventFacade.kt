package at.lanrotix.app.service.event

import at.lanrotix.app.entity.UpdateInfo
import at.lanrotix.app.service.event.entity.SyncStateEvent
import rx.Observable

interface EventFacade {

	/** Requests a full sync (wipe & sync) and returns the stream of its
	 * [SyncStateEvent]s.
	 * */
	fun triggerFullSync() : Observable<SyncStateEvent>

	/**
	 * Requests an upsync only and returns the stream of its SyncStateEvents.
	 */
	fun triggerUpsync() : Observable<SyncStateEvent>

	fun triggerVersionCheck()

	fun postUpdateAvailable(updateInfo: UpdateInfo)

	fun postUpdateCheckFailed()
}
