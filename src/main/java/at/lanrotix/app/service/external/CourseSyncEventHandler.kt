/*
 * Function object that passes each received DownsyncEvent, with the held subscriber, to
 * DownsyncService.downsyncInternalOnEvent.
 */
package at.lanrotix.app.service.external

import at.lanrotix.app.service.entity.DownsyncEvent

import rx.Subscriber

private class CourseSyncEventHandler(private val subscriber: Subscriber<in DownsyncEvent>) : (DownsyncEvent) -> Unit {
    override fun invoke(event: DownsyncEvent) {
        DownsyncService.downsyncInternalOnEvent(subscriber, event)
    }
}
