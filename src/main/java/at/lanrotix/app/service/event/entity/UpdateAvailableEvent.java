/*
 * An immutable event that carries one UpdateInfo. The constructor accepts null without checking,
 * and the getter then returns null.
 */
package at.lanrotix.app.service.event.entity;

import at.lanrotix.app.entity.UpdateInfo;

public class UpdateAvailableEvent {
    private final UpdateInfo updateInfo;

    public UpdateAvailableEvent(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }
}
