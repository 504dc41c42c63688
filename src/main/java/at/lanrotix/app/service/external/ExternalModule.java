/*
 * Supplies the event and sync wiring: two EventBus objects, a sync request dispatcher, a
 * SyncManager, an event facade and dispatcher built on the buses, progress reporting, and the
 * Android AccountManager. Every method except provideAccountManager constructs a new object on
 * each call. provideAccountManager instead asks AccountManager.get for the context's manager.
 */
package at.lanrotix.app.service.external;

import android.accounts.AccountManager;
import android.content.Context;

import at.lanrotix.app.service.event.EventDispatcher;
import at.lanrotix.app.service.event.EventFacade;
import at.lanrotix.app.service.event.SyncProgressReporting;
import at.lanrotix.app.service.event.impl.EventDispatcherImpl;
import at.lanrotix.app.service.event.impl.EventFacadeImpl;
import at.lanrotix.app.service.local.android.NotificationService;

import org.greenrobot.eventbus.EventBus;

public class ExternalModule {

    EventFacade provideEventFacade(EventBus syncBus, SyncRequestDispatcher syncRequestDispatcher) {
        return new EventFacadeImpl(syncBus, syncRequestDispatcher);
    }

    SyncProgressReporting provideSyncProgressReporting(EventBus syncBus) {
        return new SyncProgressReporting(syncBus);
    }

    SyncRequestDispatcher provideSyncRequestDispatcher() {
        return new SyncRequestDispatcher();
    }

    /**
     * Two parameters share the EventBus type, so their order matters: syncBus becomes the first
     * EventDispatcherImpl argument and updateBus the last. Swapping them would still compile.
     */
    EventDispatcher provideEventDispatcher(EventSyncService syncService, EventBus syncBus, VersioningService versioningService, NotificationService notificationService, EventBus updateBus) {
        return new EventDispatcherImpl(syncBus, versioningService, notificationService, updateBus);
    }

    AccountManager provideAccountManager(Context context) {
        return AccountManager.get(context);
    }

    SyncManager provideSyncManager() {
        return new SyncManager();
    }

    /**
     * Each call returns a separate bus, and subscribers on one bus never see events posted to
     * another. Parts of the app that must exchange events therefore need to be handed the same
     * instance.
     */
    EventBus provideSyncBus() {
        return new EventBus();
    }

    EventBus provideUpdateBus() {
        return new EventBus();
    }
}
