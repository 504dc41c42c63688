/*
 * Asks the versioning API whether a newer Android build exists and turns the answer into either an
 * UpdateInfo value or an event. getUpdateInfo makes the blocking call and interprets the reply,
 * and checkForUpdateAndNotify wraps it to post update-available or update-check-failed through
 * EventFacade.
 */
package at.lanrotix.app.service.external;

import at.lanrotix.app.entity.UpdateInfo;
import at.lanrotix.app.service.event.EventFacade;
import at.lanrotix.app.service.external.api.ApiVersioningService;
import at.lanrotix.app.service.external.api.entity.ApiVersionInfo;
import at.lanrotix.app.service.local.android.AppInfoService;
import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;
import at.lanrotix.app.util.data.Maybe;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class VersioningService {

	private static final Logger logger = LoggerFactory.getLogger(VersioningService.class);
	private static final String OS = "ANDROID";

	private final AppInfoService appInfoService;
	private final ApiVersioningService apiVersioningService;
	private final EventFacade eventFacade;

	public VersioningService(AppInfoService appInfoService, ApiVersioningService apiVersioningService,
			EventFacade eventFacade) {
		this.appInfoService = appInfoService;
		this.apiVersioningService = apiVersioningService;
		this.eventFacade = eventFacade;
	}

	public Maybe<UpdateInfo> getUpdateInfo() throws IOException {
		int appVersion = appInfoService.getVersionCode();
		Call<ApiVersionInfo> newestVersion = apiVersioningService.getNewestVersion(OS, appVersion);
		// execute runs the request synchronously on the calling thread and reports transport
		// failures as IOException.
		Response<ApiVersionInfo> result = newestVersion.execute();
		int updateVersion;
		if (result.isSuccessful()) {
			ApiVersionInfo versionInfo = result.body();
			if (versionInfo.newerVersionExists) {
				String message = versionInfo.updateMessage;
				try {
					// The version arrives as a string: "42" becomes 42, while "4.2" cannot be
					// parsed and is rethrown as IOException, so callers treat it as a failed
					// check.
					updateVersion = Integer.parseInt(versionInfo.version);
				} catch (NumberFormatException e) {
					throw new IOException("Could not parse version string");
				}
				return Maybe.of(new UpdateInfo(message, updateVersion, versionInfo.mustUpdate));
			}
		}
		return Maybe.absent();
	}

	public void checkForUpdateAndNotify() {
		try {
			Maybe<UpdateInfo> updateInfo = getUpdateInfo();
			if (updateInfo.isPresent()) {
				logger.info("Update available");
				eventFacade.postUpdateAvailable(updateInfo.get());
			}
		} catch (IOException e) {
			// Only IOException lands here, including an unparsable version; an error status from
			// the server gives an absent result and posts no event at all.
			eventFacade.postUpdateCheckFailed();
		}
	}
}
