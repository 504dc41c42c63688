/*
 * Function object that hands each received DownsyncEvent, with its held subscriber, to
 * DownsyncService.downsyncInternalOnEvent.
 */
package at.lanrotix.app.service.external

import at.lanrotix.app.service.entity.DownsyncEvent

import rx.Subscriber

private class DownsyncEventHandler(private val subscriber: Subscriber<in DownsyncEvent>) : ((DownsyncEvent) -> Unit) {
    override fun invoke(event: DownsyncEvent) {
        DownsyncService.downsyncInternalOnEvent(subscriber, event)
    }
}
