/*
 * Declares one asynchronous handler per event type: one for an available update and one for a
 * requested update check.
 */
package at.lanrotix.app.service.event;

import at.lanrotix.app.service.event.entity.UpdateAvailableEvent;
import at.lanrotix.app.service.event.entity.UpdateCheckRequestedEvent;

public interface EventDispatcher {

    void onEventAsync(UpdateAvailableEvent event);

    void onEventAsync(UpdateCheckRequestedEvent event);
}
