/*
 * Wraps a Downsync or Upsync event so both kinds share one type.
 */
package at.lanrotix.app.service.entity

sealed class SyncEvent {

    data class Downsync(val event: DownsyncEvent) : SyncEvent()
    data class Upsync(val event: UpsyncEvent): SyncEvent()

}
