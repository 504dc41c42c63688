/*
 * Listens on two EventBus instances and reacts to update events on background threads. A check
 * request calls the versioning service, and an update-available event posts a notification built
 * from its UpdateInfo. Both handlers are sticky, so an event posted before this object registers
 * is still delivered once registration happens.
 */
package at.lanrotix.app.service.event.impl;

import at.lanrotix.app.entity.UpdateInfo;
import at.lanrotix.app.service.event.EventDispatcher;
import at.lanrotix.app.service.event.entity.UpdateAvailableEvent;
import at.lanrotix.app.service.event.entity.UpdateCheckRequestedEvent;
import at.lanrotix.app.service.external.VersioningService;
import at.lanrotix.app.service.local.android.NotificationService;
import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventDispatcherImpl implements EventDispatcher {
    private final static Logger logger = LoggerFactory.getLogger(EventDispatcherImpl.class);
    private final NotificationService notificationService;
    private final VersioningService versioningService;

    public EventDispatcherImpl(EventBus eventBus, VersioningService versioningService, NotificationService notificationService, EventBus appBus) {
        this.notificationService = notificationService;
        this.versioningService = versioningService;
        // Registration hands out this object before the constructor returns. The two fields are
        // assigned first so that a sticky event delivered during registration finds them already
        // set.
        eventBus.register(this);
        appBus.register(this);
    }

    /**
     * ASYNC makes EventBus run the handler on its background pool, off the posting thread.
     * sticky=true also delivers the latest UpdateCheckRequestedEvent that was posted before
     * registration.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    @Override
    public void onEventAsync(UpdateCheckRequestedEvent updateRequestedEvent) {
        logger.info("Update check requested");
        versioningService.checkForUpdateAndNotify();
    }

    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    @Override
    public void onEventAsync(UpdateAvailableEvent updateAvailableEvent) {
        // The payload is passed to the notification service unchanged. A null UpdateInfo is not
        // filtered out here.
        UpdateInfo info = updateAvailableEvent.getUpdateInfo();
        notificationService.postUpdateNotification(info);
    }
}
