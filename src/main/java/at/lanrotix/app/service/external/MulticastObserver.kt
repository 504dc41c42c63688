/*
 * Fans SyncStateEvent notifications out to a fixed list of RxJava subjects; if one subject throws,
 * forEach stops and the subjects after it miss that notification.
 */
package at.lanrotix.app.service.external

import at.lanrotix.app.service.event.entity.SyncStateEvent
import rx.Observer
import rx.subjects.Subject

/**
 * Forwards every notification to all given subjects, in list order.
 */
class MulticastObserver(
    private val subjects: List<Subject<SyncStateEvent, SyncStateEvent>>
) : Observer<SyncStateEvent> {

    override fun onNext(event: SyncStateEvent) = subjects.forEach { it.onNext(event) }

    override fun onError(e: Throwable) = subjects.forEach { it.onError(e) }

    override fun onCompleted() = subjects.forEach { it.onCompleted() }
}
