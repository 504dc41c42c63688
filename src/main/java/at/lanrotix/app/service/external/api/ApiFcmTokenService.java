/*
 * Declares one Retrofit call that posts an ApiFcmTokenRegistration under the caller's
 * Authorization header; its Observable of Void signals only completion or error.
 */
package at.lanrotix.app.service.external.api;

import at.lanrotix.app.service.external.api.entity.ApiFcmTokenRegistration;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiFcmTokenService {

	@POST("common/user/fcmtoken")
	Observable<Void> registerFcmToken(@Header("Authorization") String token, @Body ApiFcmTokenRegistration registration);
}
