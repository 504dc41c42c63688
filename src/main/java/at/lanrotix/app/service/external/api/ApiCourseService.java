/*
 * Declares the Retrofit endpoints for a student's class courses: full content, summaries, class
 * and student status, the store catalogue and its filters, purchase, activation by code,
 * leaderboard and deregistration. Most calls pass a caller-supplied token as the Authorization
 * header, but the forpurchase lookups and getStoreFilters carry none. Return types vary: the full
 * course and purchase use Call, the code lookup and deregistration use Single, and the rest use
 * Observable, so each caller must run the request in the matching style.
 */
package at.lanrotix.app.service.external.api;

import at.lanrotix.app.service.external.api.entity.ApiCourseClassStatus;
import at.lanrotix.app.service.external.api.entity.ApiCourseFull;
import at.lanrotix.app.service.external.api.entity.ApiCourseInfo;
import at.lanrotix.app.service.external.api.entity.ApiCourseStudentStatus;
import at.lanrotix.app.service.external.api.entity.ApiLeaderboard;
import at.lanrotix.app.service.external.api.entity.ApiPurchasableCourse;
import at.lanrotix.app.service.external.api.entity.ApiStoreFilters;
import at.lanrotix.app.service.external.api.entity.PurchaseRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.Single;

public interface ApiCourseService {

	/**
	 * The Accept-version header and the fixed SVG picture-format query go out on every call.
	 * archivedSkipContent is appended after them as a query parameter rendered as true or false.
	 */
	@Headers("Accept-version: lanrotix.student.classCourse.full-2.0")
	@GET("student/classcourse/{courseId}/full?textblockPictureFormat=SVG")
	Call<ApiCourseFull> getCourse(@Header("Authorization") String token, @Path("courseId") long courseId, @Query("archivedSkipContent") boolean archivedSkipContent);

	/**
	 * Lists every class course for the token's user, while getCourseInfo below fetches a single
	 * one by id.
	 */
	@GET("student/classcourse")
	Observable<List<ApiCourseInfo>> getCourseInfos(@Header("Authorization") String token);

	@GET("student/classcourse/{courseId}")
	Observable<ApiCourseInfo> getCourseInfo(@Header("Authorization") String token, @Path("courseId") long courseId);

	/**
	 * Class-wide status and the student's own status are separate resources under the same course
	 * id.
	 */
	@GET("student/classcourse/{courseId}/classStatus")
	Observable<ApiCourseClassStatus> getClassStatus(@Header("Authorization") String token, @Path("courseId") long courseId);

	@GET("student/classcourse/{courseId}/studentStatus")
	Observable<ApiCourseStudentStatus> getStudentStatus(@Header("Authorization") String token, @Path("courseId") long courseId);

	/**
	 * The query parameters written into the path are kept, and each list adds one repeated
	 * parameter per element after them. For example, countries a and b become
	 * countries=a&countries=b. A null list adds nothing.
	 */
	@GET("student/classcourse/forpurchase?inlinePicture=false&includeMeta=true")
	Observable<List<ApiPurchasableCourse>> getPurchasableCoursesFilteredRx(@Query("countries") List<String> countries, @Query("schoolTypes") List<String> schoolTypes, @Query("schoolGrades") List<String> schoolGrades);

	/**
	 * This is the same catalogue without filters and without includeMeta=true.
	 */
	@GET("student/classcourse/forpurchase?inlinePicture=false")
	Observable<List<ApiPurchasableCourse>> getPurchasableCoursesRx();

	/**
	 * Fetches one catalogue entry by class course id, again without inline pictures.
	 */
	@GET("student/classcourse/{classCourseId}/forpurchase?inlinePicture=false")
	Observable<ApiPurchasableCourse> getPurchasableClassCourseRx(@Path("classCourseId") long classCourseId);

	/**
	 * The path placeholder is courseId although the Java parameter is named classCourseId. The
	 * given status object is posted as the body, and an ApiCourseStudentStatus comes back.
	 */
	@POST("student/classcourse/{courseId}/studentStatus")
	Observable<ApiCourseStudentStatus> setStudentStatusRx(@Header("Authorization") String token, @Path("courseId") long classCourseId, @Body ApiCourseStudentStatus status);

	@GET("student/classcourse/{courseId}/email_of_authors")
	Observable<List<String>> getAuthorEmail(@Header("Authorization") String token, @Path("courseId") long courseId);

	/**
	 * This returns a Call, so the purchase request is sent only when execute or enqueue is called
	 * on it.
	 */
	@POST("student/classcourse/purchase")
	Call<ApiPurchasableCourse> purchase(@Header("Authorization") String token, @Body PurchaseRequest request);

	/**
	 * The language code fills the path segment directly and no token is sent.
	 */
	@GET("common/metadata/types/{lang}")
	Observable<ApiStoreFilters> getStoreFilters(@Path("lang") String lang);

	/**
	 * The registration code is posted as the String body. findByRegistrationCode posts the same
	 * kind of body to a different path and returns a Single.
	 */
	@POST("student/classcourse/register")
	Observable<ApiCourseInfo> activate(@Header("Authorization") String token, @Body String registrationCode);

	@GET("student/classcourse/{courseId}/leaderboard")
	Observable<ApiLeaderboard> getLeaderBoard(@Header("Authorization") String token, @Path("courseId") long courseId);

	@POST("student/classcourse/findbyregistrationcode")
	Single<ApiCourseInfo> findByRegistrationCode(@Header("Authorization") String token, @Body String registrationCode);

	/**
	 * DELETE with no body; the Single of Void signals only success or error.
	 */
	@DELETE("student/classcourse/{courseId}")
	Single<Void> deregisterFromCourse(@Header("Authorization") String token, @Path("courseId") long courseId);
}
