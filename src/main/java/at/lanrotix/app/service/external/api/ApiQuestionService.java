/*
 * Retrofit interface for reading and writing a help request on a single question, addressed by
 * course, chapter, lesson and question ids.
 */
package at.lanrotix.app.service.external.api;

import at.lanrotix.app.service.external.api.entity.ApiHelpRequest;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface ApiQuestionService {

  /**
   * Retrofit substitutes the four ids into the path, which is resolved against the Retrofit base
   * URL. The caller supplies the Authorization header value on each call.
   */
  @GET("student/classcourse/{courseId}/classchapter/{chapterId}/classquest/{lessonId}/question/{questionId}/help")
  Observable<ApiHelpRequest> getHelpRequest(
      @Header("Authorization") String authorization,
      @Path("courseId") long courseId, @Path("chapterId") long chapterId,
      @Path("lessonId") long lessonId, @Path("questionId") long questionId);

  /**
   * Same path as getHelpRequest, but sends the body. The Void observable carries only completion
   * or error, with no payload.
   */
  @PUT("student/classcourse/{courseId}/classchapter/{chapterId}/classquest/{lessonId}/question/{questionId}/help")
  Observable<Void> setHelpRequest(@Header("Authorization") String authorization,
      @Path("courseId") long courseId, @Path("chapterId") long chapterId,
      @Path("lessonId") long lessonId, @Path("questionId") long questionId,
      @Body ApiHelpRequest helpRequest);
}
