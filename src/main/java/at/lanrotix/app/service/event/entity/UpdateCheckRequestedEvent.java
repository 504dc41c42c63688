/*
 * Requests an update check. It carries no data, so only its type matters.
 */
package at.lanrotix.app.service.event.entity;

public class UpdateCheckRequestedEvent {
    public UpdateCheckRequestedEvent() {
    }
}
