/*
 * Builds the VersionManager by passing action storage, app info and a clock to VersionManagerImpl,
 * so callers receive only the interface.
 */
package at.lanrotix.app.service.versioning

import at.lanrotix.app.persistence.ActionStorage
import at.lanrotix.app.service.local.android.AppInfoService
import at.lanrotix.app.service.time.Clock
import at.lanrotix.app.service.versioning.impl.VersionManagerImpl

class VersioningModule {
    internal fun provideVersionManager(storage: ActionStorage, appInfoService: AppInfoService, clock: Clock): VersionManager {
        return VersionManagerImpl(storage, appInfoService, clock)
    }
}
