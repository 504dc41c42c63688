/*
 * Models sync state as a sealed hierarchy: Running carries an optional SyncEvent, Failed a
 * SyncError reason, and Succeeded nothing extra. All three share a timestamp and the full-sync
 * flag, with isUpsync as its negation.
 */
package at.lanrotix.app.service.event.entity

import at.lanrotix.app.service.entity.SyncError
import at.lanrotix.app.service.entity.SyncEvent
import org.joda.time.DateTime

sealed class SyncStateEvent(
		val timestamp: DateTime,
		val isFullSync: Boolean
) {
	val isUpsync : Boolean
		get() = !isFullSync

	class Running(
			timestamp: DateTime,
			isFullSync: Boolean,
			val event: SyncEvent?
	) : SyncStateEvent(timestamp, isFullSync) {
		companion object {
			@JvmStatic
			fun createUpsyncEvent(timestamp: DateTime, event: SyncEvent.Upsync?) =
					Running(timestamp, false, event)
			@JvmStatic
			fun createWipeAndSyncEvent(timestamp: DateTime, event: SyncEvent?) =
					Running(timestamp, true, event)
		}
	}

	class Failed(
			val reason: SyncError,
			timestamp: DateTime,
			isFullSync: Boolean
	) : SyncStateEvent(timestamp, isFullSync)

	class Succeeded(
			timestamp: DateTime,
			isFullSync: Boolean
	) : SyncStateEvent(timestamp, isFullSync)
}
