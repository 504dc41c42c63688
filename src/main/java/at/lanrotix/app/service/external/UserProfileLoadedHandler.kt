/*
 * Emits DownsyncEvent.UserProfileLoaded to the held subscriber through DownsyncService only when
 * the received flag is true. A false value is ignored.
 */
package at.lanrotix.app.service.external

import at.lanrotix.app.service.entity.DownsyncEvent

import rx.Subscriber

private class UserProfileLoadedHandler(private val subscriber: Subscriber<in DownsyncEvent>) : ((Boolean) -> Unit) {
    override fun invoke(loaded: Boolean) {
        if (loaded) {
            DownsyncService.downsyncInternalOnEvent(subscriber, DownsyncEvent.UserProfileLoaded)
        }
    }
}
