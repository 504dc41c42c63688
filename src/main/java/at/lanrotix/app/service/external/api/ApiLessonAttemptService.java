/*
 * Declares Retrofit calls that store one lesson attempt and fetch the attempts relevant to a
 * course, both sending a caller-supplied Authorization token.
 */
package at.lanrotix.app.service.external.api;

import at.lanrotix.app.service.external.api.entity.ApiLessonAttempt;
import at.lanrotix.app.service.external.api.entity.ApiLessonAttemptWrapper;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface ApiLessonAttemptService {

	/**
	 * The three ids fill the course, chapter and quest path segments. The attempt is posted and an
	 * ApiLessonAttempt returned through a Call that runs only when executed or enqueued.
	 */
	@POST("student/questattempt/course/{courseId}/chapter/{chapterId}/quest/{lessonId}")
	Call<ApiLessonAttempt> create(@Header("Authorization") String token, @Path("courseId") long courseId, @Path("chapterId") long chapterId, @Path("lessonId") long lessonId, @Body ApiLessonAttempt attempt);

	/**
	 * Returns the course's attempts wrapped in ApiLessonAttemptWrapper, as an rx Observable.
	 */
	@GET("student/questattempt/course/{courseId}/relevant")
	Observable<List<ApiLessonAttemptWrapper>> getRelevant(@Header("Authorization") String token, @Path("courseId") long courseId);
}
