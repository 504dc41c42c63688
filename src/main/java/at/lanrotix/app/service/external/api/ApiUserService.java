package at.lanrotix.app.service.external.api;

import at.lanrotix.app.service.external.api.entity.ApiAddEmailAddress;
import at.lanrotix.app.service.external.api.entity.ApiRegistration;
import at.lanrotix.app.service.external.api.entity.ApiUserCredentials;
import at.lanrotix.app.service.external.api.entity.ApiUserInfo;
import at.lanrotix.app.service.external.api.entity.ApiUserProfile;
import at.lanrotix.app.service.external.api.entity.ApiUserUpdateRequest;
import at.lanrotix.app.service.external.api.entity.ApiUserUpdateResponse;
import at.lanrotix.app.service.external.api.entity.ApiUserValidationResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Retrofit interface for user accounts under common/user: reading and updating user data,
 * registering, validating credentials or a profile, and adding an email address. Only getUserInfo,
 * updateUserData and addEmailAddress take an Authorization header. The remaining three methods
 * send their body without one.
 */
public interface ApiUserService {
    /**
     * Interface fields are implicitly public static final, so this is a shared constant.
     */
    String USER_ID = "UserID";

    @GET("common/user/{userId}")
    Observable<ApiUserInfo> getUserInfo(@Header("Authorization") String authorization, @Path("userId") String username);

    @PUT("common/user/{userId}")
    Observable<ApiUserUpdateResponse> updateUserData(@Header("Authorization") String authorization, @Path("userId") String userId, @Body ApiUserUpdateRequest update);

    /**
     * Sent without an Authorization header; the returned ApiUserInfo describes the newly
     * registered user.
     */
    @POST("common/user")
    Observable<ApiUserInfo> register(@Body ApiRegistration registration);

    /**
     * Posts the credentials and gets an ApiUserCredentials back; a failed validation surfaces as
     * the Observable's error or in the returned object, depending on the server.
     */
    @POST("common/user/validatecredentials")
    Observable<ApiUserCredentials> validateCredentials(@Body ApiUserCredentials credentials);

    @POST("common/user/validateprofile")
    Observable<ApiUserValidationResponse> validateUserProfile(@Body ApiUserProfile profile);

    @POST("common/user/changeToFullUser")
    Observable<Void> addEmailAddress(@Header("Authorization") String authorization, @Body ApiAddEmailAddress request);
}
