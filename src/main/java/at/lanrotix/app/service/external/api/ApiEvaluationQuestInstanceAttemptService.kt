/*
 * Declares two Retrofit endpoints for evaluation quest instance attempts, whose relative paths
 * resolve beneath the Retrofit base URL. getRelevant returns an RxJava Observable of the attempts
 * for one class course, while create posts a new attempt and returns a Call that the caller must
 * execute or enqueue itself.
 */
package at.lanrotix.app.service.external.api

import at.lanrotix.app.service.external.api.entity.ApiEvaluationQuestInstanceAttempt
import at.lanrotix.app.service.external.api.entity.ApiEvaluationQuestInstanceAttemptCreateRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import rx.Observable

interface ApiEvaluationQuestInstanceAttemptService {

    @GET("student/classcourse/{classCourseId}/classEvaluationQuestInstanceAttempt")
    fun getRelevant(
        @Header("Authorization") authHeader: String,
        @Path("classCourseId") courseId: Long
    ): Observable<List<ApiEvaluationQuestInstanceAttempt>>

    @POST("student/classEvaluationQuestInstanceAttempt")
    fun create(
        @Header("Authorization") authHeader: String,
        @Body classEvaluationQuestInstanceAttemptCreate: ApiEvaluationQuestInstanceAttemptCreateRequest
    ): Call<ApiEvaluationQuestInstanceAttempt>

}
