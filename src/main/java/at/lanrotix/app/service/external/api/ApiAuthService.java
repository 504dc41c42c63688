/*
 * Declares the Retrofit endpoints that sign a device in, confirm an account, and end or extend a
 * session. Every sign-in or confirmation method sends the same four device headers, named by the
 * shared constants, plus a body, and returns an rx Observable of ApiAuthResponse. No request is
 * sent until something subscribes. The logout and extend calls instead post a device identifier
 * string as their body.
 */
package at.lanrotix.app.service.external.api;

import at.lanrotix.app.service.external.api.entity.ApiAuthByCodeRequest;
import at.lanrotix.app.service.external.api.entity.ApiAuthRequest;
import at.lanrotix.app.service.external.api.entity.ApiAuthResponse;
import at.lanrotix.app.service.external.api.entity.ApiUserConfirmationRequest;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiAuthService {
	/**
	 * These header names are shared by the seven methods that describe the device, so changing one
	 * constant renames that header on all of those calls at once.
	 */
	static final String DEVICE_UID = "DeviceUID";
	static final String DEVICE_NAME = "DeviceName";
	static final String DEVICE_MODEL = "DeviceModel";
	static final String DEVICE_OS = "DeviceOs";

	/**
	 * The ApiAuthRequest body carries the sign-in data, and the device details travel only in the
	 * headers.
	 */
	@POST("common/auth")
	Observable<ApiAuthResponse> authenticate(@Header(DEVICE_UID) String deviceUId, @Header(DEVICE_NAME) String deviceName,
											 @Header(DEVICE_MODEL) String deviceModel, @Header(DEVICE_OS) String deviceOs,
											 @Body ApiAuthRequest apiAuthRequest);

	/**
	 * Same headers as authenticate, but the body is an ApiAuthByCodeRequest and the path ends in
	 * bycode.
	 */
	@POST("common/auth/bycode")
	Observable<ApiAuthResponse> authenticateByCode(@Header(DEVICE_UID) String deviceUId, @Header(DEVICE_NAME) String deviceName,
												   @Header(DEVICE_MODEL) String deviceModel, @Header(DEVICE_OS) String deviceOs,
												   @Body ApiAuthByCodeRequest apiAuthByCodeRequest);

	/**
	 * On success the server answers with an ApiAuthResponse, the same type as a sign-in, so
	 * callers can treat a confirmed registration as a login.
	 */
	@POST("common/user/confirmRegistration")
	Observable<ApiAuthResponse> confirmRegistrationAndLogin(@Header(DEVICE_UID) String deviceUId,
															@Header(DEVICE_NAME) String deviceName,
															@Header(DEVICE_MODEL) String deviceModel,
															@Header(DEVICE_OS) String deviceOs,
															@Body ApiUserConfirmationRequest confirmationRequest);

	/**
	 * Takes the same ApiUserConfirmationRequest body as confirmRegistrationAndLogin and differs
	 * only in its path.
	 */
	@POST("common/user/confirmMailAddressForAccountUpgrade")
	Observable<ApiAuthResponse> confirmMailAddressForAccountUpgrade(@Header(DEVICE_UID) String deviceUId,
																	@Header(DEVICE_NAME) String deviceName,
																	@Header(DEVICE_MODEL) String deviceModel,
																	@Header(DEVICE_OS) String deviceOs,
																	@Body ApiUserConfirmationRequest confirmationRequest);

	/**
	 * The token goes out as the Authorization header exactly as the caller passes it, so any
	 * scheme prefix must already be part of the string.
	 */
	@POST("common/auth/logout")
	Observable<Void> invalidateToken(@Header("Authorization") String token, @Body String deviceUID);

	/**
	 * Unlike logout, this method has no Authorization parameter, and the response body is read as
	 * a String.
	 */
	@POST("common/auth/tokens/extend")
	Observable<String> extendToken(@Body String deviceUID);

	/**
	 * The provider's identity token is posted as the plain String body, and the device headers
	 * match the other sign-in calls.
	 */
	@POST("common/auth/google")
	Observable<ApiAuthResponse> authenticateGoogle(@Header(DEVICE_UID) String deviceUId, @Header(DEVICE_NAME) String deviceName, @Header(DEVICE_MODEL) String deviceModel, @Header(DEVICE_OS) String deviceOs, @Body String idToken);

	/**
	 * Identical in shape to authenticateGoogle; only the path differs.
	 */
	@POST("common/auth/facebook")
	Observable<ApiAuthResponse> authenticateFacebook(@Header(DEVICE_UID) String deviceUId, @Header(DEVICE_NAME) String deviceName, @Header(DEVICE_MODEL) String deviceModel, @Header(DEVICE_OS) String deviceOs, @Body String idToken);

	/**
	 * Identical in shape to authenticateGoogle and authenticateFacebook; only the path differs.
	 */
	@POST("common/auth/apple")
	Observable<ApiAuthResponse> authenticateApple(@Header(DEVICE_UID) String deviceUId, @Header(DEVICE_NAME) String deviceName, @Header(DEVICE_MODEL) String deviceModel, @Header(DEVICE_OS) String deviceOs, @Body String idToken);
}
