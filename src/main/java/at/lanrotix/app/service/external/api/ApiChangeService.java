/*
 * Declares one Retrofit call that posts a hash per course and gets back a list of course updates.
 */
package at.lanrotix.app.service.external.api;

import at.lanrotix.app.service.external.api.entity.ApiCourseUpdate;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiChangeService {
	/**
	 * The body maps each course id to an Integer hash, and the result is a Call that sends nothing
	 * until it is executed or enqueued.
	 */
	@POST("student/classcourse/changes")
	Call<List<ApiCourseUpdate>> getChanges(@Header("Authorization") String token, @Body Map<Long, Integer> hashForEachCourse);
}
