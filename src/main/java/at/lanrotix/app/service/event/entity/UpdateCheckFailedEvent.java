/*
 * Signals that an update check failed. It carries no data, so only its type matters.
 */
package at.lanrotix.app.service.event.entity;

public class UpdateCheckFailedEvent {
    public UpdateCheckFailedEvent() {
    }
}
