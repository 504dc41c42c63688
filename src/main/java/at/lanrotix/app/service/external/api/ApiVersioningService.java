/*
 * Retrofit interface that asks for the newest app version for an OS and the caller's version
 * number.
 */
package at.lanrotix.app.service.external.api;

import at.lanrotix.app.service.external.api.entity.ApiVersionInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiVersioningService {
  /**
   * Returns a Call, not an Observable, so the caller must execute or enqueue it. The two arguments
   * become the os and version query parameters.
   */
  @GET("common/newestVersion")
  Call<ApiVersionInfo> getNewestVersion(
      @Query("os") String os, @Query("version") int version);
}
