package at.lanrotix.app.service.external.api;

import at.lanrotix.app.service.external.api.entity.ApiQuestionResult;
import at.lanrotix.app.service.external.api.entity.ApiQuiz;
import at.lanrotix.app.service.external.api.entity.ApiQuizInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Retrofit interface for quiz runs under student/testruns. It lists and loads quizzes, reads and
 * stores answers, and submits a run. Every method takes the Authorization header from the caller
 * and returns an RxJava Observable that performs the request.
 */
public interface ApiQuizService {
  @GET("student/testruns/{quizId}")
  Observable<ApiQuiz> getQuiz(@Header("Authorization") String authorization,
      @Path("quizId") long quizId);

  @GET("student/testruns")
  Observable<List<ApiQuizInfo>> getQuizzes(@Header("Authorization") String authorization);

  /**
   * No request body is sent; the quiz id in the path alone identifies what is submitted, and the
   * response is an ApiQuizInfo.
   */
  @POST("student/testruns/{quizId}/submission")
  Observable<ApiQuizInfo> submitQuiz(@Header("Authorization") String authorization,
      @Path("quizId") long quizId);

  /**
   * Posts one answer to the answers collection; the server's version of the result comes back in
   * the response.
   */
  @POST("student/testruns/{quizId}/answers")
  Observable<ApiQuestionResult> setAnswer(@Header("Authorization") String authorization,
      @Path("quizId") long quizId, @Body ApiQuestionResult result);

  /**
   * Reads a single stored answer; questionNumber is a long here, while getAnswers keys its map by
   * Integer.
   */
  @GET("student/testruns/{quizId}/answers/{questionNumber}")
  Observable<ApiQuestionResult> getAnswer(@Header("Authorization") String authorization,
      @Path("quizId") long quizId, @Path("questionNumber") long questionNumber);

  /**
   * Returns all stored answers of a quiz as a map keyed by Integer, so the response body must be
   * an object whose keys the converter can read as integers.
   */
  @GET("student/testruns/{quizId}/answers")
  Observable<Map<Integer, ApiQuestionResult>> getAnswers(@Header("Authorization") String authorization,
                                                         @Path("quizId") long quizId);
}
